/*
 * Plays a short queue of asset audio files for an in-call screen and reports through local
 * broadcasts when the call is over. newInstance stores the chosen file followed by busy_sound.mp3
 * as arguments. onCreate copies them into queuedFiles, and onCreateView takes the head as
 * currentFile and starts playFile. The player listener and the end-call button both pop the next
 * file off the same queue, and when nothing is left either one sends the finished broadcast.
 * onPause releases the player, onResume replays currentFile, and onDestroy releases the player and
 * may request an overlay ad.
 */
package app.call;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import java.util.ArrayList;

import n2.n_2;

import app.frontend.AdIntentKeys;
import app.frontend.AssetUris;

import w1.s0_2;

import x0.k2_2;
import x0.n2_2;
import x0.o2_2;
import x0.o3_2;
import x0.q2_2;
import x0.t3_2;
import x0.u1_2;
import x0.y1_2;

public class AudioChatFragment extends Fragment {
    private Context context;
    private String currentFile;
    private ExoPlayer player;
    private boolean paused = false;
    /**
     * Starts true so that, if no file is ever played, the first end-call tap finishes the call at
     * once; playFile and onCreateView overwrite it.
     */
    private boolean onLastFile = true;
    private boolean showAd = false;
    /**
     * Head-first queue of files still to play; each start removes index 0. This default empty list
     * is replaced in onCreate whenever arguments exist.
     */
    private ArrayList<String> queuedFiles = new ArrayList<>();

