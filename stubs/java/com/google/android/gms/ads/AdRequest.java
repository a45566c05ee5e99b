package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served by Maven Central): an ad request. There is no ad
 * server here; every load made with a request ends in "no fill" ({@link #ERROR_CODE_NO_FILL}).
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
