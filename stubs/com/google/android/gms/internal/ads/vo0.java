// Stands in for the ads SDK data source reading the first length bytes of one source, then another.
package com.google.android.gms.internal.ads;

public class vo0 implements mo {
    private final mo a, c;
    private final int b;
    private int p;

    public vo0(mo first, int length, mo then) {
        a = first; b = length; c = then;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (p < b) {
            int n = a.read(buf, off, Math.min(len, b - p));
            if (n > 0) { p += n; return n; }
        }
        return c.read(buf, off, len);
    }
}
