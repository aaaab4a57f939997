/*
 * A Unity Ads show listener tied to one MainActivity. It hides that activity's overlay when a show
 * fails or completes. Start and click events do nothing.
 */
package com.tallezo.videochat;

import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

class AdShowCallback implements IUnityAdsShowListener {

    final MainActivity activity;

    AdShowCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // overlayLayout stays null until MainActivity.onCreate assigns it, so this check is
        // needed.
        if(activity.overlayLayout != null) {
            activity.overlayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        if(activity.overlayLayout != null) {
            activity.overlayLayout.setVisibility(View.GONE);
        }
    }
}
