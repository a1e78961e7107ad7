/*
 * Receives media-scanner completion callbacks and routes each one by the type fixed at
 * construction. Types 0, 1 and 2 pass the scanned path and uri to the copy, move-source and
 * move-renamed handlers in GalleryHelperMethod. The remaining types make no call. One listener
 * instance serves one kind of scan, so callers create a separate instance per type.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class RefreshScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Set once by the creator and never changed; any value outside 0 to 9 falls through to the
     * default branch.
     */
    public final int type;

    private final void logScan(String str, Uri uri) {
    }

    public RefreshScanListener(int i) {
        this.type = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.type) {
            case 0:
                GalleryHelperMethod.onCopyFilePrivateScanned(path, uri);
                return;
            case 1:
                GalleryHelperMethod.onMoveFileSourceScanned(path, uri);
                return;
            case 2:
                GalleryHelperMethod.onMoveFileRenamedScanned(path, uri);
                return;
            case 3:
                MediaDisplayActivity mediaDisplayActivity = MediaDisplayActivity.instance;
                return;
            case 4:
                OpenImageActivity openImageActivity = OpenImageActivity.instance;
                return;
            case 5:
                return;
            case 6:
                SimpleExoPlayer player = OpenVideoActivity.player;
                return;
            case 7:
                PlacePreviewActivity placePreviewActivity = PlacePreviewActivity.instance;
                return;
            case 8:
                PreviewActivity previewActivity = PreviewActivity.activeInstance;
                return;
            case 9:
                TrashPreviewBinding privateViewBinding = PrivateViewActivity.binding;
                return;
            default:
                Handler handler = ShowPrivateDataActivity.handler;
                return;
        }
    }
}
