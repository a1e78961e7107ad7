// Stand-in for Google Mobile Ads (not served here): ads never load, so the app's no-ad paths run.
package com.google.ads.mediation.admob;

/** The AdMob network adapter; the app only uses its class as the key of its network extras. */
public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
