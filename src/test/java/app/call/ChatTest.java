/*
 * Robolectric tests of the chat screen. open() restarts the activity, collects the which-ad value
 * of every show-ads broadcast, loads the expected lines from the "chats" array in chats.json, and
 * passes the intro into the chat. send() types into the input and taps send. next() waits for the
 * next scripted line. count(), last() and side() read the RecyclerView, and reopen() goes home and
 * back into the chat.
 */
package app.call;

import static org.junit.Assert.*;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.frontend.AdIntentKeys;
import com.myprincessdollchatgame.R;
import com.tallezo.videochat.MainActivity;
import com.tallezo.videochat.StartTest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    ActivityController<MainActivity> c;
    MainActivity a;
    JSONArray lines;
    /**
     * Never cleared, so it keeps every request made during one test, across reopens and repeated
     * open() calls.
     */
    final List<String> ads = new ArrayList<>();

    /** Ends the activity, so that no player of an incoming call outlives the test. */
    @After
    public void close() {
        // The null check is needed because open() also calls this before the first launch.
        if (c != null) c.pause().stop().destroy();
    }

    void open() throws Exception {
        // A test may call open() twice, so any earlier activity is torn down first.
        close();
        c = StartTest.launch();
        a = c.get();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                ads.add(i.getStringExtra(AdIntentKeys.whichAdKey));
            }
        }, new IntentFilter(AdIntentKeys.showAddsAction));
        // Each entry's "message" field is the expected script line, indexed from 0.
        lines = new JSONObject(new String(a.getAssets().open("chats.json").readAllBytes())).getJSONArray("chats");
        StartTest.tap(a, R.id.textViewClose);
        StartTest.tap(a, R.id.buttonChat);
    }

    String line(int i) throws Exception {
        return lines.getJSONObject(i).getString("message");
    }

    void send(String s) {
        ((EditText) a.findViewById(R.id.editTextInput)).setText(s);
        a.findViewById(R.id.imageViewSendMessage).performClick();
        // Lets the main looper run what the click posted.
        StartTest.idle(60);
    }

    /** The worker sleeps 500 ms of real time, then posts the next line. */
    void next() throws InterruptedException {
        // 700 ms leaves a 200 ms margin over the worker's sleep, and the idle then runs the posted
        // line.
        Thread.sleep(700);
        StartTest.idle(100);
    }

    int count() {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    TextView last() {
        RecyclerView r = a.findViewById(R.id.recyclerView);
        // Reads the last child the RecyclerView has laid out.
        return r.getChildAt(r.getChildCount() - 1).findViewById(R.id.textViewMessage);
    }

    int side() {
        // The gravity was set by the adapter: END for a reply, START for a script line.
        return ((FrameLayout.LayoutParams) last().getLayoutParams()).gravity;
    }

    void reopen() {
        StartTest.tap(a, R.id.imageViewBack);
        // The back button is expected to lead to the home screen.
        assertTrue(StartTest.front(a) instanceof HomeFragment);
        StartTest.tap(a, R.id.buttonChat);
    }

    @Test
    public void replyThenNextLineAfterWait() throws Exception {
        open();
        // The chat opens with only the first script line.
        assertEquals(1, count());
        assertEquals(line(0), last().getText().toString());
        // An empty send adds nothing.
        send("");
        assertEquals(1, count());
        send("Ann");
        // A second reply before the next line arrives is not added either, so the count stays at
        // 2.
        send("again");
        assertEquals(2, count());
        assertEquals("Ann", last().getText().toString());
        assertEquals(Gravity.END, side());
        next();
        assertEquals(3, count());
        assertEquals(line(1), last().getText().toString());
        // The new script line is at position 2 and sits on the START side.
        assertEquals(Gravity.START, side());
    }

    @Test
    public void nameAndProgressSavedAndRestored() throws Exception {
        open();
        send("Ann");
        next();
        // The first reply is stored as the name in preferences file "Name", under key "Name"; mode
        // 0 is MODE_PRIVATE.
        assertEquals("Ann", a.getSharedPreferences("Name", 0).getString("Name", null));
        reopen();
        // The three lines shown before leaving are restored on reopen.
        assertEquals(3, count());
        assertEquals(line(1), last().getText().toString());
    }

    @Test
    public void inputRowHidesAfterLastLine() throws Exception {
        open();
        for (int i = 1; i < lines.length(); i++) {
            send("ok");
            next();
        }
        assertEquals(line(lines.length() - 1), last().getText().toString());
        send("bye");
        // Replying to the last line hides the input row, and it stays hidden after reopening.
        assertEquals(View.GONE, a.findViewById(R.id.sendMessage).getVisibility());
        reopen();
        assertEquals(View.GONE, a.findViewById(R.id.sendMessage).getVisibility());
    }

    @Test
    public void reloadAsksFirst() throws Exception {
        open();
        send("Ann");
        next();
        View form = a.findViewById(R.id.reloadChatForm);
        assertEquals(View.GONE, form.getVisibility());
        StartTest.tap(a, R.id.reload);
        // Reload first shows a confirmation form. Declining hides it and keeps all three items.
        assertEquals(View.VISIBLE, form.getVisibility());
        StartTest.tap(a, R.id.textViewDontReloadStory);
        assertEquals(View.GONE, form.getVisibility());
        assertEquals(3, count());
        StartTest.tap(a, R.id.reload);
        StartTest.tap(a, R.id.textViewReloadStory);
        next();
        assertEquals(View.GONE, form.getVisibility());
        // Confirming restarts the story at the first line alone.
        assertEquals(1, count());
        assertEquals(line(0), last().getText().toString());
    }

    @Test
    public void callButtonsOpenIncomingCalls() throws Exception {
        open();
        StartTest.tap(a, R.id.phoneCall);
        TextView text = a.findViewById(R.id.textViewFragmentCallingIncomingCall);
        assertEquals(a.getString(R.string.incoming_call), text.getText().toString());

        // Opens a fresh chat because the phone tap left the call screen in front.
        open();
        StartTest.tap(a, R.id.videoCall);
        // Without camera permission, the video tap leaves the chat in front.
        assertTrue(StartTest.front(a) instanceof ChatFragment);
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StartTest.tap(a, R.id.videoCall);
        text = a.findViewById(R.id.textViewFragmentCallingIncomingCall);
        assertEquals(a.getString(R.string.incoming_video), text.getText().toString());
    }

    @Test
    public void everySecondLeaveFromTheThirdAsksForOverlayAd() throws Exception {
        open();
        List<Integer> asked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            reopen();
            // After each reopen, records how many unity-only requests have been made so far.
            asked.add((int) ads.stream().filter(AdIntentKeys.unityOnlyKey::equals).count());
        }
        // Leaves 1 and 2 ask for nothing, leave 3 asks, leave 4 does not, and leave 5 asks again.
        assertEquals(List.of(0, 0, 1, 1, 2), asked);
    }
}
