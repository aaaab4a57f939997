// Stands in for the media player: hands on to ExoPlayer 2.19.1.
package x0;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

public class e3_2 {
    private final ExoPlayer player;

    private e3_2(ExoPlayer player) {
        this.player = player;
    }

    public static class b_2 {
        private final Context context;

        public b_2(Context context) {
            this.context = context;
        }

        public e3_2 a() {
            return new e3_2(new ExoPlayer.Builder(context).build());
        }
    }

    public void u(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void J0(o2_2.c_2 listener) {
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                listener.L(player.getPlayWhenReady(), state);
            }
        });
    }

    public void C(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    public void T0(MediaSource source) {
        player.setMediaSource(source);
        player.prepare();
    }

    public void V0() {
        player.release();
    }

    public void setVideoSurfaceView(SurfaceView view) {
        player.setVideoSurfaceView(view);
    }
}
