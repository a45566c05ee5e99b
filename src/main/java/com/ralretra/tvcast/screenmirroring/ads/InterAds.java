/*
 * Keeps at most one loaded interstitial in a static field. loadInterAds fills it, and showAdsBreak
 * takes it out, shows it and starts the next load as soon as the ad closes or fails to show. The
 * cooldown is the timestamp in lastAdClosed, which startDelay sets. Every path through
 * showAdsBreak ends in the caller's callback, so the caller's flow goes on whether or not an ad
 * appears.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.tvcast.screenmirroring.cast.utils.Common;
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.removetv.universal.tvremotecontrol.utils.ExtensionsKt;

/**
 * Caches one interstitial ad in static state and shows it at ad breaks. After any full-screen ad
 * closes, breaks are skipped for Common.delay_inter milliseconds.
 */
public class InterAds {
    private static final String INTER_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Null means nothing is cached. showAdsBreak clears it before showing because an interstitial
     * object can be shown only once.
     */
    private static InterstitialAd interstitialAd = null;

    /**
     * Epoch millis when the last full-screen ad closed, 0 until then.
     */
    private static long lastAdClosed = 0;

    /**
     * Starts the cooldown during which ad breaks show nothing.
     */
    public static void startDelay() {
        lastAdClosed = System.currentTimeMillis();
    }

    private static boolean isInDelay() {
        // Example: if delay_inter is 30000 and an ad closed at t=100000, a break at t=120000 gives
        // 20000 < 30000 and is skipped. Before any close, lastAdClosed is 0, so the difference is
        // the whole epoch time and no break is skipped.
        return System.currentTimeMillis() - lastAdClosed < Common.INSTANCE.getDelay_inter();
    }

    /**
     * Ensures an ad is cached. The nullable callback runs at once for premium users or when an ad
     * is already cached; otherwise it runs after the load succeeds or fails.
     */
    public static void loadInterAds(Context context, final Callback callback) {
        // A cached ad is never replaced, so repeated calls while one is held make no new request.
        if (new Prefs(context).getPremium() || interstitialAd != null) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }
        InterstitialAd.load(context, INTER_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                if (callback != null) {
                    callback.callback();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Left empty, so the next showAdsBreak starts a fresh load instead of showing.
                interstitialAd = null;
                if (callback != null) {
                    callback.callback();
                }
            }
        });
    }

    /**
     * An ad break: the callback runs exactly once, at once for premium users, during the cooldown
     * or when no ad is cached (a load is then started for the next break), or after the shown ad
     * closes or fails to show.
     */
    public static void showAdsBreak(final Activity activity, final String vitri, final Callback callback) {
        if (new Prefs(activity).getPremium() || isInDelay()) {
            callback.callback();
            return;
        }
        if (interstitialAd == null) {
            // With a null callback this load only refills the cache, and the caller continues at
            // once without waiting for it.
            loadInterAds(activity, null);
            callback.callback();
            return;
        }
        InterstitialAd ad = interstitialAd;
        // Taken out before show, so a second break during this ad can't reuse the same object. The
        // dismiss or failure callback below starts the reload.
        interstitialAd = null;
        ad.setOnPaidEventListener(adValue -> {
            try {
                ExtensionsKt.initROAS(activity, adValue.getValueMicros(), adValue.getCurrencyCode());
                ExtensionsKt.LogFlurry(activity, "Inter_" + vitri, adValue.getValueMicros(), adValue.getCurrencyCode());
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // valueMicros is in millionths of the currency unit: 1500000 becomes 1.5.
                adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                loadInterAds(activity, null);
                callback.callback();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The cooldown starts only on dismissal. A failed show leaves the next break free
                // to try again.
                startDelay();
                loadInterAds(activity, null);
                callback.callback();
            }
        });
        ad.show(activity);
    }
}
