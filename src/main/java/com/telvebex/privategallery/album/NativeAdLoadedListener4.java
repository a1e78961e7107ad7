package com.telvebex.privategallery.album;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;

/**
 * Shows the native banner of MediaDisplayActivity (create-album picker) through NativeAdListener2,
 * once the screen is still open. Load failures are handled by NativeAdListener (more-apps banner).
 */
public final class NativeAdLoadedListener4 implements NativeAd.OnNativeAdLoadedListener {
    public final MediaDisplayActivity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadedListener4(MediaDisplayActivity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Both checks are needed: a screen destroyed by a configuration change is destroyed but
        // not finishing.
        MediaDisplayActivity host = this.activity;
        // An ad that arrives after the screen closed has nowhere to go.
        if (host.isFinishing() || host.isDestroyed()) {
            // The frame keeps its previous content when the ad is dropped.
            return;
        }
        // The small native layout, filled as on the other list screens.
        new NativeAdListener2(host, this.frameLayout).onNativeAdLoaded(nativeAd);
    }
}
