/*
 * Listens for Google Mobile Ads events on MainActivity's native ads, with mode choosing between
 * the exit-dialog ad and the main screen's small ad. A click triggers loading a fresh ad for the
 * same placement string. A failed load falls back to one of the activity's more-apps ads when
 * remote settings allow it.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MainAdListener extends AdListener {

    public final MainActivity activity;
    public final String adPlacement;
    /**
     * Mode 0 selects the exit-dialog ad; any other value selects the main screen's small ad.
     */
    public final int mode;

    public MainAdListener(MainActivity instance, String str, int i) {
        this.mode = i;
        this.activity = instance;
        this.adPlacement = str;
    }

    @Override
    public final void onAdClicked() {
        String str = this.adPlacement;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            // A click on the exit ad loads a fresh exit ad for the same placement.
            case 0:
                super.onAdClicked();
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.loadExitNativeAd(str);
                return;
            // Other modes reload the small native ad into adContainerSmall with the same
            // placement.
            default:
                super.onAdClicked();
                mainActivity.loadNativeAd(mainActivity.adContainerSmall, str);

        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                MainActivity mainActivity = this.activity;
                // The more-apps fallback runs only while the activity is not finishing, the remote
                // flag equals "yes" exactly (case-sensitive), and moreapp_list holds at least one
                // entry.
                if (!mainActivity.isFinishing() && Globclass.Is_Show_Moreapp_Exitdialog_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    mainActivity.loadMoreAppNativeAd();
                    return;
                }
                return;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                MainActivity mainActivity = this.activity;
                // The main-screen ad uses its own flag, Is_Show_Moreapp_Mainact_OnFailed, and
                // falls back to loadNativeBannerAd() instead.
                if (!mainActivity.isFinishing() && Globclass.Is_Show_Moreapp_Mainact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    mainActivity.loadNativeBannerAd();
                    return;
                }
                return;
            }
        }
    }
}
