// Stands in for the player listener's default methods: each does nothing.
package x0;

import n2.n_2;
import w1.s0_2;

public class q2_2 {
    public static void a(o2_2.c_2 l, o2_2.b_2 commands) {}
    public static void b(o2_2.c_2 l, o2_2 source, o2_2.d_2 events) {}
    public static void c(o2_2.c_2 l, boolean value) {}
    public static void d(o2_2.c_2 l, boolean isPlaying) {}
    public static void e(o2_2.c_2 l, boolean value) {}
    public static void f(o2_2.c_2 l, u1_2 item, int i) {}
    public static void g(o2_2.c_2 l, y1_2 metadata) {}
    public static void h(o2_2.c_2 l, boolean playWhenReady, int reason) {}
    public static void i(o2_2.c_2 l, n2_2 parameters) {}
    public static void j(o2_2.c_2 l, int i) {}
    public static void k(o2_2.c_2 l, int i) {}
    public static void l(o2_2.c_2 l, k2_2 error) {}
    public static void m(o2_2.c_2 l, k2_2 error) {}
    public static void o(o2_2.c_2 l, int i) {}
    public static void p(o2_2.c_2 l, o2_2.f_2 oldPosition, o2_2.f_2 newPosition, int i) {}
    public static void q(o2_2.c_2 l, int i) {}
    public static void r(o2_2.c_2 l) {}
    public static void s(o2_2.c_2 l, boolean value) {}
    public static void t(o2_2.c_2 l, o3_2 timeline, int i) {}
    public static void u(o2_2.c_2 l, s0_2 tracks, n_2 selections) {}
    public static void v(o2_2.c_2 l, t3_2 info) {}
}
