// Stands in for the ads SDK dependency that mj1 provides.
package com.google.android.gms.internal.ads;

public class ip1 {
}
