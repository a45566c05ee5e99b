/*
 * Keeps at most one rewarded ad in static state, loads it on demand and shows it, and reports
 * through isSuccess whether the user earned the reward. loadRewards starts a load only when none
 * is in flight and none is cached. showRewards shows the cached ad, or starts a load if there is
 * none. Each end of a show clears the cached ad, calls Dismiss on the caller's RewardCallback and
 * loads the next ad.
 */
package com.ralretra.tvcast.screenmirroring.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.removetv.universal.tvremotecontrol.utils.ExtensionsKt;

public class RewardAds {
    private static final String REWARD_TEST_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final String REWARD_ID = "YOUR_REWARDED_AD_UNIT_ID";

    private static RewardedAd mRewardedAd = null;
    /**
     * Set before the load request and cleared in both load callbacks, so a repeated call cannot
     * start a second load.
     */
    private static boolean isLoading = false;

    /**
     * True only between the show and its dismissal or failed show.
     */
    private static boolean isShowing = false;

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * Reset at the start of each showRewards, so it reflects only the latest show.
     */
    private static boolean isSuccess = false;

    public static boolean isSuccess() {
        return isSuccess;
    }

    public static void loadRewards(final Activity activity) {
        if (isCanLoadAds()) {
            isLoading = true;
            RewardedAd.load(activity, REWARD_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    mRewardedAd = null;
                    isLoading = false;
                }

                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    mRewardedAd = rewardedAd;
                    isLoading = false;

                    // The cached ad can outlive the screen that loaded it, so its listener holds
                    // only the application context.
                    final Context app = activity.getApplicationContext();
                    rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            try {
                                ExtensionsKt.initROAS(app, adValue.getValueMicros(), adValue.getCurrencyCode());
                                ExtensionsKt.LogFlurry(app, "Reward", adValue.getValueMicros(), adValue.getCurrencyCode());
                                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                                adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                                Adjust.trackAdRevenue(adRevenue);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });
        }
    }

    private static boolean isCanLoadAds() {
        if (isLoading) {
            return false;
        } else return mRewardedAd == null;
    }

    /**
     * With no cached ad this only starts a load and never calls callback, so the caller gets no
     * Dismiss in that case.
     */
    public static void showRewards(final Activity activity, final RewardCallback callback) {
        isSuccess = false;

        if (mRewardedAd != null) {

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // A click also counts as success, the same as an earned reward.
                    isSuccess = true;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    isShowing = false;
                    mRewardedAd = null;
                    callback.Dismiss();
                    InterAds.startDelay();
                    // Preloads the next ad; isCanLoadAds passes because mRewardedAd was just
                    // cleared.
                    loadRewards(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    isShowing = false;

                    mRewardedAd = null;
                    callback.Dismiss();
                    // Reloads after a failed show as well, so a later showRewards has another ad
                    // to try.
                    loadRewards(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowing = true;

                }
            });
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    isSuccess = true;
                }
            });
        } else {
            loadRewards(activity);
        }

    }
}
