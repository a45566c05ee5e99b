package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: callback of a full-screen ad load (this stand-in only fails). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
