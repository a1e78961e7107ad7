// Stand-in for Google Mobile Ads (not served here): ads never load, so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The error a failed ad load reports. Every load in this stand-in fails with NO_FILL. */
public class LoadAdError extends AdError {
    /** The error code the SDK reports when no ad is available for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer every request gets here: no ad to show. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs a load result on the main looper later, as the SDK delivers its callbacks. */
    static void postToMain(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }
}
