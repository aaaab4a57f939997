// Stands in for the ads SDK ad context.
package com.google.android.gms.internal.ads;

public class e41 {
}
