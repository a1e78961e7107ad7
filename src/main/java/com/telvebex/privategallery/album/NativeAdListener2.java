package com.telvebex.privategallery.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded native ad on a list screen (favourites, private files): fills the small native
 * layout (icon, headline, body, call to action) and puts it in the given ad frame in place of
 * whatever was there.
 */
public final class NativeAdListener2 implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout frameLayout;

    public NativeAdListener2(Activity activity, FrameLayout frameLayout) {
        this.activity = activity;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // With a null parent, the root layout params of the ad layout are dropped. addView then
        // gives the view the frame's default params.
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.small_google_native, (ViewGroup) null);
        // All four ids must exist in small_google_native. A missing one makes the matching getter
        // return null, and the code below throws.
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon removes its view; a missing body or call to action keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Bound after every asset view is registered, so clicks and impressions are tracked.
        adView.setNativeAd(nativeAd);
        // Two loads in a row leave only the second ad in the frame.
        this.frameLayout.removeAllViews();
        this.frameLayout.addView(adView);
    }
}
