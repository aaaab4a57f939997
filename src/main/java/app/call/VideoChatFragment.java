/*
 * Plays one asset file through an ExoPlayer on the fragment's surface and reports the end of the
 * call with a local broadcast. The file name and ad flag travel through the fragment arguments
 * from newInstance to onCreate. onCreateView finds the surface, wires the end-call button and
 * starts the first player. Playback reaching STATE_ENDED and a tap on end-call both send the same
 * finished event, carrying the fragment's id. Pause releases the player, resume builds a new one,
 * and onDestroy can also request an overlay ad.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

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
import app.frontend.AssetUris;

/** Plays one video file on a surface; at its end or on end-call it sends the finished broadcast. */
public class VideoChatFragment extends Fragment {
    /**
     * Set in onAttach and used by the player builder, the data source and every broadcast, so none
     * of them may run before attach.
     */
    private Context context;
    private String fileName;
    private SurfaceView surface;
    private ExoPlayer player;
    /**
     * Set on the first pause and never reset. This lets onResume skip the first resume, when
     * onCreateView has already started playback, and rebuild the player on every later one.
     */
    private boolean paused = false;
    private boolean showAd = false;

    /**
     * The bundle keys written here must match the ones onCreate reads back.
     */
    public static VideoChatFragment newInstance(String fileName, boolean showAd) {
        VideoChatFragment videoChatFragment = new VideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileToPlay", fileName);
        bundle.putBoolean("showAd", showAd);
        videoChatFragment.setArguments(bundle);
        return videoChatFragment;
    }

    /**
     * Builds a fresh player on each call, so any earlier one must already be released.
     * onCreateView runs it once, and onResume runs it only after onPause has released the old
     * player.
     */
    private void playFile() {
        this.player = new ExoPlayer.Builder(this.context).build();
        // With play-when-ready on, playback starts as soon as prepare() has buffered enough,
        // without a separate play() call.
        this.player.setPlayWhenReady(true);
        this.player.setVideoSurfaceView(this.surface);
        this.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only the ended state reports; buffering and ready changes are ignored.
                if (state == Player.STATE_ENDED) {
                    sendFinished();
                }
            }
        });
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "examplestudio.videoChat"));
        // The file name is turned into a URI by AssetUris.toAssetUri and played as a single
        // progressive source.
        this.player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(AssetUris.toAssetUri(this.fileName, this.context))));
        this.player.prepare();
    }

    private void sendFinished() {
        Intent intent = new Intent(AdIntentKeys.ACTION);
        intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
        // getId() lets a receiver tell which fragment finished.
        intent.putExtra(AdIntentKeys.EXTRA_FRAGMENT_ID, getId());
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    private void releasePlayer() {
        // The null check lets both onPause and onDestroy call this. Clearing the field makes a
        // second call do nothing.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Released on pause; onResume plays the file again from the start.
        this.paused = true;
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays from the start because the paused player was released, not just stopped.
        if (this.paused) {
            playFile();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, fileName stays null and showAd stays false.
        if (getArguments() != null) {
            this.fileName = getArguments().getString("fileToPlay");
            this.showAd = getArguments().getBoolean("showAd");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_video_chat, viewGroup, false);
        // The surface must be found before playFile, which attaches the player to it.
        this.surface = view.findViewById(R.id.surfaceViewVideoChat);
        // A tap ends the call the same way the file's natural end does.
        view.findViewById(R.id.imageViewVideoChatEndCall).setOnClickListener(v -> sendFinished());
        playFile();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // The ad request goes out whenever the fragment is destroyed with showAd set, whichever
        // way the call ended.
        if (this.showAd) {
            Intent intent = new Intent(AdIntentKeys.ACTION_AD);
            intent.putExtra(AdIntentKeys.AD_TYPE, AdIntentKeys.AD_TYPE_OVERLAY_SECOND);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }
}
