/*
 * Robolectric tests of UnityAdapter. load() asks it through c for a request "i" and through d for
 * a request "r", checks that b is still empty, and only then idles the main looper. The tests set
 * the static d3.a_2.fill before loading and expect either an InterstitialAdLoader and a
 * RewardedAdLoader under their request ids, or nothing.
 */
package ads.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adloader.InterstitialAdLoader;
import adloader.RewardedAdLoader;
import adrequest.AdRequestInfo;

@RunWith(RobolectricTestRunner.class)
public class UnityAdapterTest {
    @After
    public void noFill() {
        // fill is static, so a true value set by one test would leak into the next; resetting it
        // after every test keeps failedLoadKeepsNothing at the default false.
        d3.a_2.fill = false;
    }

    private static UnityAdapter load() {
        UnityAdapter u = new UnityAdapter(new d_2() {});
        Context c = RuntimeEnvironment.getApplication();
        u.c(c, new AdRequestInfo("i"), new g_2() {});
        u.d(c, new AdRequestInfo("r"), new h_2() {});
        // Nothing may be in b before the main looper runs, which is what "on main thread" in the
        // test name checks.
        assertTrue(u.b.isEmpty());
        // Runs the tasks queued on the main looper, after which b holds whatever the loads
        // produced.
        shadowOf(Looper.getMainLooper()).idle();
        return u;
    }

    @Test
    public void loadedAdsKeptUnderRequestIdOnMainThread() {
        d3.a_2.fill = true;
        UnityAdapter u = load();
        assertTrue(u.b.get("i") instanceof InterstitialAdLoader);
        assertTrue(u.b.get("r") instanceof RewardedAdLoader);
    }

    @Test
    public void failedLoadKeepsNothing() {
        // With fill left false, b stays empty even after the looper has run.
        assertTrue(load().b.isEmpty());
    }
}
