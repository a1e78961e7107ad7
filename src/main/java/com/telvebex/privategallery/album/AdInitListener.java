/*
 * Reacts to the end of Mobile Ads SDK initialization for one of two screens, chosen by variant.
 * Variant 0 treats target as a CallViewActivity: it sizes the ad panel to a fifth of the display
 * height, swaps which views are shown, then asks the activity to load a native ad. Any other
 * variant treats target as a SplashActivity and may preload the language screen's native ad. The
 * cast depends only on variant, so a mismatched pair throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import kotlin.jvm.internal.Intrinsics;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final int variant;
    public final BaseActivity target;

    public AdInitListener(BaseActivity baseActivity, int i) {
        this.variant = i;
        this.target = baseActivity;
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.variant) {
            case 0:
                CallViewActivity callViewActivity = (CallViewActivity) this.target;
                int i = CallViewActivity.START_POSITION;
                Intrinsics.checkNotNullParameter(callViewActivity, "this$0");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                callViewActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                callViewActivity.currentPosition = displayMetrics.heightPixels;
                ViewGroup.LayoutParams layoutParams = callViewActivity.getBinding().panelLayout2.getLayoutParams();
                // Integer division: a 2400 px tall display gives a 480 px panel, and any remainder
                // is dropped.
                layoutParams.height = callViewActivity.currentPosition / 5;
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the panel spans its parent's
                // width.
                layoutParams.width = -1;
                callViewActivity.getBinding().panelLayout2.setLayoutParams(layoutParams);
                // 8 is View.GONE and 0 is View.VISIBLE. frameSlot4 and spacer leave the layout and
                // the resized panel appears before the ad request starts.
                callViewActivity.getBinding().frameSlot4.setVisibility(8);
                callViewActivity.getBinding().panelLayout2.setVisibility(0);
                callViewActivity.getBinding().spacer.setVisibility(8);
                callViewActivity.loadNativeAd(callViewActivity, callViewActivity.getBinding().textSlot4, callViewActivity.getBinding().frameSlot2);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                boolean z = SplashActivity.pausedOnce;
                splashActivity.getClass();
                // The preload happens only when the stored isFirstTimeAppLaunch flag reads false
                // and Is_Show_only_Moreapp_Language is not "yes". Otherwise the method returns
                // without logging.
                if (!Utils.getInstance().GetBoolean(splashActivity, "isFirstTimeAppLaunch") && !Globclass.Is_Show_only_Moreapp_Language.equals("yes")) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_call_From_splash");
                    // Either the big or the small native flag being "yes" leads to the same
                    // loadNativeAd call. With neither set, the event is still logged but nothing
                    // is loaded.
                    if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                        SetLanguageActivity.loadNativeAd(splashActivity, Globclass.LANGUAGE_NATIVE_ADS);
                        return;
                    } else if (Globclass.Is_Show_Small_Native_Language.equals("yes")) {
                        SetLanguageActivity.loadNativeAd(splashActivity, Globclass.LANGUAGE_NATIVE_ADS);
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
