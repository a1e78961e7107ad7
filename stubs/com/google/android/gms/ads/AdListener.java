// Stand-in for Google Mobile Ads (not served here): ads never load, so the app's no-ad paths run.
package com.google.android.gms.ads;

/** Callbacks about an ad's lifecycle; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
