/*
 * Each zza() call gets a fresh upstream source and wraps the fixed byte array in a ko. It joins
 * them into one vo0, passing the array length between the two.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements lo {

    public final lo a;
    public final byte[] b;

    public oo0(lo upstreamFactory, byte[] data) {
        this.a = upstreamFactory;
        this.b = data;
    }

    @Override
    public mo zza() {
        lo upstreamFactory = this.a;
        byte[] data = this.b;
        int i = to0.B;
        mo upstreamDataSource = upstreamFactory.zza();
        ko byteArrayDataSource = new ko(data);
        return new vo0(byteArrayDataSource,
                data.length,
                upstreamDataSource);
    }
}
