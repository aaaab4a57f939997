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

import com.myprincessdollchatgame.R;

import app.frontend.AdIntentKeys;
import app.frontend.AssetUris;

import p2.w_2;

import q2.s0_2;

import w1.f0_2;

import x0.e3_2;

/** Plays one video file on a surface; at its end or on end-call it sends the finished broadcast. */
public class VideoChatFragment extends Fragment {
    private Context context;
    private String fileName;
    private SurfaceView surface;
    private e3_2 player;
    private boolean paused = false;
    private boolean showAd = false;

    public static VideoChatFragment newInstance(String fileName, boolean showAd) {
        VideoChatFragment videoChatFragment = new VideoChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fileToPlay", fileName);
        bundle.putBoolean("showAd", showAd);
        videoChatFragment.setArguments(bundle);
        return videoChatFragment;
    }

    private void playFile() {
        this.player = new e3_2.b_2(this.context).a();
        this.player.u(true);
        this.player.setVideoSurfaceView(this.surface);
        this.player.J0((playWhenReady, state) -> {
            if (state == 4) {
                sendFinished();
            }
        });
        w_2 dataSourceFactory = new w_2(this.context, s0_2.g0(this.context, "examplestudio.videoChat"));
        this.player.T0(new f0_2.b_2(dataSourceFactory).b(AssetUris.toAssetUri(this.fileName, this.context)));
    }

    private void sendFinished() {
        Intent intent = new Intent(AdIntentKeys.ACTION);
        intent.putExtra(AdIntentKeys.EXTRA_EVENT, AdIntentKeys.EVENT_FINISHED);
        intent.putExtra(AdIntentKeys.EXTRA_USER_ID, getId());
        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
    }

    private void releasePlayer() {
        if (this.player != null) {
            this.player.V0();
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
        if (getArguments() != null) {
            this.fileName = getArguments().getString("fileToPlay");
            this.showAd = getArguments().getBoolean("showAd");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_video_chat, viewGroup, false);
        this.surface = view.findViewById(R.id.surfaceViewVideoChat);
        view.findViewById(R.id.imageViewVideoChatEndCall).setOnClickListener(v -> sendFinished());
        playFile();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (this.showAd) {
            Intent intent = new Intent(AdIntentKeys.ACTION_START);
            intent.putExtra(AdIntentKeys.EXTRA_START_EVENT, AdIntentKeys.START_STATE_VALUE);
            LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
        }
    }
}
