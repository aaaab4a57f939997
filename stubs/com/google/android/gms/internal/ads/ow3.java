// Stands in for the ads SDK provider.
package com.google.android.gms.internal.ads;

public interface ow3 {
    Object a();
}
