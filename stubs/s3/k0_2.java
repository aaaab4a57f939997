// Stands in for the play-services client callback base: success in g(), failure in f().
package s3;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class k0_2 {
    protected k0_2(c_2 client, int count, Bundle args) {
    }

    protected abstract void f(ConnectionResult result);

    protected abstract boolean g();
}
