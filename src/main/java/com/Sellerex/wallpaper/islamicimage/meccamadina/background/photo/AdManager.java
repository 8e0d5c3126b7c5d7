/*
 * Keeps static interstitial-ad state for three networks, chosen by comparing networkName with
 * names that initPrefs reads from the "want" SharedPreferences, so initPrefs and setNetworkName
 * must run before any load or show. loadAd requests an ad and shows it once it loads, while
 * loadAdPreload only loads into a second set of fields that isAdReady checks and startAdOrActivity
 * later shows. Show attempts are counted under daily "mamraj" keys, and clicks, leaving the app or
 * finished Unity ads under daily "commonly" keys, which shouldShowAd reads. A nonzero courts value
 * first launches tokens for a result, and onActivityResult then calls showLoadedAd, whose ad slot
 * depends on fromLoadCallback.
 */
package com.Sellerex.wallpaper.islamicimage.meccamadina.background.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AdManager {
    /**
     * The choice is lowercased, but the stored names it is compared with are used as read, so they
     * only match when they are lowercase too; a null argument throws here.
     */
    public static void setNetworkName(String networkname) {
        AdManager.networkName = networkname.toLowerCase();
    }

    /**
     * Stays null until setNetworkName runs; until then loadAd, loadAdPreload, isAdReady and
     * showLoadedAd throw NullPointerException inside their try blocks and end in the catch, and
     * destroyAds does nothing.
     */
    private static String networkName;
    /**
     * Names of the three networks, read once by initPrefs from the "equity", "hose" and "floating"
     * keys; each is empty when its key is absent.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * Tag of the last loadAdPreload call; its callbacks read this field when they fire, so a newer
     * preload changes which "commonly" key a later click increments.
     */
    public static String adTag;
    /**
     * Number of load requests made in this process; isAdReady returns false while it is zero.
     */
    private static int loadCount;
    /**
     * Tag of the last loadAd call, read by that method's callbacks when they fire, in the same way
     * adTag is for preloads.
     */
    public static String trackingKey;
    public static String currentAdTag;
    /**
     * Reassigned from the calling activity at the start of most methods; showLoadedAd and
     * onActivityResult use whatever value the last caller left.
     */
    private static SharedPreferences prefs;
    /**
     * Set only by initPrefs; until then every date key computation throws, because String.replace
     * rejects a null target.
     */
    private static String dateSeparator;
    /**
     * Activity of the last load call; isAdReady and startAdOrActivity compare class names against
     * it, and Unity shows and onAdReady launches run from it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to startAdOrActivity, which receives the tokens result when courts is
     * nonzero.
     */
    private static Activity pendingActivity;
    public static String eventName;
    /**
     * Context of the last load call, used for toasts raised by load callbacks.
     */
    private static Context activityContext;
    /**
     * Application context of the last startAdOrActivity caller, used for toasts in isAdReady and
     * showLoadedAd; it is null until that method first runs.
     */
    private static Context appContext;
    private static String fallbackValue;
    /**
     * True when the pending show came from loadAd through onAdReady and false when it came from
     * startAdOrActivity; showLoadedAd uses it to pick the loadAd fields or the preload fields.
     */
    private static boolean fromLoadCallback;
    private static String emptyString;
    /**
     * Text from the "hirendra" key, appended to logged error codes and messages.
     */
    private static String errorSuffix;

    /**
     * Game id and placement that loadAd parses from "gameId#placement"; loadAd clears them before
     * parsing, and isAdReady also clears them.
     */
    public static String unityGameId = "";
    public static String unityPlacement = "";
    /**
     * The same pair for loadAdPreload; isAdReady checks this placement, and showLoadedAd shows it
     * when fromLoadCallback is false.
     */
    public static String breedUnityGameId = "";
    public static String breedUnityPlacement = "";
    /**
     * Request code for launching tokens, read from the "missouri" key; onActivityResult shows the
     * ad only for this code.
     */
    private static int requestCode;

    public static void initPrefs(Activity activity) {
        // facebookNetwork is non-null after the first run, so later calls keep the cached values
        // even if the preferences change.
        if (facebookNetwork==null) {
            prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
            loadCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("hirendra",emptyString);
            fallbackValue = prefs.getString("solidarity",emptyString);
            facebookNetwork = prefs.getString("equity",emptyString);
            admobNetwork = prefs.getString("hose",emptyString);
            unityNetwork = prefs.getString("floating", emptyString);

            // An absent "missouri" key falls back to the "solidarity" value; if neither parses as
            // an int, NumberFormatException leaves this method, and because facebookNetwork is
            // already set, later calls skip this block, so requestCode stays 0 and dateSeparator
            // stays null.
            requestCode = Integer.parseInt(prefs.getString("missouri", fallbackValue));
            dateSeparator = "-";
        }
    }

    /**
     * Returns today's "mamraj" count for a tag, or 0 when there is none; a new date part makes a
     * new key, so counts start again each day in the device's default time zone.
     */
    public static long getMamrajCount(Activity activity, String eachTag) {
        // java.sql.Date.toString gives yyyy-mm-dd, and removing the separator leaves an
        // eight-digit day stamp for the key.
        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
        String eachKey = "mamraj" + dateString + eachTag;
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        return prefs.getLong(eachKey, 0L);
    }

    /**
     * Same as getMamrajCount but for "commonly" keys, which the ad callbacks increment and
     * shouldShowAd compares with its cap.
     */
    public static long getCommonlyCount(Activity activity, String eachTag) {
        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
        String eachKey = "commonly" + dateString + eachTag;
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        return prefs.getLong(eachKey, 0L);
    }

    // Show after minDelay calls, then every skipDiv calls, while the stored count stays below maxDelay.
    public static Boolean shouldShowAd(Activity activity, String eachTag, Long minDelay, Long skipDiv, Long maxDelay) {
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        Long callCount;
        SharedPreferences.Editor editor = prefs.edit();
        // The "alas" key has no date part, so this counter keeps growing across days, and it is
        // incremented on every call, including calls that return false.
        String eachKey = "alas" + eachTag;
        callCount = prefs.getLong(eachKey, 0L);
        callCount++;
        editor.putLong(eachKey, callCount);
        editor.apply();

        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        Long commonlyCount = getCommonlyCount(activity, eachTag);
        // Worked example with minDelay 2 and skipDiv 3: calls 1 and 2 fail the first test, call 3
        // gives startCount 0 and shows, calls 4 and 5 give remainders 1 and 2, and call 6 shows
        // again, for as long as today's "commonly" count for the tag is below maxDelay.
        Long startCount = callCount - minDelay - 1;

        // A null argument throws NullPointerException on unboxing, and a skipDiv of 0 throws
        // ArithmeticException; neither is caught here.
        if (callCount > minDelay && startCount % skipDiv == 0L && commonlyCount < maxDelay) {
            return true;
        }
        return false;
    }

    /**
     * Requests an ad on the active network and shows it when the network reports it loaded,
     * passing courts on to onAdReady for AdMob; exceptions raised inside the try are printed and,
     * when "comb" is on, toasted.
     */
    public static void loadAd(String adUnitId, Activity activity, Long courts, String tag) {
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        try {
            // Stored before branching, because the callbacks fire later and read these fields
            // rather than the argument.
            currentActivity = activity;
            activityContext = activity;
            AdManager.trackingKey = tag;
            AdManager.currentAdTag = tag;
            // Counted before the network check, so it still rises when no network matches or the
            // branch throws.
            loadCount++;

            // The first equal name wins, so if two stored names are equal, AdMob is chosen before
            // Facebook and Facebook before Unity; a name that matches none does nothing here.
            if (networkName.equals(admobNetwork)) {

                // Each call replaces adMobAd, so only the latest request can be shown.
                adMobAd = new com.google.android.gms.ads.InterstitialAd(activity);                // Create the InterstitialAd and set the adUnitId.
                adMobAd.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();                                      // Create an ad request.
                adMobAd.setAdListener(new AdListener() {                                          // Create an ad listener to handle callbacks.
                    @Override
                    public void onAdLoaded() {
                        if (adMobAd != null) {
                            // Goes through onAdReady, which counts the attempt and then either
                            // shows adMobAd or first launches tokens when courts is nonzero.
                            onAdReady(currentActivity, courts, tag);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // The boolean "comb" preference turns on every toast in this class; when
                        // it is off, errors reach only the log or standard output.
                        if (prefs.getBoolean("comb", false) == true) {
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app is counted once under today's key for trackingKey and
                        // once under the key whose suffix is stored as "flushing"; both writes
                        // share one editor and one apply.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String eachKey = "commonly" + dateString + trackingKey;
                        long commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        eachKey = "commonly" + dateString + prefs.getString("flushing", emptyString);
                        commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        editor.apply();
                        // Reloads prefs from currentActivity, so the shared field follows the last
                        // loaded activity.
                        prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobAd.loadAd(adRequest);
            } else if (networkName.equals(facebookNetwork)) {
                // Facebook takes the unit id in its constructor, and each call replaces
                // facebookAd.
                facebookAd = new InterstitialAd(activity, adUnitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("comb", false) == true) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookAd != null) {
                            // Shows the ad directly without going through onAdReady, so a Facebook
                            // ad from loadAd adds no "mamraj" count and ignores courts.
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A click is counted under the same two keys as the AdMob
                        // leave-application callback.
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String eachKey = "commonly" + dateString + trackingKey;
                        long commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        eachKey = "commonly" + dateString + prefs.getString("flushing", emptyString);
                        commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }
                });
                facebookAd.loadAd();
            } else if (networkName.equals(unityNetwork)) {
                // Unity ids arrive as "gameId#placement", and anything other than exactly two
                // parts only toasts the "frame" text when "comb" is on; for example "abc#" splits
                // into one part, because split drops trailing empty strings.
                String[] unityAdIds = adUnitId.split("#");
                // Cleared first, so a malformed id leaves both fields empty instead of holding an
                // older pair.
                AdManager.unityGameId = emptyString;
                AdManager.unityPlacement = emptyString;
                if (unityAdIds.length != 2) {
                    if (prefs.getBoolean("comb", false) == true) {
                        Toast.makeText(activityContext, prefs.getString("frame", emptyString), Toast.LENGTH_LONG).show();
                    }
                } else {
                    AdManager.unityGameId = unityAdIds[0];
                    AdManager.unityPlacement = unityAdIds[1];
                    // A placement that is already ready is shown at once without initializing;
                    // otherwise initialize receives the "comb" flag as its test-mode argument, and
                    // the listener shows the placement when it becomes ready.
                    if (!UnityAds.isReady(AdManager.unityPlacement)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String s) {
                                // Readiness reports for other placements are ignored.
                                if (s.equals(AdManager.unityPlacement)) {
                                    UnityAds.show(currentActivity, AdManager.unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, final String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("comb", false) == true) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onUnityAdsStart(final String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(final String s, UnityAds.FinishState finishState) {
                                // Completed and errored ads both count toward today's "commonly"
                                // keys, while skipped ads do not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String eachKey = "commonly" + dateString + trackingKey;
                                    long commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    eachKey = "commonly" + dateString + prefs.getString("flushing", emptyString);
                                    commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String eachKey = "commonly" + dateString + trackingKey;
                                    long commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    eachKey = "commonly" + dateString + prefs.getString("flushing", emptyString);
                                    commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                                }
                            }
                        }, prefs.getBoolean("comb", false));
                    } else {
                        UnityAds.show(currentActivity, AdManager.unityPlacement);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown inside the try end here, including the NullPointerException raised
            // while networkName is null.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("comb", false) == true) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads an ad on the active network without showing it, into adMobInterstitial,
     * facebookInterstitial or the breed Unity placement, for isAdReady and startAdOrActivity to
     * use later.
     */
    public static void loadAdPreload(String adUnitId, Activity activity, String tag) {
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            activityContext = activity;
            // Kept in adTag, separate from trackingKey, so clicks on a preloaded ad count under
            // the preload's own tag.
            AdManager.adTag = tag;
            AdManager.currentAdTag = tag;
            loadCount++;
            if (networkName.equals(admobNetwork)) {
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);   // Create the InterstitialAd and set the adUnitId.
                adMobInterstitial.setAdUnitId(adUnitId);
                adRequest = new AdRequest.Builder().build();                                // Create an ad request.
                adMobInterstitial.setAdListener(new AdListener() {                     // Create an ad listener to handle callbacks.
                    // Loading shows nothing; isAdReady polls isLoaded later, and showLoadedAd
                    // shows the ad.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Preload errors go to Log.e under the tag "kalidas" instead of standard
                        // output.
                        Log.e("kalidas", errorCode + errorSuffix);
                        if (prefs.getBoolean("comb", false) == true) {
                            Toast.makeText(activityContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String eachKey = "commonly" + dateString + adTag;
                        long commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        eachKey = "commonly" + dateString + prefs.getString("flushing", emptyString);
                        commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitial.loadAd(adRequest);
            }
            else if (networkName.equals(facebookNetwork)) {
                facebookInterstitial = new InterstitialAd(activity, adUnitId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("kalidas", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("comb",false) == true) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        String eachKey = "commonly" + dateString + adTag;
                        long commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                        eachKey = "commonly" + dateString + prefs.getString("flushing",emptyString);
                        commonlyCount = prefs.getLong(eachKey, 0L);
                        commonlyCount++;
                        editor.putLong(eachKey, commonlyCount);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) { }
                    @Override
                    public void onInterstitialDisplayed(Ad ad) { }
                    @Override
                    public void onInterstitialDismissed(Ad ad) { }
                });
                facebookInterstitial.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {
                // Uses the same "gameId#placement" format as loadAd, but a malformed id is ignored
                // without a toast.
                String[] unityAdIds = adUnitId.split("#");
                AdManager.breedUnityGameId = emptyString;
                AdManager.breedUnityPlacement = emptyString;
                if (unityAdIds.length == 2) {
                    AdManager.breedUnityGameId = unityAdIds[0];
                    AdManager.breedUnityPlacement = unityAdIds[1];
                    // Initializes only when the placement is not ready yet; the ready callback
                    // shows nothing, so the ad waits for startAdOrActivity.
                    if (!UnityAds.isReady(AdManager.breedUnityPlacement)) {
                        UnityAds.initialize(currentActivity, breedUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(final String s) {
                            }
                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, final String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("comb",false) == true) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                            @Override
                            public void onUnityAdsStart(final String s) {
                            }
                            @Override
                            public void onUnityAdsFinish(final String s, UnityAds.FinishState finishState) {
                                // Counts the same way as the Unity listener in loadAd, but keyed
                                // by adTag.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String eachKey = "commonly" + dateString + adTag;
                                    long commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    eachKey = "commonly" + dateString + prefs.getString("flushing",emptyString);
                                    commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                                }
                                else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    String eachKey = "commonly" + dateString + adTag;
                                    long commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
                                    eachKey = "commonly" + dateString + prefs.getString("flushing",emptyString);
                                    commonlyCount = prefs.getLong(eachKey, 0L);
                                    commonlyCount++;
                                    editor.putLong(eachKey, commonlyCount);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("want", Context.MODE_PRIVATE);
                                }
                            }
                        }, prefs.getBoolean("comb",false));
                    }
                }
            }
            else {
                // Only this load method toasts the "frame" text when the network name matches none
                // of the three.
                if (prefs.getBoolean("comb",false) == true) {
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("want", Context.MODE_PRIVATE).getString("frame",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("kalidas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when the caller has the same activity class as the last load, at least one
     * load was requested, and the active network's preloaded ad is loaded; any exception returns
     * false.
     */
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }
        if (activity == null) {
            return false;
        }
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        // Class names are compared, so a new instance of the same activity still passes, while a
        // different screen returns false.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0) {
                return false;
            }
            // Only the preload fields are checked, so an ad loaded by loadAd never makes this
            // true.
            if (networkName.equals(admobNetwork)) {
                if (adMobInterstitial == null) {
                    return false;
                }
                return adMobInterstitial.isLoaded();
            } else if (networkName.equals(facebookNetwork)) {
                if (facebookInterstitial == null) {
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            } else if (networkName.equals(unityNetwork)) {
                // Clears the Unity pair from loadAd as a side effect, then checks the preload
                // placement.
                AdManager.unityGameId = emptyString;
                AdManager.unityPlacement = emptyString;
                return UnityAds.isReady(breedUnityPlacement);
            } else {
                if (prefs.getBoolean("comb",false) == true) {
                    // appContext comes from the last startAdOrActivity call, so it is null until
                    // that method has run.
                    Toast.makeText(appContext, prefs.getString("frame",emptyString), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
        catch (Exception e) {
            Log.e("kalidas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows the preloaded ad, or first launches tokens when courts is nonzero; isAdReady is what
     * checks that the ad has loaded, since showLoadedAd only skips null fields.
     */
    public static void startAdOrActivity(Activity activity, long courts, String eventName) {
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        // Cleared so that showLoadedAd picks the preload fields.
        fromLoadCallback = false;
        try {
            AdManager.pendingActivity = activity;
            appContext = activity.getApplicationContext();
            // A call before any load has a null currentActivity and ends in the catch; a different
            // activity class toasts the "sustain" text and returns before anything is counted.
            if (!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())) {
                if (prefs.getBoolean("comb",false) == true) {
                    Toast.makeText(appContext, prefs.getString("sustain", emptyString), Toast.LENGTH_LONG).show();
                }
                return;
            }
            AdManager.eventName = eventName;
            SharedPreferences.Editor editor = prefs.edit();

            // Counts the attempt under today's key for eventName and under the "flushing" key, the
            // same kind of keys getMamrajCount reads.
            String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            String eachKey = "mamraj" + dateString + eventName;
            long commonlyCount = prefs.getLong(eachKey, 0L);
            commonlyCount++;
            editor.putLong(eachKey, commonlyCount);

            dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            eachKey = "mamraj" + dateString + prefs.getString("flushing",emptyString);
            commonlyCount = prefs.getLong(eachKey, 0L);
            commonlyCount++;
            editor.putLong(eachKey, commonlyCount);

            editor.apply();
            prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);

            // With courts 0 the ad shows at once; otherwise tokens starts with the extras "courts"
            // and "dade", and the ad waits until onActivityResult sees requestCode with RESULT_OK.
            if (courts != 0) {
                Intent intent = new Intent(appContext, tokens.class);
                intent.putExtra("courts", courts);
                intent.putExtra("dade", prefs.getString("dade",emptyString));
                // The result returns to pendingActivity, and it must be passed on to
                // AdManager.onActivityResult for the ad to appear.
                pendingActivity.startActivityForResult(intent, requestCode);
                return;
            }
            showLoadedAd();
        }
        catch (Exception e) {
            Log.e("kalidas", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs once an ad from loadAd has loaded; it sets fromLoadCallback so showLoadedAd uses
     * adMobAd, facebookAd or unityPlacement, and counts the attempt like startAdOrActivity but
     * without its activity check.
     */
    public static void onAdReady(Activity activity, long courts, String eventName) {
        prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);
        fromLoadCallback = true;
        try {
            AdManager.eventName = eventName;
            SharedPreferences.Editor editor = prefs.edit();

            String dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            String eachKey = "mamraj" + dateString + eventName;
            long commonlyCount = prefs.getLong(eachKey, 0L);
            commonlyCount++;
            editor.putLong(eachKey, commonlyCount);

            dateString = new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString);
            eachKey = "mamraj" + dateString + prefs.getString("flushing",emptyString);
            commonlyCount = prefs.getLong(eachKey, 0L);
            commonlyCount++;
            editor.putLong(eachKey, commonlyCount);

            editor.apply();
            prefs = activity.getSharedPreferences("want", Context.MODE_PRIVATE);

            if (courts != 0) {
                // Writes "eats" from "rajak" before tokens launches; showLoadedAd later overwrites
                // it with the "aditeya" value.
                prefs.edit().putString("eats",prefs.getString("rajak",emptyString)).apply();
                // Launches from currentActivity, the activity of the last loadAd, while the
                // argument is used only to read preferences.
                Intent intent = new Intent(activityContext, tokens.class);
                intent.putExtra("courts", courts);
                intent.putExtra("dade",prefs.getString("dade",emptyString));
                currentActivity.startActivityForResult(intent,requestCode);
                return;
            }
            showLoadedAd();
        }
        catch (Exception e) {
            // Nothing is logged here, so errors appear only as toasts when "comb" is on.
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Releases the active network's ads: AdMob references are set to null, Facebook ads get
     * destroy() but their fields stay set, and Unity has nothing to release.
     */
    public static void destroyAds(Activity activity) {
        try {
            if (networkName != null) {
                if (networkName.equals(admobNetwork)) {
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                    if (adMobAd != null) {
                        adMobAd = null;
                    }

                }
                else if (networkName.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                }
                else if (networkName.equals(unityNetwork)) {
                }
                else {
                    // A network name that matches none of the three toasts the "frame" text.
                    if (prefs.getBoolean("comb",false) == true) {
                        Toast.makeText(activity, prefs.getString("frame", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch (Exception e) {
            Log.e("kalidas", e.getMessage());
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The requestCode parameter shadows the field, so the check names AdManager.requestCode
     * explicitly; any other code or result is ignored.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AdManager.requestCode && resultCode == Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * Shows the ad that the last show path prepared, using the prefs, networkName and
     * fromLoadCallback left by the caller; it checks the AdMob and Facebook fields for null but
     * not whether their ads have loaded.
     */
    static void showLoadedAd() {
        try {
            // The "aditeya" value is written to "eats" just before each show.
            String rajak = prefs.getString("aditeya",emptyString);

            if (networkName.equals(admobNetwork)) {
                if (fromLoadCallback) {
                    if (adMobAd != null) {
                        prefs.edit().putString("eats",rajak).apply();
                        adMobAd.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("eats",rajak).apply();
                        adMobInterstitial.show();
                    }
                }
                return;
            } else if (networkName.equals(facebookNetwork)) {
                if (fromLoadCallback) {
                    if (facebookAd != null) {
                        prefs.edit().putString("eats",rajak).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("eats",rajak).apply();
                        facebookInterstitial.show();
                    }
                }
                return;
            } else if (networkName.equals(unityNetwork)) {
                // Unity shows the placement from the matching load path, unityPlacement for loadAd
                // and breedUnityPlacement for preloads, without checking readiness.
                if (fromLoadCallback) {
                    prefs.edit().putString("eats",rajak).apply();
                    UnityAds.show(currentActivity, AdManager.unityPlacement);
                } else {
                    prefs.edit().putString("eats",rajak).apply();
                    UnityAds.show(currentActivity, AdManager.breedUnityPlacement);
                }
            } else {
                // A network name that matches none of the three toasts the "frame" text through
                // appContext.
                if (prefs.getBoolean("comb",false) == true) {
                    Toast.makeText(appContext, prefs.getString("frame",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e) {
            Log.e("kalidas", e.getMessage());
            if (prefs.getBoolean("comb",false) == true) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Facebook ad from loadAd, shown by its own load callback or by showLoadedAd when
     * fromLoadCallback is true.
     */
    private static InterstitialAd facebookAd;
    /**
     * Facebook ad from loadAdPreload, polled by isAdReady and shown by showLoadedAd when
     * fromLoadCallback is false.
     */
    private static InterstitialAd facebookInterstitial;
    /**
     * AdMob ad from loadAd, shown by showLoadedAd when fromLoadCallback is true.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobAd;
    /**
     * AdMob ad from loadAdPreload, polled by isAdReady and shown when fromLoadCallback is false.
     */
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Rebuilt by each AdMob load, so only the latest request is kept.
     */
    private static AdRequest adRequest;
}
