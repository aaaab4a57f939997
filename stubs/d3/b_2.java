// Stands in for AdMob's interstitial load callback: a() failed, b() loaded.
package d3;

public interface b_2 {
    void a(t2.i_2 loadError);

    void b(a_2 ad);
}
