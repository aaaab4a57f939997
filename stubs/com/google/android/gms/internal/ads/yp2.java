// Stands in for the ads SDK instrumentation options.
package com.google.android.gms.internal.ads;

public class yp2 {
}
