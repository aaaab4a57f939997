/*
 * A static factory that builds a k11 from its eight arguments, passing each one through unchanged
 * and in the same order.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

public final class l11 {

    public static k11 b(e41 context, View view, fr0 instrumentationAdapter,
                        yp2 instrumentationOptions, int visibilityOffsetDp,
                        boolean isDebugEnabled, boolean shouldTrackImpressionVideo,
                        b11 listener) {
        return new k11(context, view, instrumentationAdapter,
                instrumentationOptions, visibilityOffsetDp, isDebugEnabled,
                shouldTrackImpressionVideo, listener);
    }

}
