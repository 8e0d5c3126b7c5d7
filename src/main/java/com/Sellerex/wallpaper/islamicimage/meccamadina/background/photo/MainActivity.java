/*
 * Main screen of the app. onCreate seeds defaults into the "want" preferences, parses the
 * placement string into an AdConfig, and preloads an interstitial under the "home" tag. A tap on
 * the show button asks AdManager whether the show rule allows an ad now. If it does, the preloaded
 * ad is shown through the tokens wait screen, or a new ad is loaded when none is ready. The wait
 * screen's result comes back through onActivityResult, and onDestroy lets AdManager drop its ads.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {
    /**
     * Tag under which this screen's shows and clicks are counted; the tests read the counts back
     * with the same "home" string.
     */
    static final String TAG = "home";
    private AdConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        SharedPreferences prefs = getSharedPreferences("want", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (String setting : getResources().getStringArray(R.array.want)) {
            // Entries are key=value, and the limit of 2 keeps any later '=' inside the value. Keys
            // already stored are left alone, so the defaults are taken only once.
            String[] parts = setting.split("=", 2);
            if (!prefs.contains(parts[0])) {
                editor.putString(parts[0], parts[1]);
            }
        }
        if (!prefs.contains("comb")) {
            editor.putBoolean("comb", getResources().getBoolean(R.bool.comb));
        }
        // commit() writes synchronously, so the defaults are stored before the AdManager calls
        // below run.
        editor.commit();

        AdManager.initPrefs(this);
        config = new AdConfig(getString(R.string.placement));
        AdManager.setNetworkName(config.network);
        AdManager.loadAdPreload(config.adUnitId, this, TAG);

        findViewById(R.id.show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdManager.shouldShowAd(MainActivity.this, TAG, config.minDelay, config.skipDiv, config.maxDelay)) {
                    if (AdManager.isAdReady(MainActivity.this)) {
                        // A preload is waiting, so it is shown after a wait of waitMillis;
                        // otherwise a new ad is loaded and shown once it is ready.
                        AdManager.startAdOrActivity(MainActivity.this, config.waitMillis, TAG);
                    } else {
                        AdManager.loadAd(config.adUnitId, MainActivity.this, config.waitMillis, TAG);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tokens wait screen's result reaches AdManager only through this forward, and only an
        // OK result for its request shows the ad.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops the preload, so isAdReady reports false for this screen afterwards.
        AdManager.destroyAds(this);
        super.onDestroy();
    }
}
