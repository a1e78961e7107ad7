package com.telvebex.privategallery.album;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvebex.privategallery.album.activity.CallViewActivity;

/**
 * Shows the call screen's native ad through NativeAdListener2, once the screen is still open.
 * AdLoaderListener (same four arguments) hides the text.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TextView textView;
    public final CallViewActivity callViewActivity;
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdLoadedListener(TextView textView, CallViewActivity callViewActivity, Activity activity, FrameLayout frameLayout) {
        this.textView = textView;
        this.callViewActivity = callViewActivity;
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // This checks isDestroyed as well as isFinishing, because a screen torn down for a
        // rotation is not finishing but can no longer host views.
        Activity host = this.activity;
        // An ad that arrives after the screen closed has nowhere to go.
        if (host.isFinishing() || host.isDestroyed()) {
            // The late ad is dropped, and the frame keeps whatever it showed.
            return;
        }
        // The small native layout, filled as on the other list screens.
        new NativeAdListener2(host, this.frameLayout).onNativeAdLoaded(nativeAd);
    }
}
