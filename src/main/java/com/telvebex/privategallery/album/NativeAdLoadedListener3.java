/*
 * Puts a loaded Google Mobile Ads native ad into an inflated google_native layout and shows it in
 * MainActivity.adBigUnused. It hides the activity's spaceText, registers the icon, headline, body,
 * media and call-to-action views with the NativeAdView, sizes the media view from the screen
 * height, and copies each ad asset into its view. Only then does it bind the ad and replace
 * whatever the container held.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telvebex.privategallery.album.activity.MainActivity;

public final class NativeAdLoadedListener3 implements NativeAd.OnNativeAdLoadedListener {
    public final MainActivity activity;

    public NativeAdLoadedListener3(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        MainActivity mainActivity = this.activity;
        mainActivity.spaceText.setVisibility(View.GONE);
        LayoutInflater layoutInflater = mainActivity.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.google_native, (ViewGroup) null);
        NativeAdView nativeAdView = (NativeAdView) inflate.findViewById(R.id.native_ads);
        mainActivity.getClass();
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.appinstall_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.appinstall_headline1));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.appinstall_body));
        MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Media height is one sixth of screenHeight with a floor of 250 px. A screenHeight of 1920
        // gives 320, while 1200 gives 200, which is raised to 250. The width of -1 fills the
        // parent.
        int i = mainActivity.screenHeight / 6;
        if (i > 250) {
            layoutParams.height = i;
        } else {
            layoutParams.height = 250;
        }
        layoutParams.width = -1;
        mediaView.setLayoutParams(layoutParams);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.appinstall_call_to_action));
        // A missing icon removes its view from layout with GONE, while a missing body or call to
        // action only makes that view INVISIBLE, so its space is kept.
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
        // setNativeAd comes after every asset view is filled. removeAllViews then keeps a single
        // ad in the container each time another ad loads.
        nativeAdView.setNativeAd(nativeAd);
        mainActivity.adBigUnused.removeAllViews();
        mainActivity.adBigUnused.addView(inflate);
    }
}
