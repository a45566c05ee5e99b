package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: events of a shown full-screen ad (never shown here). */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
