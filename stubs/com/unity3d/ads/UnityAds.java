// Stand-in for Unity Ads, reaching no ad service: initialize() keeps the game id and the listener,
// a placement is ready once initialized, and show() marks the placement as the one last shown.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum UnityAdsError {
    }

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public static String gameId;
    public static IUnityAdsListener listener;
    public static String lastShown;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static boolean isReady(String placementId) {
        return listener != null && !placementId.isEmpty();
    }

    public static void show(Activity activity, String placementId) {
        lastShown = placementId;
        listener.onUnityAdsStart(placementId);
    }
}
