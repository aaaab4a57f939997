/*
 * Supplies two result callbacks to a k0_2 base built from client c_2 and count, with null passed
 * in place of args. g reports success, while f calls c_2.d0 with 16 when g.t() and c_2.h0 both
 * hold, and otherwise reports the given result and hands it to L.
 */
package s3;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class v0_2 extends k0_2 {
    final c_2 g;

    public v0_2(c_2 client, int count, Bundle args) {
        super(client, count, null);
        this.g = client;
    }

    @Override
    protected final void f(ConnectionResult result) {
        if (this.g.t() && c_2.h0(this.g)) {
            c_2.d0(this.g, 16);
            return;
        }
        this.g.p.b(result);
        this.g.L(result);
    }

    @Override
    protected final boolean g() {
        // Reports the fixed result ConnectionResult.RESULT_SUCCESS and returns true.
        this.g.p.b(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
