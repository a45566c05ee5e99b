package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads: listener of an ad's paid event. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
