// Stands in for the ads SDK header value.
package com.google.android.gms.internal.ads;

public class ph {
}
