// Stands in for the play-services base client: holds the connection callback p.
package s3;

public class c_2 {
    public interface a_2 { void b(p3.b_2 result); }

    public a_2 p;
    public boolean u; // this client takes failures itself
    public int v; // the state d0 last set
    public p3.b_2 w; // the last failure L was given

    public boolean t() { return u; }

    static boolean h0(c_2 c) { return c.v == 0; }

    static void d0(c_2 c, int state) { c.v = state; }

    public void L(p3.b_2 result) { w = result; }
}
