// Stand-in for Google Mobile Ads' InterstitialAd, reaching no ad service: a load fills at once
// unless the ad unit id is empty, and show() marks the ad as the one last shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static InterstitialAd lastShown;
    public String adUnitId;
    public AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        lastShown = this;
        listener.onAdOpened();
    }
}
