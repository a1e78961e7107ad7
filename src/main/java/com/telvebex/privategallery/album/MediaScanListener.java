/*
 * Runs after the media scanner finishes with a changed file: it raises static refresh flags in
 * Utils and RefreshFlags so other screens reload their media, then does follow-up work for each
 * screen. Modes 0 and 1 expect an OpenImageActivity and adopt the renamed target as its current
 * file. Mode 1 also reloads folders, shows a success toast, notifies the search screen and closes
 * the viewer one second later. Any other mode expects an ImageEditorActivity, marks the change as
 * coming from the editor and reloads folders.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int mode;
    /**
     * Cast to OpenImageActivity in modes 0 and 1 and to ImageEditorActivity otherwise, so a
     * mismatched activity throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public MediaScanListener(AppCompatActivity appCompatActivity, int i) {
        this.mode = i;
        this.activity = appCompatActivity;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.mode) {
            case 0:
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((OpenImageActivity) this.activity).currentFile = ((OpenImageActivity) this.activity).targetFile;
                return;
            case 1:
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((OpenImageActivity) this.activity).currentFile = ((OpenImageActivity) this.activity).targetFile;
                MediaGettingHelper.getAllMediaFolders((OpenImageActivity) this.activity);
                ((OpenImageActivity) this.activity).runOnUiThread(() -> Toast.makeText(OpenImageActivity.instance, OpenImageActivity.instance.getString(R.string.txt_rename_success), 0).show());
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // DelayedActivityRefresh mode 1 finishes the activity after 1000 ms, while the
                // short toast is still on screen.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActivityRefresh((OpenImageActivity) this.activity, 1), 1000L);
                return;
            default:
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshfavouriteItem = true;
                // Unlike the rename branches, this leaves isCallRefrshSearcItem and
                // RefreshFlags.needsRefresh untouched and sets fromEdit instead.
                Utils.fromEdit = true;
                MediaGettingHelper.getAllMediaFolders((ImageEditorActivity) this.activity);
                return;
        }
    }
}