    private void playFile(String fileName) {
        // A null name returns before onLastFile or the player are touched, so a failed start
        // leaves the fragment silent with onLastFile unchanged.
        if (fileName == null) {
            return;
        }
        // The file that empties the queue is the last one: ending the call then sends the finished broadcast.
        this.onLastFile = this.queuedFiles.isEmpty();
        if (this.player == null) {
            // Built once and reused for every file; onPause and onDestroy release it and set it to null, so
            // the next call builds a fresh one.
            this.player = new ExoPlayer.Builder(this.context).build();
            this.player.setPlayWhenReady(true);
            // Every callback except L passes itself and its arguments straight to a static method
            // of q2_2; only L has logic of its own.
            this.player.addListener(new o2_2.c_2() {
                @Override
                public void A() {
                    q2_2.r(this);
                }

                @Override
                public void B(s0_2 tracks, n_2 selections) {
                    q2_2.u(this, tracks, selections);
                }

                @Override
                public void Z(o2_2.f_2 oldPosition, o2_2.f_2 newPosition, int i) {
                    q2_2.p(this, oldPosition, newPosition, i);
                }

                @Override
                public void b0(boolean playWhenReady, int playbackState) {
                    q2_2.h(this, playWhenReady, playbackState);
                }

                @Override
                public void h0(t3_2 info) {
                    q2_2.v(this, info);
                }

                @Override
                public void j0(boolean isPlaying) {
                    q2_2.d(this, isPlaying);
                }

                @Override
                public void s(int i) {
                    q2_2.o(this, i);
                }

                @Override
                public void t0(int i) {
                    q2_2.q(this, i);
                }

                @Override
                public void w(o2_2.b_2 commands) {
                    q2_2.a(this, commands);
                }

                @Override
                public void y(boolean value) {
                    q2_2.c(this, value);
                }

                @Override
                public void H(boolean value) {
                    q2_2.s(this, value);
                }

                @Override
                public void x(u1_2 item, int i) {
                    q2_2.f(this, item, i);
                }

                @Override
                public void F(o3_2 timeline, int i) {
                    q2_2.t(this, timeline, i);
                }

                @Override
                public void D(k2_2 error) {
                    q2_2.m(this, error);
                }

                @Override
                public void q(int i) {
                    q2_2.k(this, i);
                }

                @Override
                public void S(y1_2 metadata) {
                    q2_2.g(this, metadata);
                }

                @Override
                public void v(o2_2 source, o2_2.d_2 events) {
                    q2_2.b(this, source, events);
                }

                @Override
                public void E(int i) {
                    q2_2.j(this, i);
                }

                @Override
                public void b(n2_2 parameters) {
                    q2_2.i(this, parameters);
                }

                @Override
                public void r(boolean value) {
                    q2_2.e(this, value);
                }

                @Override
                public void L(boolean value, int state) {
                    // Other state values are ignored. Example with the queue holding
                    // busy_sound.mp3 after the first file: the first end pops and plays
                    // busy_sound.mp3, leaving the queue empty, and the second end finds nothing
                    // and broadcasts.
                    if (state == Player.STATE_ENDED) {
                        // On end of playback the next queued file plays; only once the queue is
                        // empty is the finished broadcast sent, with getId() as the fragment id.
                        if (AudioChatFragment.this.queuedFiles.size() > 0) {
                            String file = AudioChatFragment.this.queuedFiles.get(0);
                            // The head is removed before playFile runs because playFile sets
                            // onLastFile from the queue size, so the queue must already exclude
                            // the file being started.
                            AudioChatFragment.this.queuedFiles.remove(0);
                            AudioChatFragment.this.playFile(file);
                            return;
                        }
                        Intent intent = new Intent(AdIntentKeys.ACTION);
                        intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
                        intent.putExtra(AdIntentKeys.EXTRA_FRAGMENT_ID, AudioChatFragment.this.getId());
                        LocalBroadcastManager.getInstance(AudioChatFragment.this.context).sendBroadcast(intent);
                    }
                }

                @Override
                public void z(k2_2 error) {
                    q2_2.l(this, error);
                }
            });
        }
        // A new data source factory and media source are built for each file. setMediaSource
        // replaces whatever the reused player held, and prepare, with playWhenReady set, starts
        // playback once the player is ready.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "examplestudio.videoChat"));
        Uri uri = AssetUris.toAssetUri(fileName, this.context);
        this.player.setMediaSource(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri)));
        this.player.prepare();
    }

    public static AudioChatFragment newInstance(String fileName, boolean showAd) {
        AudioChatFragment audioChatFragment = new AudioChatFragment();
        // Worked example: newInstance("a.mp3", true) stores the list a.mp3, busy_sound.mp3 and
        // showAd true, so the call plays a.mp3 and then the busy sound before it can end on its
        // own.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(fileName);
        arrayList.add("busy_sound.mp3");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("filesToPlay", arrayList);
        bundle.putBoolean("showAd", showAd);
        audioChatFragment.setArguments(bundle);
        return audioChatFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Marks the pause so onResume replays currentFile; the player is released here, so playback
        // restarts from the start rather than resuming.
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
            // currentFile is set only in onCreateView, so files started later from the queue are not
            // replayed; a null currentFile makes playFile return at once.
            playFile(this.currentFile);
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
        // Without arguments the queue stays the empty default and showAd stays false.
        if (getArguments() != null) {
            // Replaces the default empty list; if the key is missing this may be null, which onCreateView
            // catches as an exception.
            this.queuedFiles = getArguments().getStringArrayList("filesToPlay");
            this.showAd = getArguments().getBoolean("showAd");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String fileName;
        View view = layoutInflater.inflate(R.layout.fragment_audio_chat, viewGroup, false);
        // Controls are bound before playback starts, so the end-call button works even when no
        // file is found.
        bindCallControls(view);
        // Trace: with a.mp3 and busy_sound.mp3 queued, this takes a.mp3 and leaves busy_sound.mp3,
        // and playFile then sets onLastFile to false because the queue is not empty. An empty list
        // throws here, so fileName is null and the first end-call tap broadcasts finished.
        try {
            fileName = this.queuedFiles.get(0);
            this.currentFile = fileName;
            this.queuedFiles.remove(0);
            // For a non-null name, playFile resets this right after from the remaining queue size.
            this.onLastFile = false;
        } catch (Exception e) {
            e.printStackTrace();
            this.onLastFile = true;
            fileName = null;
        }
        playFile(fileName);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        // The ad start broadcast is sent only on onDestroy, after the player is released, and only when
        // showAd was passed in.
        if (this.showAd) {
            Intent intent = new Intent(AdIntentKeys.ACTION_AD);
            intent.putExtra(AdIntentKeys.AD_TYPE, AdIntentKeys.AD_TYPE_OVERLAY_SECOND);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }

    private void bindCallControls(View view) {
        view.findViewById(R.id.imageViewAudioChatEndCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String next;
                // On the last file a tap ends the call; otherwise it skips the current file and
                // starts the next. With a.mp3 playing, the first tap jumps to busy_sound.mp3 and
                // the second sends finished.
                if (AudioChatFragment.this.onLastFile) {
                    Intent intent = new Intent(AdIntentKeys.ACTION);
                    intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
                    intent.putExtra(AdIntentKeys.EXTRA_FRAGMENT_ID, AudioChatFragment.this.getId());
                    LocalBroadcastManager.getInstance(AudioChatFragment.this.context).sendBroadcast(intent);
                    return;
                }
                if (AudioChatFragment.this.queuedFiles.size() > 0) {
                    next = AudioChatFragment.this.queuedFiles.get(0);
                    AudioChatFragment.this.queuedFiles.remove(0);
                } else {
                    // A null next makes playFile return at once, leaving the current playback and
                    // onLastFile as they were.
                    next = null;
                }
                AudioChatFragment.this.playFile(next);
            }
        });
    }
}
