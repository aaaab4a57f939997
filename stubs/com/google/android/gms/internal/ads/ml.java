// Stands in for the ads SDK entry value.
package com.google.android.gms.internal.ads;

public class ml {
}
