/*
 * Robolectric tests of the intro pager and how it is left. The first test walks the two pages with
 * NEXT and then back by setting the item directly, checking that the NEXT button and the
 * SKIP/CLOSE label follow the page. The second test taps SKIP and expects the home screen plus
 * exactly one show-ads broadcast carrying the start-up key.
 */
package app.call;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import app.frontend.AdIntentKeys;
import com.myprincessdollchatgame.R;
import com.tallezo.videochat.MainActivity;
import com.tallezo.videochat.StartTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void nextShowsLastPageAndBackRestores() {
        MainActivity a = StartTest.launch().get();
        ViewPager pager = a.findViewById(R.id.viewPagerTutorial);
        TextView next = a.findViewById(R.id.textViewNext), close = a.findViewById(R.id.textViewClose);
        // The intro is expected to have exactly two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("NEXT", next.getText().toString());
        assertEquals("SKIP", close.getText().toString());

        StartTest.tap(a, R.id.textViewNext);
        assertEquals(1, pager.getCurrentItem());
        // On the last page, NEXT hides and the close button reads CLOSE.
        assertEquals(View.GONE, next.getVisibility());
        assertEquals("CLOSE", close.getText().toString());

        // Moving the page directly, not by button, checks that the labels follow the page itself.
        pager.setCurrentItem(0);
        StartTest.idle(300);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals("SKIP", close.getText().toString());
    }

    @Test
    public void skipOpensHomeAndAsksForStartUpAd() {
        MainActivity a = StartTest.launch().get();
        List<String> ads = new ArrayList<>();
        // Registered before the tap so that the start-up request is caught.
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                ads.add(i.getStringExtra(AdIntentKeys.whichAdKey));
            }
        }, new IntentFilter(AdIntentKeys.showAddsAction));

        StartTest.tap(a, R.id.textViewClose);
        assertTrue(StartTest.front(a) instanceof HomeFragment);
        // Exactly one request is expected, so any other show-ads broadcast on this path would fail
        // the test.
        assertEquals(List.of(AdIntentKeys.startUpKey), ads);
    }
}
