// Stands in for the ads SDK byte-array data source.
package com.google.android.gms.internal.ads;

public class ko implements mo {
    private final byte[] a;
    private int p;

    public ko(byte[] data) { a = data; }

    @Override
    public int read(byte[] buf, int off, int len) {
        if (p == a.length) return -1;
        int n = Math.min(len, a.length - p);
        System.arraycopy(a, p, buf, off, n);
        p += n;
        return n;
    }
}
