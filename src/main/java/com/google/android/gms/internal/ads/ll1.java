/*
 * Each a() call takes one value from each of two ow3 providers and combines them into a new kl1.
 */
package com.google.android.gms.internal.ads;

import util.ProvidedDependency;

public final class ll1 implements aw3 {

    private final ow3 a;
    private final ow3 b;

    public ll1(ow3 firstProvider, ow3 secondProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
    }

    @Override
    public final Object a() {
        // The first provider must actually be an mj1, otherwise the cast throws
        // ClassCastException. It is read through b(), not a().
        ip1 first = ((mj1) a).b();
        ProvidedDependency second = (ProvidedDependency) b.a();

        return new kl1(first, second);
    }
}
