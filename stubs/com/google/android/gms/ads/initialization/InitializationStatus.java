// Stand-in for Google Mobile Ads (not served here): ads never load, so the app's no-ad paths run.
package com.google.android.gms.ads.initialization;

/** The result of SDK initialization; the app reads nothing from it. */
public interface InitializationStatus {
}
