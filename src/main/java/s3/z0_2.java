/*
 * Writes and reads f_2 as a parcel of numbered fields. a writes fields 1 to 8 and 10 to 15 from
 * req. createFromParcel reads fields in any order until the end position returned by t3.b_2.u,
 * then builds f_2 from what it found. Both sides must use the same field numbers, because a number
 * the reader has no case for goes to the default branch and its value is dropped.
 */
package s3;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class z0_2 implements Parcelable.Creator {
    /**
     * Field 9 is never written. Field 15 comes from req.f() rather than from a field, so a round
     * trip carries the f() value into the constructor's last argument.
     */
    static void a(f_2 req, Parcel parcel, int i) {
        int header = t3.c_2.a(parcel);
        t3.c_2.h(parcel, 1, req.f);
        t3.c_2.h(parcel, 2, req.g);
        t3.c_2.h(parcel, 3, req.h);
        t3.c_2.m(parcel, 4, req.i, false);
        t3.c_2.g(parcel, 5, req.j, false);
        t3.c_2.p(parcel, 6, req.k, i, false);
        t3.c_2.d(parcel, 7, req.l, false);
        t3.c_2.l(parcel, 8, req.m, i, false);
        t3.c_2.p(parcel, 10, req.n, i, false);
        t3.c_2.p(parcel, 11, req.o, i, false);
        t3.c_2.c(parcel, 12, req.p);
        t3.c_2.h(parcel, 13, req.q);
        t3.c_2.c(parcel, 14, req.r);
        t3.c_2.m(parcel, 15, req.f(), false);
        t3.c_2.b(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t3.b_2.u(parcel);
        // Every local starts at null, 0 or false, so a field missing from the parcel reaches the
        // constructor with that value. A parcel holding only fields 1 and 4 gives an f_2 with just
        // version and accountName set.
        String accountName = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        p3.d_2[] required = null;
        p3.d_2[] optional = null;
        String tag = null;
        int version = 0;
        int minVersion = 0;
        int maxVersion = 0;
        boolean forceRefresh = false;
        int sessionId = 0;
        boolean consentRequired = false;

        while (parcel.dataPosition() < end) {
            int header = t3.b_2.o(parcel);
            // Cases are keyed by the id that t3.b_2.l takes from each header, so the order of
            // fields in the parcel does not matter, and a repeated id keeps the last value read.
            switch (t3.b_2.l(header)) {
                case 1: {
                    version = t3.b_2.q(parcel, header);
                    break;
                }
                case 2: {
                    minVersion = t3.b_2.q(parcel, header);
                    break;
                }
                case 3: {
                    maxVersion = t3.b_2.q(parcel, header);
                    break;
                }
                case 4: {
                    accountName = t3.b_2.f(parcel, header);
                    break;
                }
                case 5: {
                    binder = t3.b_2.p(parcel, header);
                    break;
                }
                case 6: {
                    scopes = t3.b_2.i(parcel, header, Scope.CREATOR);
                    break;
                }
                case 7: {
                    extras = t3.b_2.a(parcel, header);
                    break;
                }
                case 8: {
                    account = t3.b_2.e(parcel, header, Account.CREATOR);
                    break;
                }
                case 10: {
                    required = t3.b_2.i(parcel, header, p3.d_2.CREATOR);
                    break;
                }
                case 11: {
                    optional = t3.b_2.i(parcel, header, p3.d_2.CREATOR);
                    break;
                }
                case 12: {
                    forceRefresh = t3.b_2.m(parcel, header);
                    break;
                }
                case 13: {
                    sessionId = t3.b_2.q(parcel, header);
                    break;
                }
                case 14: {
                    consentRequired = t3.b_2.m(parcel, header);
                    break;
                }
                case 15: {
                    tag = t3.b_2.f(parcel, header);
                    break;
                }
                // Ids with no case, 9 among them, are passed to t3.b_2.t and change no local.
                default:
                    t3.b_2.t(parcel, header);
                    break;
            }
        }
        t3.b_2.k(parcel, end);
        // Constructor order differs from the field numbers: tag, read from field 15, goes last,
        // after consentRequired from field 14.
        return new f_2(version, minVersion, maxVersion, accountName, binder, scopes, extras, account, required, optional, forceRefresh, sessionId, consentRequired, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new f_2[size];
    }
}
