package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;

/**
 * Runs after the scanner indexes a renamed file. It raises the refresh flags, adopts targetFile,
 * moves the favourite mark, and schedules a follow-up.
 */
public class PlaceRenameScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PlacePreviewActivity activity;
    public final File targetFile;

    public PlaceRenameScanListener(PlacePreviewActivity activity, File targetFile) {
        this.activity = activity;
        this.targetFile = targetFile;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        PlacePreviewActivity instance = PlacePreviewActivity.instance;
        Utils.isCallRefrshFolderItem = true;
        Utils.isCallRefrshphotofragment = true;
        Utils.isCallRefrshSearcItem = true;
        Utils.isCallRefrshfavouriteItem = true;
        RefreshFlags.needsRefresh = true;
        activity.currentFile = activity.targetFile;
        // Carry the favourite mark over from the old path to the renamed one
        if (activity.databaseHelper.doesFavoriteExist(activity.sourceFile.getAbsolutePath())) {
            activity.databaseHelper.removeFromFavorites(activity.sourceFile.getAbsolutePath());
            // The star is shown filled because the renamed file stays a favourite.
            activity.runOnUiThread(() -> CommonHelper.setPlaceImageFromResource(activity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav));
            activity.addToFavorites(activity.targetFile);
        }

        PlacePreviewActivity.loadAllMediaFolders();
        activity.runOnUiThread(() -> Toast.makeText(PlacePreviewActivity.instance, PlacePreviewActivity.instance.getString(R.string.txt_rename_success), Toast.LENGTH_SHORT).show());
        SearchActivity.searchHandler.sendEmptyMessage(1);

        // The follow-up runs on the main thread one second later with targetFile.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable2(18,activity,targetFile,false), 1000);

    }
}
