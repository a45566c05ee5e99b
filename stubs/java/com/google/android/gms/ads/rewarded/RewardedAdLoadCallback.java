package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads: callback of a rewarded ad load (this stand-in only fails). */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
