/*
 * Builds interstitial and rewarded ad loaders for a request and seeds each from a shared AdCache
 * looked up by the request id. Each load is wrapped in a Runnable handed to k_2.a rather than
 * started inline. A loader is stored under the request id in the inherited b only after it reports
 * a successful load.
 */
package ads.unity;

import android.content.Context;

import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;

import adcache.AdCache;
import adcache.AdCacheCollector;

import adloader.InterstitialAdLoader;
import adloader.RewardedAdLoader;

import adrequest.AdLoadListener;
import adrequest.AdRequestInfo;

public class UnityAdapter extends j_2 {
    /**
     * The constructor wraps this same AdCache in an AdCacheCollector, so that collector and both
     * load methods work on one store.
     */
    private AdCache adCache = new AdCache();

    public UnityAdapter(com.unity3d.scar.adapter.common.d_2 unityAdFactory) {
        super(unityAdFactory);

        a = new AdCacheCollector(adCache);
    }

    @Override
    public void c(final Context context, final AdRequestInfo request, final g_2 adLoadCallback) {
        final InterstitialAdLoader ad = new InterstitialAdLoader(context, adCache.get(request.getId()), request,
                d, adLoadCallback);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // The loader is stored only from onAdLoaded, so a load that never succeeds
                        // leaves nothing in b for this id.
                        UnityAdapter.this.b.put(request.getId(), ad);
                    }
                });
            }
        });
    }

    @Override
    public void d(final Context context, final AdRequestInfo request, final h_2 rewardedAdLoadCallback) {
        // Same flow as c, but it builds a RewardedAdLoader and passes on the h_2 callback.
        final RewardedAdLoader ad = new RewardedAdLoader(context, adCache.get(request.getId()), request,
                d, rewardedAdLoadCallback);
        k_2.a(new Runnable() {
            @Override
            public void run() {
                ad.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        UnityAdapter.this.b.put(request.getId(), ad);
                    }
                });
            }
        });
    }
}
