/*
 * Checks parcelables and helpers of package s3: that f_2 and w0_2 come back from a write and read
 * with every field intact, also from a parcel holding an unknown field, that v0_2 passes results
 * on to its client c_2, and that z_2 starts its intent for a result.
 */
package s3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {
    /**
     * Rewinding to position 0 is needed so that CREATOR reads from the start of what was written.
     */
    static Parcel written(android.os.Parcelable o) {
        Parcel p = Parcel.obtain();
        o.writeToParcel(p, 0);
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void serviceRequestSurvivesWriteAndRead() {
        Bundle b = new Bundle();
        b.putString("k", "v");
        p3.d_2[] req = {new p3.d_2("r", 1)}, opt = {new p3.d_2("o", 2)};
        Binder binder = new Binder();
        Account acc = new Account("me", "t");
        f_2 r = f_2.CREATOR.createFromParcel(written(new f_2(1, 2, 3, "me", binder,
                new Scope[] {new Scope("s")}, b, acc, req, opt, true, 7, true, "tag")));
        // Joining the scalars into one string checks them in a single assertion; r.f() must give
        // back the last constructor argument, "tag".
        assertEquals("1 2 3 me 7 true true tag", r.f + " " + r.g + " " + r.h + " " + r.i + " " + r.q + " " + r.p + " " + r.r + " " + r.f());
        assertSame(binder, r.j);
        assertArrayEquals(new Scope[] {new Scope("s")}, r.k);
        assertEquals("v", r.l.getString("k"));
        assertEquals(acc, r.m);
        assertArrayEquals(req, r.n);
        assertArrayEquals(opt, r.o);

        Parcel p = Parcel.obtain(); // an unknown field 99 before a known one
        int h = t3.c_2.a(p);
        // The reader is expected to skip field 99 and still read field 13 into q, leaving the
        // string from f() null.
        t3.c_2.m(p, 99, "new", false);
        t3.c_2.h(p, 13, 5);
        t3.c_2.b(p, h);
        p.setDataPosition(0);
        r = f_2.CREATOR.createFromParcel(p);
        assertEquals(5, r.q);
        assertNull(r.f());

        Bundle e = new Bundle();
        e.putInt("n", 4);
        w0_2 w = w0_2.CREATOR.createFromParcel(written(new w0_2(e, req, 3, new e_2(9))));
        assertEquals(4, w.f.getInt("n"));
        assertArrayEquals(req, w.g);
        assertEquals(3, w.h);
        assertEquals(9, w.i.a);
    }

    @Test
    public void callbackReportsSuccessAndHandsOnFailures() {
        List<ConnectionResult> got = new ArrayList<>();
        c_2 client = new c_2();
        client.p = got::add;
        // g() is expected to report RESULT_SUCCESS to client.p, and f(fail) to hand the failure to
        // both p and L, which keeps it in w.
        v0_2 cb = new v0_2(client, 0, null);
        assertTrue(cb.g());
        ConnectionResult fail = new ConnectionResult(8);
        cb.f(fail);
        assertEquals(List.of(ConnectionResult.RESULT_SUCCESS, fail), got);
        assertSame(fail, client.w);

        client.u = true; // the client takes the first failure, not the next
        got.clear();
        cb.f(fail);
        // With u set, the first failure only moves the client to state 16, and the one after it is
        // handed on to p.
        assertEquals(16, client.v);
        assertTrue(got.isEmpty());
        cb.f(fail);
        assertEquals(List.of(fail), got);
    }

    @Test
    public void redirectStartsItsIntentForResult() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A null intent starts no activity; a real one must be started for a result with request
        // code 5.
        new z_2(null, a, 5).a();
        assertNull(shadowOf(a).getNextStartedActivity());
        Intent i = new Intent("go");
        new z_2(i, a, 5).a();
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertSame(i, r.intent);
        assertEquals(5, r.requestCode);
    }
}
