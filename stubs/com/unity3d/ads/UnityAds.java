// Stand-in for the Unity Ads SDK, which no registry here serves. It reaches no ad server and
// never serves an ad: initialize only records that it ran, every load fails with no fill and
// every show fails as not ready.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { }

    private static boolean initialized;

    public static void initialize(Context context, String gameId) {
        initialize(context, gameId, false);
    }

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad server is reached");
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad was loaded");
    }
}
