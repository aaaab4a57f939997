// Stands in for AdMob's full-screen content callback: b() shown, c() failed to show, e() dismissed.
package t2;

public interface h_2 {
    void b();

    void c(a_2 adError);

    void e();
}
