// Stands in for the ads SDK provider of ip1.
package com.google.android.gms.internal.ads;

public class mj1 implements ow3 {
    public ip1 b() { return new ip1(); }

    @Override
    public Object a() { return b(); }
}
