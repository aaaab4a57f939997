// Stands in for the play-services base client: holds the connection callback p.
package s3;

import com.google.android.gms.common.ConnectionResult;

public class c_2 {
    public interface a_2 { void b(ConnectionResult result); }

    public a_2 p;
    public boolean u; // this client takes failures itself
    public int v; // the state d0 last set
    public ConnectionResult w; // the last failure L was given

    public boolean t() { return u; }

    static boolean h0(c_2 c) { return c.v == 0; }

    static void d0(c_2 c, int state) { c.v = state; }

    public void L(ConnectionResult result) { w = result; }
}
