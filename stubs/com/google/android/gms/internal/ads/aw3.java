// Stands in for the ads SDK factory (a provider).
package com.google.android.gms.internal.ads;

public interface aw3 extends ow3 {
}
