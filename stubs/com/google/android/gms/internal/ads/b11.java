// Stands in for the ads SDK impression listener.
package com.google.android.gms.internal.ads;

public class b11 {
}
