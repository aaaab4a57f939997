/*
 * Holds the helpers the other app tests share, along with the start-up test itself. Every scenario
 * begins with launch, which clears LocalBroadcastManager and runs the activity to resumed, then
 * moves on by view clicks or broadcasts followed by idling the main looper in 20 ms steps, and
 * reads the result from the fragment in frameLayoutHolder.
 */
package com.tallezo.videochat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.myprincessdollchatgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.call.IntroFragment;

/**
 * The start: runs the app in Robolectric, taps the views named in -Dtaps (comma-separated id names), saves the
 * window to target/screen.png and prints the texts on screen. Its helpers serve the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    public static ActivityController<MainActivity> launch() {
        // LocalBroadcastManager is a static singleton: drop the receivers of earlier tests' activities.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 5200 ms lets the loading screen finish: the start test expects it gone with the progress
        // bar at 100.
        idle(5200);
        return controller;
    }

    /** The launched app moved on from the intro to Home. */
    public static MainActivity home(ActivityController<MainActivity> controller) {
        tap(controller.get(), R.id.textViewClose);
        return controller.get();
    }

    /**
     * Advancing in 20 ms steps runs delayed posts in time order as the clock moves; ms is rounded
     * up to whole steps, so idle(30) advances 40 ms.
     */
    public static void idle(long ms) {
        for (long t = 0; t < ms; t += 20) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    public static Fragment front(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutHolder);
    }

    public static void tap(Activity activity, int id) {
        // The 600 ms idle after the click leaves time for fragment transitions the click starts.
        activity.findViewById(id).performClick();
        idle(600);
    }

    @Test
    public void startShowsTheIntroAfterTheLoadingScreen() throws Exception {
        MainActivity activity = launch().get();
        assertEquals(View.GONE, activity.findViewById(R.id.loadingScreen).getVisibility());
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertTrue(front(activity) instanceof IntroFragment);

        // With no taps property the split gives one empty name, which is skipped; each name is
        // looked up as an id resource of the app's package.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (!name.isEmpty()) tap(activity, activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole; the walk is depth-first in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[screen] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
