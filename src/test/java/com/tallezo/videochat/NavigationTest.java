/*
 * Checks MainActivity's fragment navigation through intro and chat taps, back presses,
 * fragment-change broadcasts received while paused, and the camera permission result, reading the
 * fragment in frameLayoutHolder after each step.
 */
package com.tallezo.videochat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.myprincessdollchatgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.call.ChatFragment;
import app.call.HomeFragment;
import app.call.IncomingCallFragment;
import app.frontend.AdIntentKeys;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Sends the same fragment-change broadcast the app uses; sendBroadcast is asynchronous, so
     * callers idle the looper before looking at the front fragment.
     */
    private static void open(MainActivity activity, Class<?> fragment) {
        Intent intent = new Intent(AdIntentKeys.fragmentChangeAction);
        intent.putExtra(AdIntentKeys.methodKey, AdIntentKeys.changeKey);
        intent.putExtra(AdIntentKeys.fragmentNameKey, fragment.getName());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    @Test
    public void nextOnTheLastTutorialPageOpensHome() {
        MainActivity activity = StartTest.launch().get();
        StartTest.tap(activity, R.id.textViewNext);
        StartTest.tap(activity, R.id.textViewNext);
        assertTrue(StartTest.front(activity) instanceof HomeFragment);
    }

    @Test
    public void chatBackButtonAndBackKeyReturnHomeAndTheLastBackFinishes() {
        MainActivity activity = StartTest.home(StartTest.launch());
        StartTest.tap(activity, R.id.buttonChat);
        assertTrue(StartTest.front(activity) instanceof ChatFragment);
        StartTest.tap(activity, R.id.imageViewBack);
        assertTrue(StartTest.front(activity) instanceof HomeFragment);

        StartTest.tap(activity, R.id.buttonChat);
        // The back key from Chat runs through a transition, hence the 600 ms idle; on Home the
        // next back press finishes the activity instead of changing fragments.
        activity.onBackPressed();
        StartTest.idle(600);
        assertTrue(StartTest.front(activity) instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navigationWhilePausedRunsInOrderOnResume() {
        ActivityController<MainActivity> controller = StartTest.launch();
        MainActivity activity = StartTest.home(controller);
        // Broadcasts sent while paused must not change fragments yet; the test expects them held
        // and then applied in order on resume.
        controller.pause();
        open(activity, ChatFragment.class);
        open(activity, IncomingCallFragment.class);
        StartTest.idle(600);
        assertTrue(StartTest.front(activity) instanceof HomeFragment);

        controller.resume();
        StartTest.idle(600);
        assertTrue(StartTest.front(activity) instanceof IncomingCallFragment);
        // Back from IncomingCall landing on Chat shows that both held changes went onto the back
        // stack, in the order they were sent.
        activity.onBackPressed();
        StartTest.idle(600);
        assertTrue(StartTest.front(activity) instanceof ChatFragment);
    }

    @Test
    public void grantedCameraOpensTheIncomingVideoCallAndACancelledRequestNothing() {
        MainActivity activity = StartTest.home(StartTest.launch());
        // An empty grant array, as a cancelled request gives, must open nothing.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[0]);
        StartTest.idle(600);
        assertTrue(StartTest.front(activity) instanceof HomeFragment);

        // Request code 1 with the camera granted must open a fragment whose isVideo argument is
        // true.
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_GRANTED});
        StartTest.idle(600);
        assertTrue(StartTest.front(activity).getArguments().getBoolean("isVideo"));
    }
}
