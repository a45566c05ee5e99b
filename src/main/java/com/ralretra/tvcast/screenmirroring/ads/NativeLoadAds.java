/*
 * Loads native ads, caches them in a static list and renders the newest one into a layout that
 * holds the native ad views. loadAndShowNative loads and renders in one step, while loadNative
 * only preloads. showNative renders the last cached ad and then starts a preload, so a later call
 * has a newer ad. dropOldAds runs before each insert, so destroyed ads leave the list before a new
 * one joins it. Loaded and rendered ads report paid revenue through initROAS, LogFlurry and
 * Adjust. Premium users get the container hidden instead of an ad.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.tvcast.screenmirroring.R;
import com.ralretra.tvcast.screenmirroring.cast.utils.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.removetv.universal.tvremotecontrol.utils.ExtensionsKt;

import java.util.ArrayList;

public class NativeLoadAds {
    private static final String NATIVE_TEST_ID = "ca-app-pub-3940256099942544/2247696110";
    private static final String NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID";

    /**
     * Entries are appended here, older ones dropped by dropOldAds, and showNative always reads the
     * last one, so the most recent load wins.
     */
    private static final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Loads one native ad and renders it into view when it arrives. The callback runs on both
     * success and failure, so callers can end a loading state either way.
     */
    public static  void  loadAndShowNative(final Context context, final View view, final String vitri, final Callback callback) {
        // Success is handled by the native-ad listener and failure by the AdListener. No premium
        // check happens here, so the request is made even for premium users, whose container
        // showNative then hides.
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Signals the caller before the ad is stored or rendered.
                        callback.callback();
                        dropOldAds();
                        // Appended last so showNative, which reads the final index, picks up
                        // exactly this ad.
                        nativeAds.add(nativeAd);
                        // Renders from the list rather than from nativeAd directly. Premium
                        // users still get the container hidden inside showNative.
                        showNative(context, view, vitri);
                        // Set after showNative returns, so it replaces the listener showNative put
                        // on this same ad. Both listeners report under "Native_" plus vitri.
                        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                try {
                                    ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                                    ExtensionsKt.LogFlurry(context, "Native_"+vitri, adValue.getValueMicros(), adValue.getCurrencyCode());
                                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                                    // Converts micros to currency units: 2,500,000 micros becomes
                                    // 2.5 in the ad's currency code.
                                    adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                                    Adjust.trackAdRevenue(adRevenue);

                                } catch (Exception e) {
                                    // Tracking exceptions are printed and swallowed so they do not
                                    // propagate into the ad SDK's callback.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }

                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On failure the caller is still released, but nothing is added to the
                        // list and the view is left as it was.
                        callback.callback();
                    }
                })
                .build();
        // load the ad on a background thread
        new Thread(() -> {
            adLoader.loadAd(getAdRequest());
        }).start();


    }

    /**
     * Preloads one ad into the list without rendering it, and premium users make no request at
     * all. showNative calls this after every render, so the list is refilled for the next screen.
     */
    public static void loadNative(final Context context) {
        Prefs prefs = new Prefs(context);
        if (prefs.getPremium()) {

        } else {

            AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // Uses the same trim-then-append order as the show path, so the next
                            // showNative renders this ad.
                            dropOldAds();
                            nativeAds.add(nativeAd);
                        }
                    })
                    .build();
            // load the ad on a background thread
            new Thread(() -> {
                adLoader.loadAd(getAdRequest());
            }).start();
        }
    }

    /**
     * Renders the newest cached ad into view. The view must contain native_ads, loading and
     * ad_view with its asset ids, because each lookup is dereferenced without a null check. With
     * an empty list the container is only hidden and no load starts.
     */
    public static void showNative(final Context context, final View view, final String vitri) {
        Prefs prefs = new Prefs(context);
        if (prefs.getPremium()) {
            // no ads for premium users
            view.findViewById(R.id.native_ads).setVisibility(View.GONE);
        } else {
            if (nativeAds.size() == 0) {
                view.findViewById(R.id.native_ads).setVisibility(View.GONE);
            } else {

                // Reads the ad without removing it, so the same ad is rendered again until a newer
                // one is appended.
                NativeAd nativeAd = nativeAds.get(nativeAds.size() - 1);

                nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        try {
                            ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                            ExtensionsKt.LogFlurry(context, "Native_" + vitri, adValue.getValueMicros(), adValue.getCurrencyCode());
                            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                            adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                            Adjust.trackAdRevenue(adRevenue);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Starts the next preload. When it lands it becomes the last entry, and the ad
                // rendered here is destroyed only after a second, newer ad is added.
                loadNative(context);
                // Hides the placeholder and reveals the ad container before the assets are bound.
                view.findViewById(R.id.loading).setVisibility(View.GONE);
                NativeAdView adView = view.findViewById(R.id.native_ads).findViewById(R.id.ad_view);
                adView.setVisibility(View.VISIBLE);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                TextView headline = adView.findViewById(R.id.ad_headline);
                TextView body = adView.findViewById(R.id.ad_body);
                TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
                ImageView icon = adView.findViewById(R.id.ad_icon);
                adView.setMediaView(mediaView);

                // Register the view used for each individual asset.
                adView.setHeadlineView(headline);
                adView.setBodyView(body);
                adView.setCallToActionView(callToAction);
                adView.setIconView(icon);
                // Populate the Native Ad view with the Native Ad assets.
                headline.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : "");
                body.setText(nativeAd.getBody() != null ? nativeAd.getBody() : "");
                callToAction.setText(nativeAd.getCallToAction() != null ? nativeAd.getCallToAction() : "");
                CardView cvIcon = adView.findViewById(R.id.cv_icon);
                // Some assets are not guaranteed to be in every NativeAd.
                if (nativeAd.getIcon() != null) {
                    if (nativeAd.getIcon().getDrawable() != null) {
                        cvIcon.setVisibility(View.VISIBLE);
                        icon.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } else if (nativeAd.getIcon().getUri() != null) {
                        cvIcon.setVisibility(View.VISIBLE);
                        icon.setImageURI(nativeAd.getIcon().getUri());
                    } else {
                        cvIcon.setVisibility(View.GONE);
                    }
                } else {
                    cvIcon.setVisibility(View.GONE);
                }
                // Called last, after every asset view is registered and filled, so the ad is bound
                // to the complete layout.
                adView.setNativeAd(nativeAd);


            }
        }

    }

    /**
     * Destroys all but the newest ad, which the screen shown last may still render, so the list
     * holds at most that one and the ad being added.
     */
    private static void dropOldAds() {
        while (nativeAds.size() > 1) {
            // Removes from the front, oldest first, and destroys each removed ad to release it.
            nativeAds.remove(0).destroy();
        }
    }

    /**
     * A plain request with no extras, built fresh for each load.
     */
    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

}
