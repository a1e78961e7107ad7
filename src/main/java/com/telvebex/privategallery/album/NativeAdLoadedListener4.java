package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;

/**
 * Shows the native banner of MediaDisplayActivity (create-album picker): the loaded ad is bound
 * into a small_google_native view that replaces whatever the frame held. Load failures are
 * handled by NativeAdListener (more-apps banner).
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
        MediaDisplayActivity host = this.activity;
        // An ad that arrives after the screen closed has nowhere to go.
        if (host.isFinishing() || host.isDestroyed()) {
            return;
        }
        NativeAdView nativeAdView = (NativeAdView) host.getLayoutInflater().inflate(R.layout.small_google_native, (ViewGroup) null);
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon frees its space; a missing body or button keeps it, so the row does not
        // shift (the same rule as NativeAdLoadedListener3).
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Bound last, once every asset view is registered.
        nativeAdView.setNativeAd(nativeAd);
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(nativeAdView);
    }
}
