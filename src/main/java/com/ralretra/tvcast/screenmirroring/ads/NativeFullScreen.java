/*
 * Requests one native ad per call through AdLoader and renders it into the NativeAdView inside the
 * caller's R.id.native_ads layout. The loaded ad first gets a paid-event listener that reports
 * revenue under a name built from vitri, then bind fills the headline, body, call to action and
 * icon and registers those views with the NativeAdView. A failed load hides the whole layout. A
 * successful one only makes the inner ad_view visible and leaves the outer layout's visibility as
 * it is.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.tvcast.screenmirroring.R;
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.removetv.universal.tvremotecontrol.utils.ExtensionsKt;

/**
 * Loads a native ad into the full-screen layout (R.id.native_ads, which has no loading view) held
 * by the given view. The layout is hidden for premium users and when no ad loads.
 */
public class NativeFullScreen {
    private static final String NATIVE_FULL_ID = "YOUR_NATIVE_FULL_SCREEN_AD_UNIT_ID";

    public static void showNative(final Context context, final View view, final String vitri) {
        final View nativeAds = view.findViewById(R.id.native_ads);
        // Checked before the AdLoader is built, so premium users make no ad request.
        if (new Prefs(context).getPremium()) {
            nativeAds.setVisibility(View.GONE);
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_FULL_ID)
                .forNativeAd(nativeAd -> {
                    nativeAd.setOnPaidEventListener(adValue -> {
                        try {
                            ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                            ExtensionsKt.LogFlurry(context, "NativeFull_" + vitri, adValue.getValueMicros(), adValue.getCurrencyCode());
                            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                            // Micros to currency units: 250000 becomes 0.25.
                            adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                            Adjust.trackAdRevenue(adRevenue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    bind(nativeAds, nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        nativeAds.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void bind(View nativeAds, NativeAd nativeAd) {
        NativeAdView adView = nativeAds.findViewById(R.id.ad_view);
        // Made visible only once an ad is in hand. On a failed load the enclosing layout is hidden
        // instead.
        adView.setVisibility(View.VISIBLE);
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        // Each asset view is registered with the NativeAdView so the SDK treats taps on it as ad
        // clicks.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        // A missing text asset becomes an empty string, so a view never keeps text from an earlier
        // ad bound to the same layout.
        headline.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : "");
        body.setText(nativeAd.getBody() != null ? nativeAd.getBody() : "");
        callToAction.setText(nativeAd.getCallToAction() != null ? nativeAd.getCallToAction() : "");
        View cvIcon = adView.findViewById(R.id.cv_icon);
        // The whole cv_icon container is hidden when the ad has no icon image, so no empty frame
        // shows.
        if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
            cvIcon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            cvIcon.setVisibility(View.GONE);
        }
        // Called last, once every asset view is registered and filled, so the SDK receives the
        // complete layout.
        adView.setNativeAd(nativeAd);
    }
}
