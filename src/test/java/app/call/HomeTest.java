/*
 * Robolectric tests of the home screen. They check that the three buttons show and that the banner
 * is visible while resumed and gone after a pause. The store icon must open the WebView activity
 * on the privacy page, with in-page links loaded by that same view. Rate and share must send
 * market intents.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.myprincessdollchatgame.R;
import com.tallezo.videochat.MainActivity;
import com.tallezo.videochat.StartTest;
import com.tallezo.videochat.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.UnityAdIds;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeShowsButtonsAndBannerOnlyInFront() {
        ActivityController<MainActivity> c = StartTest.launch();
        // StartTest.home returns the activity once the home screen is in front.
        MainActivity a = StartTest.home(c);
        assertTrue(StartTest.front(a) instanceof HomeFragment);
        for (int id : new int[] {R.id.buttonCall, R.id.buttonVideoCall, R.id.buttonChat})
            assertTrue(a.findViewById(id).isShown());
        View banner = a.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        c.pause();
        // Lets the pause handling run before the banner is checked.
        StartTest.idle(100);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void storeIconOpensPrivacyPageAndLinksStayInView() {
        MainActivity a = StartTest.home(StartTest.launch());
        StartTest.tap(a, R.id.imageViewStore);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WebView.class.getName(), i.getComponent().getClassName());
        // Builds the started activity from the captured intent to inspect its web view.
        android.webkit.WebView v = Robolectric.buildActivity(WebView.class, i).setup().get().findViewById(R.id.webView);
        assertEquals(UnityAdIds.PRIVACY_URL, shadowOf(v).getLastLoadedUrl());
        String link = "file:///android_asset/other.html";
        // The client reports the link as handled, and the next assert shows it loaded the link
        // itself instead of leaving the view.
        assertTrue(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, link));
        assertEquals(link, shadowOf(v).getLastLoadedUrl());
    }

    @Test
    public void rateAndShareOpenTheStore() {
        MainActivity a = StartTest.home(StartTest.launch());
        StartTest.tap(a, R.id.imageViewRateUs);
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store details page for this app's own package.
        assertEquals("market://details?id=" + a.getPackageName(), rate.getDataString());
        StartTest.tap(a, R.id.imageViewShare);
        // Share goes to a market publisher search.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
    }
}
