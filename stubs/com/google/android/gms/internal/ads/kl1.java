// Stands in for the ads SDK object built from an ip1 and a ProvidedDependency.
package com.google.android.gms.internal.ads;

import util.ProvidedDependency;

public class kl1 {
    public final ip1 a;
    public final ProvidedDependency b;

    public kl1(ip1 a, ProvidedDependency b) {
        this.a = a;
        this.b = b;
    }
}
