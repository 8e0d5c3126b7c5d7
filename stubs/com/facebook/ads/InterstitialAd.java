// Stand-in for Facebook Audience Network's InterstitialAd, reaching no ad service: a load fills at once
// unless the placement id is empty, show() marks the ad as the one last shown, and destroy() drops it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static InterstitialAd lastShown;
    public final String placementId;
    public InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.onError(this, new AdError("No placement id"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        lastShown = this;
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
