/*
 * Robolectric tests of the call screens, driven by taps through StartTest. Each test starts on the
 * home screen with a local receiver counting overlay-second ad requests. To see what a call
 * fragment plays, the tests read its private player field by reflection and take the last path
 * segment of the current media item's URI. until() interleaves simulated clock steps with short
 * real sleeps, because the player works on its own threads. close() unregisters the receiver and
 * destroys the activity so that no player keeps running.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.myprincessdollchatgame.R;
import com.tallezo.videochat.MainActivity;
import com.tallezo.videochat.StartTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.frontend.AdIntentKeys;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * JUnit builds a new instance for each test, so every test starts counting from 0.
     */
    private int overlayAds;
    private final BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the overlay-second type is counted; other ad types on the same action are
            // ignored.
            if (AdIntentKeys.AD_TYPE_OVERLAY_SECOND.equals(intent.getStringExtra(AdIntentKeys.AD_TYPE))) overlayAds++;
        }
    };

    @Before
    public void home() {
        controller = StartTest.launch();
        activity = controller.get();
        // Dismisses the intro pager so that each test starts from the home screen.
        StartTest.tap(activity, R.id.textViewClose);
        LocalBroadcastManager.getInstance(activity).registerReceiver(adReceiver, new IntentFilter(AdIntentKeys.ACTION_AD));
    }

    @After
    public void close() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(adReceiver);
        // Running the full pause, stop and destroy sequence lets the fragments release their
        // players before the next test.
        controller.pause().stop().destroy();
    }

    private Fragment front() {
        return StartTest.front(activity);
    }

    // The player runs on its own threads: give them real time while the clock moves.
    private static void until(int steps, BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done() is true, or otherwise after the given number of steps. With ()
        // -> false, all steps run; for example, 200 steps sleep at least 400 ms of real time.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            StartTest.idle(20);
            Thread.sleep(2);
        }
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses. A
            // missing field becomes an AssertionError, so the test fails instead of throwing a
            // checked exception.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ExoPlayer player(Fragment f) {
        return (ExoPlayer) field(f, "player");
    }

    private static String playing(Fragment f) {
        // A URI ending in /ring.wav yields "ring.wav". This throws if the player field is null, as
        // it is after a pause.
        return player(f).getCurrentMediaItem().localConfiguration.uri.getLastPathSegment();
    }

    private String callText() {
        return ((TextView) activity.findViewById(R.id.textViewFragmentCallingIncomingCall)).getText().toString();
    }

    @Test
    public void incomingCallsRingTheirTextAndDeclineGoesHome() throws Exception {
        StartTest.tap(activity, R.id.buttonCall);
        assertEquals(activity.getString(R.string.incoming_call), callText());
        assertEquals("ring.wav", playing(front()));
        // Runs all 200 steps, giving the ringing player time to reach READY before its state is
        // checked.
        until(200, () -> false);
        // The ring repeats until the call is answered or declined.
        assertEquals(Player.REPEAT_MODE_ALL, player(front()).getRepeatMode());
        assertEquals(Player.STATE_READY, player(front()).getPlaybackState());
        StartTest.tap(activity, R.id.imageViewAudioChatEndCall);
        assertTrue(front() instanceof HomeFragment);
        // Camera permission is granted before the video call is tapped.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartTest.tap(activity, R.id.buttonVideoCall);
        assertEquals(activity.getString(R.string.incoming_video), callText());
    }

    @Test
    public void voiceCallPlaysAFileThenTheBusySoundThenGoesHomeAndAsksForAnAd() throws Exception {
        StartTest.tap(activity, R.id.buttonCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        // The chat fragment is kept in a local variable so its player can still be read after the
        // front fragment changes.
        Fragment chat = front();
        assertTrue(playing(chat).endsWith("_audio.mp3"));
        // Waits for the answered file to end and the busy sound to take its place.
        until(300, () -> playing(chat).equals("busy_sound.mp3"));
        assertEquals("busy_sound.mp3", playing(chat));
        until(300, () -> front() instanceof HomeFragment);
        assertTrue(front() instanceof HomeFragment);
        // A voice call opened from home ends with exactly one overlay request.
        assertEquals(1, overlayAds);
    }

    @Test
    public void endCallSkipsToTheBusySoundWhoseEndClosesTheCall() throws Exception {
        StartTest.tap(activity, R.id.buttonCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        Fragment chat = front();
        StartTest.tap(activity, R.id.imageViewAudioChatEndCall);
        // No waiting is needed because end-call switches to the busy sound at once.
        assertEquals("busy_sound.mp3", playing(chat));
        until(300, () -> front() instanceof HomeFragment);
        assertTrue(front() instanceof HomeFragment);
    }

    @Test
    public void videoCallPlaysAVideoAndGoesHomeAtItsEndOrOnEndCall() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartTest.tap(activity, R.id.buttonVideoCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        assertTrue(playing(front()).endsWith("_video.mp4"));
        // Waits for the video to end by itself.
        until(300, () -> front() instanceof HomeFragment);
        assertTrue(front() instanceof HomeFragment);
        assertEquals(1, overlayAds);
        StartTest.tap(activity, R.id.buttonVideoCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        assertTrue(front() instanceof VideoChatFragment);
        // Unlike the audio call, ending a video call returns home at once, with no busy sound and
        // no idling.
        StartTest.tap(activity, R.id.imageViewVideoChatEndCall);
        assertTrue(front() instanceof HomeFragment);
    }

    @Test
    public void aCallFromTheChatAsksForNoAd() throws Exception {
        StartTest.tap(activity, R.id.buttonChat);
        StartTest.tap(activity, R.id.phoneCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        StartTest.tap(activity, R.id.imageViewAudioChatEndCall);
        until(300, () -> front() instanceof ChatFragment);
        assertTrue(front() instanceof ChatFragment);
        assertEquals(0, overlayAds);
    }

    @Test
    public void pauseReleasesThePlayerAndResumeStartsTheFileAgain() {
        StartTest.tap(activity, R.id.buttonCall);
        StartTest.tap(activity, R.id.imageViewAudioChatAwnserCall);
        Fragment chat = front();
        String file = playing(chat);
        controller.pause();
        // After a pause, the fragment's player field is null.
        assertNull(field(chat, "player"));
        controller.resume();
        // Resume plays the same file name again.
        assertEquals(file, playing(chat));
    }
}
