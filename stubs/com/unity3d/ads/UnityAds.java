// Stands in for Unity Ads: offline nothing can be shown, so show reports a failure.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {
    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context ctx, String gameId, boolean testMode) {
        initialized = true;
    }

    /**
     * Always fails, unlike Unity Ads, which shows an ad that is ready.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no ad offline");
    }
}
