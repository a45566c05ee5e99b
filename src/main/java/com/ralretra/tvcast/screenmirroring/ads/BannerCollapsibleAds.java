/*
 * Hands straight to BannerSmallAds.loadBanner, so the request is the same BANNER-size AdView in
 * the same frame; only the ad unit id passed in differs.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.app.Activity;

/**
 * Loads a collapsible banner into the activity's R.id.fl_banner. The frame is hidden for premium users
 * and when no banner loads.
 */
public class BannerCollapsibleAds {
    private static final String BANNER_ID = "YOUR_COLLAPSIBLE_BANNER_AD_UNIT_ID";

    public static void loadBannerAds(final Activity activity, final String vitri) {
        BannerSmallAds.loadBanner(activity, BANNER_ID);
    }
}
