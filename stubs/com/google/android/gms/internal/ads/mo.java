// Stands in for the ads SDK data source: reads bytes, -1 at the end.
package com.google.android.gms.internal.ads;

public interface mo {
    int read(byte[] buf, int off, int len);
}
