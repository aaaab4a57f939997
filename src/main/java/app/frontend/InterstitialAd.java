/*
 * Loads and shows one interstitial through the t2 and d3 classes. The ad unit id comes from
 * UnityAdIds, and the test id is used when isTest is set. load registers a callback: its a method
 * receives the failure and its b method receives the loaded ad. On success it stores the ad,
 * reports true to the listener and attaches a second callback whose e method clears the ad. show
 * displays the stored ad if there is one. Otherwise it reports false to the listener that was last
 * passed to load.
 */
package app.frontend;

import android.app.Activity;

import app.ads.UnityAdIds;
import app.listeners.VisibilityListener;
import t2.AdRequest;
import t2.h_2;
import t2.i_2;

public class InterstitialAd {
    private Activity activity;
    private boolean isTest;
    private d3.a_2 interstitialAd;
    private AdRequest adRequest;
    private String adUnitId;
    private VisibilityListener listener;
    /**
     * This is set to true at the start of each load, and only the e callback sets it back to
     * false.
     */
    public boolean loading = false;

    public InterstitialAd(Activity activity,boolean isTest){
        this.activity = activity;
        this.isTest = isTest;
        this.adUnitId = UnityAdIds.interstitialAdId;
        if(isTest) adUnitId = UnityAdIds.testInterstitialAdId;

    }

    /**
     * This returns true from a successful load until the e callback clears the ad.
     */
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void load(final VisibilityListener visibilityListener){
        loading = true;
        adRequest = new AdRequest.a_2().c();
        listener = visibilityListener;
        d3.a_2.a(
                activity,
                adUnitId,
                adRequest,
                new d3.b_2() {
                    @Override
                    public void a(i_2 loadError) {
                        // On a failed load the listener hears false. This is the same signal show
                        // sends when it has no ad.
                        interstitialAd = null;
                        if(visibilityListener != null)
                            visibilityListener.onVisibilityChanged(false);
                    }

                    @Override
                    public void b(d3.a_2 ad) {
                        interstitialAd = ad;

                        if(visibilityListener != null)
                            visibilityListener.onVisibilityChanged(true);

                        interstitialAd.b(new h_2() {
                            @Override
                            public void b() {

                            }

                            @Override
                            public void c(t2.a_2 adError) {

                            }



                            @Override
                            public void e() {
                                interstitialAd = null;
                                loading = false;
                            }
                        });
                    }
                });
    }

    public void show(){
        // Without a loaded ad, the listener saved by the most recent load is told false. If load
        // was never called, nothing happens.
        if (this.interstitialAd != null) this.interstitialAd.d(activity);
        else if(this.listener != null) this.listener.onVisibilityChanged(false);
    }

}
