// Stands in for the player's utilities: the user agent, from ExoPlayer's Util.
package q2;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

public class s0_2 {
    public static String g0(Context context, String applicationName) {
        return Util.getUserAgent(context, applicationName);
    }
}
