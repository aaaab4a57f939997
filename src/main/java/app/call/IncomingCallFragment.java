/*
 * Shows the incoming-call screen, loops the ring.wav asset while it is visible, and turns the two
 * buttons into local broadcasts. onCreate reads isVideo and showAd; onCreateView then sets the
 * caption from isVideo, binds the buttons and starts the ringtone. Answering sends an answered
 * event naming VideoChatFragment or AudioChatFragment as the target, together with the next file
 * from the matching AssetMediaPicker instance. Declining sends a finished event. onPause releases
 * the player, and onResume builds a new one through playRingtone.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.myprincessdollchatgame.R;

import app.frontend.AdIntentKeys;
import app.frontend.AssetMediaPicker;
import app.frontend.AssetUris;

public class IncomingCallFragment extends Fragment {
    private Context context;
    private boolean isVideo;
    private ExoPlayer player;
    private boolean showAd = false;
    /**
     * Becomes true on the first pause and is never set back to false, so every later onResume
     * restarts the ringtone.
     */
    private boolean paused = false;

    /**
     * Reuses the player if one exists; the repeat mode is set only when the player is first built, so it also
     * applies after onResume rebuilds it.
     */
    private void playRingtone() {
        if (this.player == null) {
            this.player = new ExoPlayer.Builder(this.context).build();
            this.player.setPlayWhenReady(true);
            this.player.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        // The media source is rebuilt on each call and replaces the previous one, so a second call
        // restarts ring.wav from the beginning rather than adding another sound.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "examplestudio.videoChat"));
        Uri uri = AssetUris.toAssetUri("ring.wav", this.context);
        this.player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        this.player.prepare();
    }

    private void bindCallButtons(View view) {
        view.findViewById(R.id.imageViewAudioChatAwnserCall).setOnClickListener(new View.OnClickListener() { 
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(AdIntentKeys.ACTION);
                intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_ANSWERED);
                intent.putExtra(AdIntentKeys.EXTRA_ADD_TO_BACK_STACK, true);
                // isVideo and showAd are copied on unchanged from this fragment's arguments.
                intent.putExtra("isVideo", IncomingCallFragment.this.isVideo);
                intent.putExtra("showAd", IncomingCallFragment.this.showAd);
                // Video calls name VideoChatFragment and take the next file from the video picker;
                // audio calls name AudioChatFragment and use the audio picker, so the file matches
                // the target fragment's media type.
                if (IncomingCallFragment.this.isVideo) {
                    intent.putExtra(AdIntentKeys.EXTRA_TARGET_CLASS, VideoChatFragment.class.getName());
                    intent.putExtra("nextFile", AssetMediaPicker.getVideoInstance(IncomingCallFragment.this.context).nextFile());
                } else {
                    intent.putExtra(AdIntentKeys.EXTRA_TARGET_CLASS, AudioChatFragment.class.getName());
                    intent.putExtra("nextFile", AssetMediaPicker.getAudioInstance(IncomingCallFragment.this.context).nextFile());
                }
                LocalBroadcastManager.getInstance(IncomingCallFragment.this.context).sendBroadcast(intent);
                // The ringtone is stopped after the broadcast goes out; player is not set to null
                // here, so onPause or onDestroy will release it again.
                if (IncomingCallFragment.this.player != null) {
                    IncomingCallFragment.this.player.release();
                }
            }
        });
        view.findViewById(R.id.imageViewAudioChatEndCall).setOnClickListener(new View.OnClickListener() { 
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent = new Intent(AdIntentKeys.ACTION);
                intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
                // Declining sends the same finished event as hanging up in AudioChatFragment, with
                // getId() as the fragment id.
                intent.putExtra(AdIntentKeys.EXTRA_FRAGMENT_ID, IncomingCallFragment.this.getId());
                LocalBroadcastManager.getInstance(IncomingCallFragment.this.context).sendBroadcast(intent);
            }
        });
    }

    private void showCallType(View view) {
        TextView textView = view.findViewById(R.id.textViewFragmentCallingIncomingCall);
        // isVideo is set in onCreate, which runs before onCreateView, so the caption follows the
        // arguments; without arguments it shows the incoming-call text.
        if (this.isVideo) {
            textView.setText(getResources().getText(R.string.incoming_video));
        } else {
            textView.setText(getResources().getText(R.string.incoming_call));
        }
    }

    public static IncomingCallFragment newInstance(boolean isVideo, boolean showAd) {
        IncomingCallFragment incomingCallFragment = new IncomingCallFragment();
        Bundle bundle = new Bundle();
        // Both flags travel as fragment arguments, so onCreate reads them again when the fragment
        // is recreated.
        bundle.putBoolean("isVideo", isVideo);
        bundle.putBoolean("showAd", showAd);
        incomingCallFragment.setArguments(bundle);
        return incomingCallFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Set on pause so onResume restarts the ringtone; the player is released and a new one is built
        // on resume.
        this.paused = true;
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (this.paused) {
            playRingtone();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments leave isVideo and showAd false, which gives an audio call with no ad
        // flag.
        if (getArguments() != null) {
            this.isVideo = getArguments().getBoolean("isVideo");
            this.showAd = getArguments().getBoolean("showAd");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_calling, viewGroup, false);
        showCallType(view);
        bindCallButtons(view);
        // The ringtone starts as soon as the view is built and plays until answer, pause or onDestroy
        // releases the player.
        playRingtone();
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Releases and clears the player if it still exists, so the ringtone stops when the
        // fragment is destroyed.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }
}
