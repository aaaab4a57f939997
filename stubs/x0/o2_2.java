// Stands in for the player interface: its listener, handing on to ExoPlayer's Player.Listener (L is its
// onPlayerStateChanged(playWhenReady, state), told Player.STATE_ENDED at a file's end), and value types.
package x0;

import com.google.android.exoplayer2.Player;

import n2.n_2;
import w1.s0_2;

public interface o2_2 {
    interface c_2 extends Player.Listener {
        void L(boolean playWhenReady, int state);
        @Override
        default void onPlayerStateChanged(boolean playWhenReady, int state) {
            L(playWhenReady, state);
        }
        /**
         * Unlike L, these defaults are not bound to any Player.Listener method, so ExoPlayer never
         * calls them here, while the real listener receives those player events.
         */
        default void A() {}
        default void B(s0_2 tracks, n_2 selections) {}
        default void Z(f_2 oldPosition, f_2 newPosition, int reason) {}
        default void b0(boolean playWhenReady, int reason) {}
        default void h0(t3_2 info) {}
        default void j0(boolean isPlaying) {}
        default void s(int i) {}
        default void t0(int i) {}
        default void w(b_2 commands) {}
        default void y(boolean value) {}
        default void H(boolean value) {}
        default void x(u1_2 item, int i) {}
        default void F(o3_2 timeline, int i) {}
        default void D(k2_2 error) {}
        default void q(int i) {}
        default void S(y1_2 metadata) {}
        default void v(o2_2 source, d_2 events) {}
        default void E(int i) {}
        default void b(n2_2 parameters) {}
        default void r(boolean value) {}
        default void z(k2_2 error) {}
    }
    class f_2 {}
    class b_2 {}
    class d_2 {}
}
