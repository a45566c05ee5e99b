/*
 * Caches one app-open ad in static state and shows it over an Activity, reporting paid revenue the
 * same way as the other ad types. initOpenAds loads an ad unless the user is premium or a cached
 * ad is under four hours old, and calls back once the load settles either way. showOpenAds shows
 * the cached ad only when isCanShowOpenAds allows it. On dismissal it clears the cache and starts
 * the next load. The load timestamp and the showing flag are shared across these paths.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.tvcast.screenmirroring.R;
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.removetv.universal.tvremotecontrol.utils.ExtensionsKt;

import java.util.Date;

public class OpenAds {
    private static final String OPEN_TEST_ID = "ca-app-pub-3940256099942544/9257395921";
    private static final String OPEN_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
     /**
      * Null until a load succeeds, and null again after a failed load, a failed show or a
      * dismissal.
      */
     private static AppOpenAd appOpenAd = null;

    /**
     * Epoch milliseconds of the last successful load. At 0 the age check fails, so no ad counts as
     * fresh before the first load.
     */
    private static long loadTimeOpenAd = 0;

    /**
     * True from the moment the ad shows until it is dismissed, which keeps a second show from
     * starting while one is on screen.
     */
    private static boolean isOpenShowingAd = false;

    /**
     * callback may be null here. When it is non-null it runs once: immediately for premium users
     * or a fresh cached ad, otherwise after the load succeeds or fails.
     */
    public static void initOpenAds(Context context, final Callback callback) {
        Prefs prefs = new Prefs(context);
        if (prefs.getPremium()) {
            if (callback != null) {
                callback.callback();
            }
        } else {
            if (appOpenAd != null && isOpenAdsCanUse()) {
                if (callback != null) {
                    callback.callback();
                }
            } else {
                // Drops the stale ad before loading, so isCanShowOpenAds cannot return it while
                // the new request is in flight.
                appOpenAd = null;
                AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd appOpenAd) {
                        super.onAdLoaded(appOpenAd);
                        OpenAds.appOpenAd = appOpenAd;
                        // Stamps the time so the four-hour window counts from this load.
                        loadTimeOpenAd = (new Date()).getTime();
                        if (callback != null) {
                            callback.callback();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        OpenAds.appOpenAd = null;
                        if (callback != null) {
                            callback.callback();
                        }
                    }
                };
                AdRequest request = getAdRequest();

                AppOpenAd.load(
                        context, OPEN_ID, request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

            }

        }




    }

    private static boolean isOpenAdsCanUse() {
        long dateDifference = (new Date()).getTime() - OpenAds.loadTimeOpenAd;
        long numMilliSecondsPerHour = 3600000;
        // Four hours is 14,400,000 ms: an ad loaded 3 h 59 min ago passes, while one exactly 4 h
        // old does not.
        return (dateDifference < (numMilliSecondsPerHour * 4));
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public static boolean isCanShowOpenAds() {
        // All three conditions must hold: an ad is cached, none is on screen, and the cached ad is
        // inside the four-hour window.
        return (appOpenAd != null && !isOpenShowingAd && isOpenAdsCanUse());
    }

    /**
     * Unlike in initOpenAds, callback is called here on every path without a null check, so it
     * must be non-null. It runs right away when the user is premium or nothing can show, and
     * otherwise once the ad is dismissed or fails to show.
     */
    public static void showOpenAds(Activity context, String vitri, final Callback callback) {
        Prefs prefs = new Prefs(context);
        if (prefs.getPremium()) {
            callback.callback();
        } else {
            if (isCanShowOpenAds()) {


                appOpenAd.setOnPaidEventListener(adValue -> {
                    try {
                        ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                        ExtensionsKt.LogFlurry(context, "OpenAds_"+vitri, adValue.getValueMicros(), adValue.getCurrencyCode());
                        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                        adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                        Adjust.trackAdRevenue(adRevenue);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A failed show clears the ad but, unlike a dismissal, does not start a
                        // reload.
                        appOpenAd = null;
                        callback.callback();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        isOpenShowingAd = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        context.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                        super.onAdDismissedFullScreenContent();
                        isOpenShowingAd = false;
                        OpenAds.appOpenAd = null;
                        // Reloads with no callback, so a later showOpenAds can find a fresh ad.
                        initOpenAds(context, null);
                        callback.callback();
                        InterAds.startDelay();


                    }
                });
                appOpenAd.show(context);
                // Applied right after show so the ad screen opens with these animations.
                context.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

            } else {
                callback.callback();
            }

        }

    }


}
