/*
 * Drives MainActivity's ad flows through the local broadcasts it listens to, switching the static
 * d3.a_2.fill flag to choose between no fill and a filled ad, and checks which dialog shows and
 * when the overlay layout appears and hides.
 */
package com.tallezo.videochat;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.myprincessdollchatgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.frontend.AdIntentKeys;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * fill is static, so it is reset after each test; otherwise a test that set it would leak a
     * filled ad into the next one.
     */
    @After
    public void noFill() {
        d3.a_2.fill = false;
    }

    /**
     * sendBroadcastSync delivers to the activity's receiver before returning, so assertions right
     * after see its effect.
     */
    private static void ask(MainActivity a, String which) {
        LocalBroadcastManager.getInstance(a).sendBroadcastSync(
                new Intent(AdIntentKeys.ACTION_AD).putExtra(AdIntentKeys.AD_TYPE, which));
    }

    @Test
    public void startUpInterstitialShownWithOverlayThenSpent() {
        // Set before launch so the start-up interstitial load fills.
        d3.a_2.fill = true;
        MainActivity a = StartTest.launch().get();
        StartTest.tap(a, R.id.textViewClose);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
        ad.dismiss();
        // Idling lets the dismissal reach the ad callback; afterwards the ad counts as spent, and
        // a further interstitial request shows no new dialog, so the latest dialog is still the
        // dismissed one.
        StartTest.idle(100);
        assertFalse(a.interstitialAd.isLoaded());
        ask(a, AdIntentKeys.AD_TYPE_INTERSTITIAL);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startUpInterstitialNotLoadedShowsNothing() {
        MainActivity a = StartTest.launch().get();
        StartTest.tap(a, R.id.textViewClose);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, a.overlayLayout.getVisibility());
    }

    @Test
    public void overlayAdOfflineFallsToUnityWhoseFailureHidesOverlay() {
        MainActivity a = StartTest.launch().get();
        for (String which : new String[] {AdIntentKeys.AD_TYPE_OVERLAY_FIRST, AdIntentKeys.AD_TYPE_OVERLAY_SECOND}) {
            ask(a, which);
            assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
            // Each load result is posted to the main looper; 100 ms lets it arrive, and with no
            // fill the test expects the Unity fallback's failed show to hide the overlay again.
            StartTest.idle(100);
            assertFalse(a.rewardedAd.isLoaded());
            assertEquals(View.GONE, a.overlayLayout.getVisibility());
        }
    }

    @Test
    public void filledRewardedShownInsteadAndResumeHidesOverlay() {
        ActivityController<MainActivity> c = StartTest.launch();
        MainActivity a = c.get();
        // Set only after launch, so the start-up loads got no fill and only this rewarded request
        // fills.
        d3.a_2.fill = true;
        ask(a, AdIntentKeys.AD_TYPE_OVERLAY_SECOND);
        StartTest.idle(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.overlayLayout.getVisibility());
        c.pause().resume();
        assertEquals(View.GONE, a.overlayLayout.getVisibility());
    }
}
