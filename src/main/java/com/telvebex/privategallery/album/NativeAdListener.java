package com.telvebex.privategallery.album;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgt;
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
 * One listener serves two roles chosen by type. Values 0 to 6 bind it to one gallery activity and
 * an ad unit id. Value 7 wraps a mediation adapter and forwards events to its
 * MediationNativeListener. The fields data and owner change meaning with type, so every cast below
 * must match the constructor that was used.
 */
public final class NativeAdListener extends AdListener implements zzi, zzg, zzf {
    public final int type;
    public final Object data;
    public final Object owner;

    /**
     * In mediation form type is always 7: data is the adapter, passed back with each forwarded
     * event, and owner is the listener that receives it.
     */
    public NativeAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.type = 7;
        this.data = abstractAdViewAdapter;
        this.owner = mediationNativeListener;
    }

    // type 0..6 selects which activity the owner is cast to
    public NativeAdListener(BaseAdActivity activity, String adUnitId, int type) {
        // The activity's class must match the chosen type, or the casts in onAdClicked and
        // onAdFailedToLoad throw ClassCastException. Any type outside 0 to 6 falls into the
        // mediation branches and fails there, because owner is not a MediationNativeListener.
        this.type = type;
        this.owner = activity;
        this.data = adUnitId;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // In activity modes a click reloads a native ad into that activity's nativeAdContainer
        // with the same ad unit id. Type 7 and any other value forward the click to the mediation
        // listener.
        switch (this.type) {
            case 0:
                super.onAdClicked();
                CategoryViewActivity categoryViewActivity = (CategoryViewActivity) this.owner;
                categoryViewActivity.loadNativeAd(categoryViewActivity.nativeAdContainer, (String) this.data);
                return;
            case 1:
                super.onAdClicked();
                FavouriteActivity favouriteActivity = (FavouriteActivity) this.owner;
                favouriteActivity.loadNativeAd(favouriteActivity.nativeAdContainer, (String) this.data);
                return;
            case 2:
                super.onAdClicked();
                MediaDisplayActivity mainActivityForFileType = (MediaDisplayActivity) this.owner;
                mainActivityForFileType.loadNativeAd(mainActivityForFileType.nativeAdContainer, (String) this.data);
                return;
            case 3:
                super.onAdClicked();
                ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.owner;
                showFolderItemActivity.loadNativeAd(showFolderItemActivity.nativeAdContainer, (String) this.data);
                return;
            case 4:
                super.onAdClicked();
                ShowPrivateDataActivity selectedPrivateFragmentActivity = (ShowPrivateDataActivity) this.owner;
                selectedPrivateFragmentActivity.loadNativeAd(selectedPrivateFragmentActivity.nativeAdContainer, (String) this.data);
                return;
            case 5:
                super.onAdClicked();
                StatusesActivity statusesActivity = (StatusesActivity) this.owner;
                statusesActivity.loadNativeAd(statusesActivity.nativeAdContainer, (String) this.data);
                return;
            case 6:
                super.onAdClicked();
                TrashActivity trashActivity = (TrashActivity) this.owner;
                trashActivity.loadNativeAd(trashActivity.nativeAdContainer, (String) this.data);
                return;
            default:
                ((MediationNativeListener) this.owner).onAdClicked((AbstractAdViewAdapter) this.data);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        // Only mediation mode forwards this event; activity modes use the base AdListener
        // implementation.
        switch (this.type) {
            case 7:
                ((MediationNativeListener) this.owner).onAdClosed((AbstractAdViewAdapter) this.data);
                return;
            default:
                super.onAdClosed();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failed load an activity shows the more-apps ad only when all of these hold: it
        // is not finishing, its remote flag is exactly the lowercase "yes", and moreapp_list is
        // non-null and non-empty. Cases 1, 3, 4 and 5 share Is_Show_Moreapp_Native_OnFailed, while
        // 0, 2 and 6 each read their own flag.
        switch (this.type) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                loadAdError.getCode();
                loadAdError.getMessage();
                CategoryViewActivity categoryViewActivity = (CategoryViewActivity) this.owner;
                // Because isFinishing is tested first, an activity that is closing never shows the
                // fallback, even when the flags allow it.
                if (!categoryViewActivity.isFinishing() && Globclass.Is_Show_Moreapp_Categoryact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    categoryViewActivity.showMoreAppAd();
                    return;
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes")) {
                    if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                        FavouriteActivity favouriteActivity = (FavouriteActivity) this.owner;
                        if (!favouriteActivity.isFinishing()) {
                            favouriteActivity.showMoreAppAd();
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
                if (!mainActivityForFileType.isFinishing() && Globclass.Is_Show_Moreapp_Mediaact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    mainActivityForFileType.showMoreAppAd();
                    return;
                }
                return;
            case 3:
                super.onAdFailedToLoad(loadAdError);
                if (Globclass.Is_Show_Moreapp_Native_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) this.owner;
                    if (!showFolderItemActivity.isFinishing()) {
                        showFolderItemActivity.showMoreAppAd();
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
                            statusesActivity.showMoreAppAd();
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
                if (!trashActivity.isFinishing() && Globclass.Is_Show_Moreapp_Trashact_OnFailed.equals("yes") && Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    trashActivity.showMoreAppAd();
                    return;
                }
                return;
            default:
                ((MediationNativeListener) this.owner).onAdFailedToLoad((AbstractAdViewAdapter) this.data, loadAdError);
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
        switch (this.type) {
            case 7:
                ((MediationNativeListener) this.owner).onAdImpression((AbstractAdViewAdapter) this.data);
                return;
            default:
                super.onAdImpression();
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        switch (this.type) {
            // In mediation mode nothing is reported here; zza reports the load together with the
            // mapped ad.
            case 7:
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        switch (this.type) {
            case 7:
                ((MediationNativeListener) this.owner).onAdOpened((AbstractAdViewAdapter) this.data);
                return;
            default:
                super.onAdOpened();
                return;
        }
    }

    @Override
    public void zza(UnifiedNativeAd unifiedNativeAd) {
        // Copies every asset of the loaded ad into a new mapper, then reports that mapper to the
        // mediation listener as the loaded ad.
        UnifiedNativeAdMapper mapper = new NativeAdMapperImpl();
        mapper.setHeadline(unifiedNativeAd.zzh());
        mapper.setImages(unifiedNativeAd.zzk());
        mapper.setBody(unifiedNativeAd.zzf());
        mapper.setIcon(unifiedNativeAd.zzb());
        mapper.setCallToAction(unifiedNativeAd.zzg());
        mapper.setAdvertiser(unifiedNativeAd.zze());
        mapper.setStarRating(unifiedNativeAd.zzc());
        mapper.setStore(unifiedNativeAd.zzj());
        mapper.setPrice(unifiedNativeAd.zzi());
        mapper.zzd(unifiedNativeAd.zzd());
        // Both flags are set to true, so impression and click recording are handled through the
        // mapper instead of by default.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) this.owner).onAdLoaded((AbstractAdViewAdapter) this.data, mapper);
    }

    /**
     * Like zza, this assumes the mediation constructor, because owner is cast to
     * MediationNativeListener.
     */
    @Override
    public void zzb(zzbgt templateAd, String str) {
        ((MediationNativeListener) this.owner).zze((AbstractAdViewAdapter) this.data, templateAd, str);
    }

    @Override
    public void zzc(zzbgt templateAd) {
        ((MediationNativeListener) this.owner).zzd((AbstractAdViewAdapter) this.data, templateAd);
    }
}
