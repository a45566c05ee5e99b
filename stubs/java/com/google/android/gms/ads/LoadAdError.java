package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads: the error a failed load reports. {@link #postNoFill} is how
 * every load of this stand-in ends: the "no fill" error is delivered on the main looper, never an ad.
 */
public class LoadAdError extends AdError {
    private static final String DOMAIN = "com.google.android.gms.ads";

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in only: posts {@code report} with a "no fill" error to the main looper. */
    public static void postNoFill(String adUnitId, final Report report) {
        Log.i("Ads", "no fill for " + adUnitId);
        final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> report.failed(error));
    }

    /** Stand-in only: receives the "no fill" error. */
    public interface Report {
        void failed(LoadAdError error);
    }
}
