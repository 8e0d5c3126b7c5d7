/*
 * Robolectric tests of AdManager, driven through MainActivity and the stub ad networks. They cover
 * when the show rule allows an ad, and how the tokens wait screen and its result lead to a show.
 * They also cover how each network's preloaded or freshly loaded ad is shown and its click
 * counted, and how readiness and load errors behave. Each test starts from a newly created
 * MainActivity whose onCreate has already preloaded the AdMob ad for "home".
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        // The stubs keep their last shown ad and the Unity listener in static fields. These are
        // cleared before each test so that one test's show cannot satisfy another test's check.
        InterstitialAd.lastShown = null;
        com.facebook.ads.InterstitialAd.lastShown = null;
        UnityAds.listener = null;
        UnityAds.lastShown = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Each show and click is counted both under its own tag and under "all", so both counts must
     * agree.
     */
    private void assertCounts(long shows, long clicks) {
        assertEquals(shows, AdManager.getMamrajCount(activity, "home"));
        assertEquals(shows, AdManager.getMamrajCount(activity, "all"));
        assertEquals(clicks, AdManager.getCommonlyCount(activity, "home"));
        assertEquals(clicks, AdManager.getCommonlyCount(activity, "all"));
    }

    @Test
    public void firstAllowedTapShowsThePreloadAfterTokensWait() {
        long waitMillis = new AdConfig(activity.getString(R.string.placement)).waitMillis;
        // With the shipped placement, the first tap is refused by the show rule, so no wait screen
        // starts; the second tap is allowed.
        activity.findViewById(R.id.show).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.findViewById(R.id.show).performClick();

        ShadowActivity.IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(tokens.class.getName(), waiting.intent.getComponent().getClassName());
        // The wait screen receives waitMillis as "courts", and nothing is shown until it returns.
        assertEquals(waitMillis, waiting.intent.getLongExtra("courts", 0L));
        assertEquals("Loading ad...", waiting.intent.getStringExtra("dade"));
        assertNull(InterstitialAd.lastShown);

        tokens wait = Robolectric.buildActivity(tokens.class, waiting.intent).create().get();
        // At waitMillis - 1 the screen is still up, and one more millisecond runs its delayed
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis - 1));
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(wait.isFinishing());
        // Feeding the wait screen's OK result back to MainActivity is what shows the preloaded ad,
        // giving one show and no click.
        shadowOf(activity).receiveResult(waiting.intent, shadowOf(wait).getResultCode(), null);
        assertSame(AdManager.adMobInterstitial, InterstitialAd.lastShown);
        assertCounts(1, 0);
    }

    @Test
    public void onlyAnOkResultOfTheWaitShowsTheAd() {
        AdManager.startAdOrActivity(activity, 2000, "home");
        ShadowActivity.IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result, or an OK result for some other request code, shows nothing.
        shadowOf(activity).receiveResult(waiting.intent, Activity.RESULT_CANCELED, null);
        AdManager.onActivityResult(waiting.requestCode + 1, Activity.RESULT_OK, null);
        assertNull(InterstitialAd.lastShown);
    }

    @Test
    public void preloadedAdShownAndClickedOnEachNetwork() {
        // A wait of 0 shows the preload at once and stores "shown" under "eats".
        AdManager.startAdOrActivity(activity, 0, "home");
        assertSame(AdManager.adMobInterstitial, InterstitialAd.lastShown);
        assertEquals("shown", activity.getSharedPreferences("want", 0).getString("eats", null));
        // For AdMob, onAdLeftApplication is what counts as the click.
        InterstitialAd.lastShown.listener.onAdLeftApplication();
        assertCounts(1, 1);

        AdManager.setNetworkName("Facebook");
        AdManager.loadAdPreload("facebook-home", activity, "home");
        AdManager.startAdOrActivity(activity, 0, "home");
        com.facebook.ads.InterstitialAd facebookAd = com.facebook.ads.InterstitialAd.lastShown;
        assertEquals("facebook-home", facebookAd.placementId);
        // For Facebook, onAdClicked counts the click; the counts carry on from the AdMob ones,
        // giving 2 and 2.
        facebookAd.listener.onAdClicked(facebookAd);
        assertCounts(2, 2);

        AdManager.setNetworkName("Unity");
        // Unity unit ids are split at '#', so "game#home" shows placement "home", and a COMPLETED
        // finish counts as the click.
        AdManager.loadAdPreload("game#home", activity, "home");
        AdManager.startAdOrActivity(activity, 0, "home");
        assertEquals("home", UnityAds.lastShown);
        UnityAds.listener.onUnityAdsFinish("home", UnityAds.FinishState.COMPLETED);
        assertCounts(3, 3);
    }

    @Test
    public void preloadedUnityCompletionCountedUnderItsOwnTag() {
        AdManager.setNetworkName("unity");
        AdManager.loadAdPreload("game#home", activity, "home");
        AdManager.loadAd("game#other", activity, 0L, "other");
        // The finish names placement "home", so the click goes to the preload's tag and not to
        // "other", which was loaded later.
        UnityAds.listener.onUnityAdsFinish("home", UnityAds.FinishState.COMPLETED);
        assertCounts(0, 1);
        assertEquals(0, AdManager.getCommonlyCount(activity, "other"));
    }

    @Test
    public void loadAdShowsItsAdOnceLoaded() {
        AdManager.loadAd("admob-now", activity, 0L, "home");
        assertEquals("admob-now", InterstitialAd.lastShown.adUnitId);
        assertCounts(1, 0);

        AdManager.setNetworkName("facebook");
        AdManager.loadAd("facebook-now", activity, 0L, "home");
        assertEquals("facebook-now", com.facebook.ads.InterstitialAd.lastShown.placementId);

        AdManager.setNetworkName("unity");
        AdManager.loadAd("game#now", activity, 0L, "home");
        // A Unity ad loaded before the service reports ready is held until onUnityAdsReady arrives
        // for its placement. Once the service is ready, the next loadAd shows the ad at once.
        assertNull(UnityAds.lastShown);
        UnityAds.listener.onUnityAdsReady("now");
        assertEquals("now", UnityAds.lastShown);
        UnityAds.lastShown = null;
        AdManager.loadAd("game#now", activity, 0L, "home");
        assertEquals("now", UnityAds.lastShown);
    }

    @Test
    public void loadErrorToastedOnlyWhileComb() {
        // An empty ad unit makes the AdMob stub fail with code 1. With the seeded comb value no
        // toast appears, but with comb true the toast reads "<code> : ad failed".
        AdManager.loadAd("", activity, 0L, "home");
        assertNull(ShadowToast.getLatestToast());
        activity.getSharedPreferences("want", 0).edit().putBoolean("comb", true).commit();
        AdManager.loadAd("", activity, 0L, "home");
        assertEquals("1 : ad failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adIsReadyOnlyForTheScreenThatLoadedIt() {
        // Readiness is tied to the activity that preloaded, so another activity sees no ad ready.
        assertTrue(AdManager.isAdReady(activity));
        assertFalse(AdManager.isAdReady(Robolectric.buildActivity(tokens.class).setup().get()));
    }

    @Test
    public void destroyAdsDropsThePreload() {
        AdManager.setNetworkName("facebook");
        AdManager.loadAdPreload("facebook-home", activity, "home");
        assertTrue(AdManager.isAdReady(activity));
        // Destroying MainActivity runs destroyAds through its onDestroy.
        controller.destroy();
        assertFalse(AdManager.isAdReady(activity));
    }

    @Test
    public void shouldShowAdAfterMinDelayEverySkipDivUntilTheClicksReachMaxDelay() {
        // With minDelay 2, skipDiv 2 and maxDelay 1, calls 1 and 2 fall inside the delay. After
        // that every second call is allowed, which gives calls 3 and 5.
        boolean[] expected = {false, false, true, false, true};
        for (boolean shown : expected) {
            assertEquals(shown, AdManager.shouldShowAd(activity, "rule", 2L, 2L, 1L));
        }
        AdManager.loadAdPreload("admob-rule", activity, "rule");
        // One click on the "rule" tag reaches maxDelay 1, so every later call is refused.
        AdManager.adMobInterstitial.listener.onAdLeftApplication();
        assertFalse(AdManager.shouldShowAd(activity, "rule", 2L, 2L, 1L));
        assertFalse(AdManager.shouldShowAd(activity, "rule", 2L, 2L, 1L));
        // Seven fields make this line malformed, so its empty config refuses an ad even on the
        // first call.
        AdConfig fallback = new AdConfig("1,3,2000,0,2,0,admob");
        assertFalse(AdManager.shouldShowAd(activity, "fallback", fallback.minDelay, fallback.skipDiv, fallback.maxDelay));
    }
}
