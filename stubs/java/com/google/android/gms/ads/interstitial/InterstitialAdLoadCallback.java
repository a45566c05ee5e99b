package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for Google Mobile Ads: callback of an interstitial load (this stand-in only fails). */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
