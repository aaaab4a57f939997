// Stands in for the SCAR rewarded loader: like the AdMob stand-in, no fill unless a test sets d3.a_2.fill.
package adloader;

import android.content.Context;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;

import adrequest.AdLoadListener;
import adrequest.AdRequestInfo;

public class RewardedAdLoader {
    public RewardedAdLoader(Context ctx, String signal, AdRequestInfo request, d_2 errorHandler, h_2 callback) {
    }

    public void load(AdLoadListener listener) {
        if (d3.a_2.fill) listener.onAdLoaded();
    }
}
