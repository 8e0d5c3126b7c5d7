/*
 * Prints a trace of four taps on the show button under Robolectric, meant for reading rather than
 * asserting. Each tap clears the last shown AdMob ad and clicks the button. If a tokens wait
 * screen started, the trace runs it for waitMillis and feeds its result back so the ad can show.
 * It then reports whether an ad appeared and whether it was the preloaded one, and reports a click
 * on it so that the counts and the show rule see it. At the end it prints the show and click
 * counts for the "home" tag.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdConfig config = new AdConfig(activity.getString(R.string.placement));
        System.out.println("network: " + config.network + ", ad unit: " + config.adUnitId);
        for (int tap = 1; tap <= 4; tap++) {
            // Cleared so that a tap which shows nothing prints "no ad" instead of the previous
            // tap's ad.
            InterstitialAd.lastShown = null;
            activity.findViewById(R.id.show).performClick();
            ShadowActivity.IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
            if (waiting != null) {
                tokens wait = Robolectric.buildActivity(tokens.class, waiting.intent).setup().get();
                System.out.println("tap " + tap + ": tokens shows \"" + waiting.intent.getStringExtra("dade") + "\" for " + config.waitMillis + " ms");
                // Idling exactly waitMillis lets the tokens screen's delayed finish run, so its
                // result code is RESULT_OK.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(config.waitMillis));
                shadowOf(activity).receiveResult(waiting.intent, shadowOf(wait).getResultCode(), null);
            }
            InterstitialAd shown = InterstitialAd.lastShown;
            System.out.println("tap " + tap + ": " + (shown == null ? "no ad"
                    : "ad shown: " + shown.adUnitId + (shown == AdManager.adMobInterstitial ? " (preloaded), clicked" : ", clicked")));
            if (shown != null) {
                shown.listener.onAdLeftApplication();
            }
        }
        System.out.println("today for " + MainActivity.TAG + ": shows " + AdManager.getMamrajCount(activity, MainActivity.TAG)
                + ", clicks " + AdManager.getCommonlyCount(activity, MainActivity.TAG));
    }
}
