// Stands in for the ads SDK flags holder.
package com.google.android.gms.internal.ads;

public class to0 {
    public static int B;
}
