package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: listener of banner and native loads (this stand-in only fails). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
