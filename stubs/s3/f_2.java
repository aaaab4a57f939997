// Stands in for the play-services service request that z0_2 writes and reads.
package s3;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class f_2 extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<f_2> CREATOR = new z0_2();
    public int f, g, h, q;
    public String i, s;
    public IBinder j;
    public Scope[] k;
    public Bundle l;
    public Account m;
    public p3.d_2[] n, o;
    public boolean p, r;

    public f_2(int version, int minVersion, int maxVersion, String accountName, IBinder binder, Scope[] scopes,
               Bundle extras, Account account, p3.d_2[] required, p3.d_2[] optional, boolean forceRefresh,
               int sessionId, boolean consentRequired, String tag) {
        // Stores each argument as given, so null scopes, extras or feature arrays stay null here;
        // the play-services request swaps them for empty values.
        f = version; g = minVersion; h = maxVersion; i = accountName; j = binder; k = scopes; l = extras;
        m = account; n = required; o = optional; p = forceRefresh; q = sessionId; r = consentRequired; s = tag;
    }

    public String f() { return s; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { z0_2.a(this, parcel, flags); }
}
