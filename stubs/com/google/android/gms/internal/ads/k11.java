// Stands in for the ads SDK impression tracker built by l11.
package com.google.android.gms.internal.ads;

import android.view.View;

public class k11 {
    public final e41 a;
    public final View b;
    public final fr0 c;
    public final yp2 d;
    public final int e;
    public final boolean f, g;
    public final b11 h;

    public k11(e41 a, View b, fr0 c, yp2 d, int e, boolean f, boolean g, b11 h) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
    }
}
