// Stands in for the ads SDK instrumentation adapter.
package com.google.android.gms.internal.ads;

public class fr0 {
}
