/*
 * Each call creates a fresh AdView and requests an ad for it, and the view enters the activity's
 * banner frame only once an ad has arrived. Both entry points funnel into loadBanner, which reads
 * the premium flag from Prefs on every call.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralretra.tvcast.screenmirroring.R;
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a small banner into the activity's R.id.fl_banner. The frame is hidden for premium users
 * and when no banner loads.
 */
public class BannerSmallAds {
    private static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";

    public static void loadBannerAds(final Activity activity, final String vitri) {
        loadBanner(activity, BANNER_ID);
    }

    /** Shared with BannerCollapsibleAds, which differs only in its ad unit. */
    static void loadBanner(final Activity activity, final String adUnitId) {
        final FrameLayout flBanner = activity.findViewById(R.id.fl_banner);
        // Checked before any AdView exists, so premium users cause no ad request at all.
        if (new Prefs(activity).getPremium()) {
            flBanner.setVisibility(View.GONE);
            return;
        }
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // AdView calls onAdLoaded again on each refresh, and clearing the frame first
                // keeps the same view from being added to it twice.
                flBanner.removeAllViews();
                flBanner.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Nothing in this class makes the frame visible again afterwards.
                flBanner.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
