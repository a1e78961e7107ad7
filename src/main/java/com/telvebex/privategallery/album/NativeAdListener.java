/*
 * Ties a Google Mobile Ads listener to one gallery screen and one ad unit id, with the type code
 * picking the screen. A click asks that screen to load a fresh native ad into its ad container. A
 * load failure may show the screen's more-apps banner instead, gated by a Globclass flag and a
 * non-empty Firebase_remote_confing_class.moreapp_list. Each callback calls the AdListener base
 * method first. Type codes outside 0 to 6 get only that base behaviour and no cast, and the
 * remaining callbacks have no per-type handling.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.place.CategoryViewActivity;

/**
 * Ad listener of the gallery activities: type 0 to 6 binds it to one activity and an ad unit id,
 * so every cast below must match the activity that was passed.
 */
public final class NativeAdListener extends AdListener {
    /**
     * Selects the branch in onAdClicked and onAdFailedToLoad: 0 CategoryViewActivity, 1
     * FavouriteActivity, 2 MediaDisplayActivity, 3 ShowFolderItemActivity, 4
     * ShowPrivateDataActivity, 5 StatusesActivity, 6 TrashActivity.
     */
    public final int type;
    /**
     * Ad unit id, cast back to String and reused unchanged for every reload.
     */
    public final Object data;
    /**
     * The screen the listener acts on; it is cast only inside branches 0 to 6.
     */
    public final Object owner;

    // type 0..6 selects which activity the owner is cast to
    public NativeAdListener(BaseActivity activity, String adUnitId, int type) {
        // The activity's class must match the chosen type, or the casts in onAdClicked and
        // onAdFailedToLoad throw ClassCastException.
        this.type = type;
        this.owner = activity;
        this.data = adUnitId;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // In activity modes a click reloads a native ad into that activity's native-ad frame
        // with the same ad unit id.
        switch (this.type) {
            // Example: type 0 reloads into CategoryViewActivity.adFrame. The other branches differ
            // only in the activity class and the container field they pass: adContainer, adFrame
            // or nativeAdContainer.
            case 0:
                super.onAdClicked();
                CategoryViewActivity categoryViewActivity = (CategoryViewActivity) this.owner;
                categoryViewActivity.loadNativeAd(categoryViewActivity.adFrame, (String) this.data);
                return;
            case 1:
                super.onAdClicked();
                FavouriteActivity favouriteActivity = (FavouriteActivity) this.owner;
                favouriteActivity.loadNativeAd(favouriteActivity.adContainer, (String) this.data);
                return;
            case 2:
                super.onAdClicked();
                MediaDisplayActivity mainActivityForFileType = (MediaDisplayActivity) this.owner;
                mainActivityForFileType.loadNativeAd(mainActivityForFileType.adFrame, (String) this.data);
                return;
            case 3:
                super.onAdClicked();
                ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.owner;
                showFolderItemActivity.loadNativeAd(showFolderItemActivity.adContainer, (String) this.data);
                return;
            case 4:
                super.onAdClicked();
                ShowPrivateDataActivity selectedPrivateFragmentActivity = (ShowPrivateDataActivity) this.owner;
                selectedPrivateFragmentActivity.loadNativeAd(selectedPrivateFragmentActivity.nativeAdContainer, (String) this.data);
                return;
            case 5:
                super.onAdClicked();
                StatusesActivity statusesActivity = (StatusesActivity) this.owner;
                statusesActivity.loadNativeAd(statusesActivity.adFrame, (String) this.data);
                return;
            case 6:
                super.onAdClicked();
                TrashActivity trashActivity = (TrashActivity) this.owner;
                trashActivity.loadNativeAd(trashActivity.adFrame, (String) this.data);
                return;
            // Unknown types do no cast, so a listener built with type 7 and any activity never
            // throws here.
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Activity modes use the base AdListener implementation.
        switch (this.type) {
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Each branch from 0 to 6 checks isFinishing, so the fallback is never shown on a screen
        // that is closing.
        switch (this.type) {
            // Branches 0, 2 and 6 cast the owner before testing the flags, so the cast runs on
            // every failure. Branches 1, 3, 4 and 5 cast only after the flag and list checks pass,
            // so a mismatched owner fails only then.
            case 0:
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                CategoryViewActivity categoryViewActivity = (CategoryViewActivity) this.owner;
                // Uses the screen-specific flag Is_Show_Moreapp_Categoryact_OnFailed and, unlike
                // the other branches, falls back to showNativeBanner.
                if (!categoryViewActivity.isFinishing() && Globclass.Is_Show_Moreapp_Categoryact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    categoryViewActivity.showNativeBanner();
                    return;
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                // Branches 1, 3, 4 and 5 share the Is_Show_Moreapp_Native_OnFailed flag. The
                // banner shows only when the flag equals "yes", the list exists with at least one
                // entry, and the screen is not finishing. Example: with the flag set to "no", the
                // branch returns after the base call whatever the list holds.
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes")) {
                    if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                        FavouriteActivity favouriteActivity = (FavouriteActivity) this.owner;
                        if (!favouriteActivity.isFinishing()) {
                            favouriteActivity.showMoreAppBanner();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                MediaDisplayActivity mainActivityForFileType = (MediaDisplayActivity) this.owner;
                // Gated by its own Is_Show_Moreapp_Mediaact_OnFailed flag rather than the shared
                // native one.
                if (!mainActivityForFileType.isFinishing() && Globclass.Is_Show_Moreapp_Mediaact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    mainActivityForFileType.showMoreAppBanner();
                    return;
                }
                return;
            case 3:
                super.onAdFailedToLoad(loadAdError);
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.owner;
                    if (!showFolderItemActivity.isFinishing()) {
                        showFolderItemActivity.showMoreAppBanner();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                super.onAdFailedToLoad(loadAdError);
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    ShowPrivateDataActivity selectedPrivateFragmentActivity = (ShowPrivateDataActivity) this.owner;
                    if (!selectedPrivateFragmentActivity.isFinishing()) {
                        // This screen's fallback is showMoreAppAd rather than showMoreAppBanner.
                        selectedPrivateFragmentActivity.showMoreAppAd();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                super.onAdFailedToLoad(loadAdError);
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes")) {
                    if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                        StatusesActivity statusesActivity = (StatusesActivity) this.owner;
                        if (!statusesActivity.isFinishing()) {
                            statusesActivity.showMoreAppBanner();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                TrashActivity trashActivity = (TrashActivity) this.owner;
                // Gated by Is_Show_Moreapp_Trashact_OnFailed; the flag must match "yes" exactly,
                // since equals is case-sensitive, for the banner to show.
                if (!trashActivity.isFinishing() && Globclass.Is_Show_Moreapp_Trashact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    trashActivity.showMoreAppBanner();
                    return;
                }
                return;
            default:
                super.onAdFailedToLoad(loadAdError);
                return;
        }
    }

    /**
     * Like onAdClosed, impression, load and open events take only the base behaviour for every
     * type.
     */
    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        switch (this.type) {
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        switch (this.type) {
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        switch (this.type) {
            default:
                super.onAdOpened();
                return;
        }
    }
}
