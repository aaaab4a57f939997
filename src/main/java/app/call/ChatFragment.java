/*
 * Runs a scripted chat in which lines from the "chats.json" asset appear one at a time. Each user
 * send adds the user's text and, after a half-second delay on a worker thread, the next scripted
 * line. questionNumber is the index of the next scripted line and messages is the transcript the
 * adapter shows; both are saved to the "StoryProgress" preferences after each reply and restored
 * in bindViews, so a reopened chat resumes. loadChats runs in onCreate, before bindViews in
 * onCreateView, because the end-of-script checks compare questionNumber against chatLines. The
 * call and back buttons broadcast navigation intents, and onDetach counts visits to decide when to
 * broadcast an ad request.
 */
package app.call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.myprincessdollchatgame.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.ChatAdapter;
import app.frontend.AdIntentKeys;

public class ChatFragment extends Fragment {
    Context context;
    RecyclerView chatList;
    EditText messageInput;
    ImageView sendButton,backButton,videoCallButton,phoneCallButton,reloadButton;
    ArrayList<String> messages = new ArrayList<>(),chatLines = new ArrayList<>();
    RelativeLayout sendMessageLayout,reloadChatLayout;
    ChatAdapter chatAdapter;
    /**
     * Index into chatLines of the next scripted line; 0 means no line has been shown yet, and a
     * value past the last index means the script is over.
     */
    int questionNumber = 0;
    /**
     * Created without a looper argument, so it posts to the thread that constructs the fragment;
     * scheduleNextLine uses it to get back from its worker thread.
     */
    Handler handler = new Handler();
    InputMethodManager inputMethodManager;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private MediaPlayer notificationPlayer;
    TextView reloadStoryText,dontReloadStoryText;
    /**
     * Visit counter kept under "Ads" in the "Name" preferences file; onDetach reads and rewrites
     * it to space out chat ad requests.
     */
    private int adCount = 0;
    /**
     * Blocks a second send until the scheduled reply has been shown. It is set false on send and
     * set true again on the main thread, right after scheduleNextLine shows the reply.
     */
    private boolean canSend = true;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    /**
     * Load all chats from json asset chat file
     */
    private void loadChats(){
        // A fresh list is built on each call, so calling it again never duplicates lines.
        chatLines = new ArrayList<>();

        try {
            // Expects an object whose "chats" array holds objects with a "message" string. On a
            // JSON error the lines added before the failure stay in chatLines.
            JSONObject o = new JSONObject(readChatsJson());
            JSONArray messagesArr = o.getJSONArray("chats");
            String message;

            for(int i = 0; i < messagesArr.length(); i++) {
                message = messagesArr.getJSONObject(i).getString("message");
                chatLines.add(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hide system ui
     */
    private void hideSystemUi(){
        if(getActivity() == null) return;
        // Immersive flags hide the status and navigation bars. Callers re-apply them after a send
        // and when the input loses focus, because the keyboard brings the bars back.
        getActivity().getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /**
     * Hide keyboard
     */
    private void hideKeyboard(){
        if(getActivity() == null) return;
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the fragment's root view for the window token, so it does nothing before a view
        // exists or after detaching.
        if(inputMethodManager == null || getView() == null) return;
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Bind views and initiate events
     */
    private void bindViews(View v){
        chatList = v.findViewById(R.id.recyclerView);
        messageInput = v.findViewById(R.id.editTextInput);
        sendButton = v.findViewById(R.id.imageViewSendMessage);
        sendMessageLayout = v.findViewById(R.id.sendMessage);
        dontReloadStoryText = v.findViewById(R.id.textViewDontReloadStory);
        reloadStoryText = v.findViewById(R.id.textViewReloadStory);
        reloadChatLayout = v.findViewById(R.id.reloadChatForm);
        videoCallButton = v.findViewById(R.id.videoCall);
        phoneCallButton = v.findViewById(R.id.phoneCall);
        reloadButton = v.findViewById(R.id.reload);
        backButton = v.findViewById(R.id.imageViewBack);
        // This first adapter wraps the list that exists before loadProgress, and loadProgress then
        // assigns a new list to messages.
        chatAdapter = new ChatAdapter(messages,context);
        LinearLayoutManager chatListLayout = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);

        chatList.setLayoutManager(chatListLayout);
        chatList.setAdapter(chatAdapter);
        loadProgress();

        // At 0 the first scripted line is shown at once, with no delay and no save. Otherwise a
        // new adapter is bound to the restored transcript and scrolled to its last entry.
        if (questionNumber == 0) {
            showNextLine();
        } else {
            chatAdapter = new ChatAdapter(messages,context);
            chatList.setAdapter(chatAdapter);
            chatList.scrollToPosition(messages.size() - 1);
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks while a reply is pending, and sends with empty input, are ignored.
                if(!canSend) return;

                if(!messageInput.getText().toString().equals("")){
                    Animation a = AnimationUtils.loadAnimation(context, R.anim.button_click_animation);
                    v.startAnimation(a);

                    messages.add(messageInput.getText().toString());

                    if(questionNumber == 1){
                        saveName(messageInput.getText().toString());
                    }

                    // Cleared before the reply is scheduled; the posted runnable in
                    // scheduleNextLine sets it again once the next line is on screen.
                    canSend = false;
                    chatAdapter.notifyItemInserted(messages.size() - 1);
                    chatAdapter.notifyDataSetChanged();
                    chatList.scrollToPosition(messages.size() - 1);
                    messageInput.setText("");
                    hideSystemUi();
                    scheduleNextLine();
                }
            }
        });

        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //hide bars again when the input field loses focus
                if(!hasFocus) {
                    hideSystemUi();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_BACK);
                // getId() is this fragment's id, sent so the broadcast's receiver can tell which
                // fragment asked to go back.
                i.putExtra(AdIntentKeys.KEY_FRAGMENT_ID, getId());
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        });

        phoneCallButton.setOnClickListener(this::startCall);


        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the camera permission it only asks for it with request code 1; this
                // fragment does not navigate on that path.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[] {Manifest.permission.CAMERA}, 1);
                } else {
                    Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
                    i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
                    i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
                    // Same navigation as startCall except isVideo is true; showAd is false for
                    // calls started from the chat.
                    i.putExtra("isVideo", true);
                    i.putExtra("showAd", false);
                    i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the confirmation form; reloadStoryText and dontReloadStoryText decide
                // what happens next.
                reloadChatLayout.setVisibility(View.VISIBLE);
            }
        });

        dontReloadStoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadChatLayout.setVisibility(View.GONE);
            }
        });

        reloadStoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadChatLayout.setVisibility(View.GONE);
                sendMessageLayout.setVisibility(View.VISIBLE);
                // Restarts the script: the transcript is emptied and the first line comes after
                // the usual delay. saveProgress then writes over the old saved progress when that
                // line appears.
                questionNumber = 0;
                messages.clear();
                chatAdapter.clear();
                chatAdapter.notifyDataSetChanged();
                scheduleNextLine();
            }
        });

        // Covers restored progress that had already finished the script, so the input bar stays
        // hidden when the chat is reopened.
        if(questionNumber > chatLines.size() - 1){
            sendMessageLayout.setVisibility(View.GONE);
            hideKeyboard();
        }
    }

    /**
     * Used as the phone button's listener by method reference, which is why it takes the unused
     * View parameter.
     */
    private void startCall(View view) {
        Intent i = new Intent(AdIntentKeys.ACTION_NAVIGATE);
        i.putExtra(AdIntentKeys.KEY_ACTION_TYPE, AdIntentKeys.TYPE_OPEN_FRAGMENT);
        i.putExtra(AdIntentKeys.KEY_FRAGMENT_CLASS, IncomingCallFragment.class.getName());
        i.putExtra("isVideo", false);
        i.putExtra("showAd", false);
        i.putExtra(AdIntentKeys.KEY_ADD_TO_BACK_STACK, false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    /**
     * Get all chats from json asset file
     */
    private String readChatsJson() {
        String json = null;

        try {
            // The whole asset is read into one buffer sized by available() and decoded as UTF-8;
            // on an IOException the method returns null.
            InputStream is = context.getAssets().open("chats.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Get last chat progress of current user
     */
    private void loadProgress() {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("StoryProgress",Context.MODE_PRIVATE);
        // The transcript is stored as a JSON array of strings, which Gson turns back into an
        // ArrayList through the TypeToken.
        String storyProgress = sharedPreferences.getString("StoryProgress", "");
        Gson gson = new Gson();

        messages = new ArrayList<>();

        try {
            messages = gson.fromJson(storyProgress, new TypeToken<ArrayList<String>>(){}.getType());
            questionNumber = sharedPreferences.getInt("StoryQuestionNumber", 0);
        } catch (Exception e) {
            e.printStackTrace();
            messages = new ArrayList<>();
            questionNumber = 0;
        }

        // A null result means there is nothing to resume; it also restarts at question 0 and binds
        // an adapter to the new empty list.
        if (messages == null) {

            messages = new ArrayList<>();
            questionNumber = 0;
            chatAdapter = new ChatAdapter(messages, context);
            chatList.setAdapter(chatAdapter);
        }
    }

    /**
     * Play notification sound
     */
    private void playNotification() {
        try {

            // A player still sounding from the last reply is stopped and has to be prepared again
            // before start. After onDetach releases the player the field is null, and the
            // exception from that is caught below, so the sound is skipped.
            if (notificationPlayer.isPlaying()) {
                notificationPlayer.stop();
                notificationPlayer.prepare();
            }

            notificationPlayer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Save user's entered name
     */
    private void saveName(String name) {
        // The name goes into its own "Name" preferences file under the key "Name"; onCreateView
        // and onDetach keep the visit counter in the same file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Name",Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putString("Name", name);
        preferencesEditor.apply();
    }

    /**
     * Save current progress
     */
    private void saveProgress() {
        Gson gson = new Gson();
        // Saves the whole transcript, the scripted lines and the user's replies, as one JSON
        // string next to questionNumber. The same "StoryProgress" file and keys are read back by
        // loadProgress.
        String storyProgress = gson.toJson(messages);
        SharedPreferences sharedPreferences = context.getSharedPreferences("StoryProgress",Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();
        preferencesEditor.remove("StoryProgress").apply();
        preferencesEditor.putString("StoryProgress", storyProgress);
        preferencesEditor.putInt("StoryQuestionNumber", questionNumber);
        preferencesEditor.apply();
    }

    /**
     * Show next chat line. If it is end of chats, hide the message input layout
     */
    private void showNextLine(){
        // End check: with 3 scripted lines the last index is 2, so questionNumber 3 hides the
        // input. An empty script (size - 1 = -1) ends at once with questionNumber 0.
        if(questionNumber > chatLines.size() - 1){
            sendMessageLayout.setVisibility(View.GONE);
            hideKeyboard();
            return;
        }

        messages.add(chatLines.get(questionNumber));
        chatAdapter.notifyItemInserted(messages.size() - 1);
        chatAdapter.notifyDataSetChanged();
        chatList.scrollToPosition(messages.size() - 1);
        // Advanced after the add, so a saved questionNumber always counts the lines already shown.
        questionNumber++;
    }

    /**
     *  Schedule next line
     */
    private void scheduleNextLine(){
        // At the end of the script nothing is scheduled and canSend stays false; the input bar is
        // hidden, so no further sends can happen.
        if(questionNumber > chatLines.size() - 1){
            hideKeyboard();
            sendMessageLayout.setVisibility(View.GONE);
            return;
        }

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 500 ms pause runs on the worker thread, so the UI stays responsive while
                    // the reply is pending.
                    Thread.sleep(500);

                } catch (InterruptedException e){
                    e.printStackTrace();
                }

                // The sound plays from the worker thread, before the line appears. The view and
                // adapter changes below are posted through handler rather than made on this
                // thread.
                playNotification();

                handler.post(new Runnable() {
                    public void run() {
                        // showNextLine runs before saveProgress so the saved transcript and
                        // questionNumber include the line just shown.
                        showNextLine();
                        saveProgress();
                        canSend = true;
                    }
                });
            }
        });

        thread.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The script is loaded before any view exists, because bindViews checks questionNumber
        // against chatLines.
        loadChats();
        notificationPlayer = MediaPlayer.create(getActivity(), R.raw.notification);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_chating, container, false);
        preferences = context.getSharedPreferences("Name",Context.MODE_PRIVATE);
        // The counter is read before bindViews so onDetach adds to the stored value.
        adCount = preferences.getInt("Ads",0);
        bindViews(v);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Example from a stored 0: the first detach saves 1, the second saves 2, and the third
        // sees 2, broadcasts the ad request and saves 1. After that, every second detach sends a
        // request.
        if(adCount >= 2) {
            adCount = 0;
            Intent i = new Intent(AdIntentKeys.ACTION_SHOW_AD);
            i.putExtra(AdIntentKeys.KEY_AD_PLACEMENT, AdIntentKeys.PLACEMENT_CHAT);
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        adCount++;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Name",Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();
        preferencesEditor.putInt("Ads", adCount);
        preferencesEditor.apply();

        // The player is released and nulled here; playNotification may still be reached later from
        // a pending worker thread, and it catches the failure.
        if(notificationPlayer != null) {
            notificationPlayer.release();
            notificationPlayer = null;
        }
    }
}
