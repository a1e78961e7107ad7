/*
 * Handles three click actions on a PlacePreviewActivity, chosen by the mode given at construction.
 * Mode 0 opens CropActivity for the media item at the activity's current position. Mode 1 builds
 * and shows a bottom-sheet dialog with that item's resolution, last-modified time, name, path and
 * size. Any other mode toggles the current file's favourite entry in the activity's database
 * helper and swaps the star icon. Every action reads the activity's mediaList, currentPosition or
 * currentFile, so these must already refer to the item on screen when the click arrives.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;

public final class PreviewClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is crop, 1 is the details sheet, and any other value is the
     * favourite toggle.
     */
    public final int mode;

    public PreviewClickListener2(PlacePreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final PlacePreviewActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // An empty list has no item at currentPosition, so the crop screen opens only when
                // the list holds at least one item.
                if (activity.mediaList.size() != 0) {
                    Intent intent = new Intent(activity, CropActivity.class);
                    intent.putExtra("path", ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());

                    intent.putExtra("from", activity.fromSource);
                    activity.startActivity(intent);
                }
                return;
            case 1:
                // Runs before the layout is inflated below, so whatever it applies with savedState
                // is already in place when the sheet's views are created.
                activity.applyLanguage(activity.savedState);
                StatusShowBinding statusShowBinding = StatusShowBinding.inflate(activity.getLayoutInflater());
                // A new dialog is built on every click and stored on the activity, replacing any
                // dialog held earlier in moreOptionsDialog.
                activity.moreOptionsDialog = new BottomSheetDialog(activity, R.style.TransparentDialog);
                activity.moreOptionsDialog.setContentView(statusShowBinding.rootView);
                activity.moreOptionsDialog.setCancelable(true);
                activity.moreOptionsDialog.setCanceledOnTouchOutside(true);
                activity.moreOptionsDialog.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(activity.moreOptionsDialog.getWindow(), 0);
                activity.moreOptionsDialog.getWindow().setLayout(-1, -2);
                // The sheet is shown before its text fields are filled; the setText calls further
                // down still update the views it is already displaying.
                if (!activity.moreOptionsDialog.isShowing()) {
                    activity.moreOptionsDialog.show();
                }
                String mimeType = ((MediaModel) activity.mediaList.get(activity.currentPosition)).getMimeType();
                    // A null MIME type, or any type not starting with "video/", is treated as an
                    // image and measured from the image file. Only video types go through
                    // MediaMetadataRetriever.
                    if (mimeType == null || !mimeType.startsWith("video/")) {
                        // The image width and height go to calculateMegapixels, and the formatted
                        // result is appended in parentheses after the resolution string.
                        Size size = Utils.getImageResolution(activity.currentFile.getAbsolutePath());
                        int width = size.getWidth();
                        int height = size.getHeight();
                        String megapixels = Utils.formatMegapixels(Utils.calculateMegapixels(width, height));
                        ((TextView) statusShowBinding.tvResolution).setText(activity.getString(R.string.resolution_val, new Object[]{String.valueOf(width), String.valueOf(height)}) + " (" + megapixels + ")");
                    }else{
                        // For a video whose file no longer exists, tvResolution is not written at
                        // all and keeps its layout text.
                        File file = new File(activity.currentFile.getAbsolutePath());
                        if (file.exists()) {
                            try{
                                // An exception from the megapixel calculation, from opening the
                                // retriever or from parsing the width reaches the outermost catch,
                                // which shows 0 by 0.
                                double megapixels2 = Utils.calculateVideoMegapixels(activity.currentFile.getAbsolutePath());
                                String formattedMegapixels = Utils.formatMegapixels(megapixels2);
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(activity.currentFile.getAbsolutePath());
                                // keys 18 and 19 are the video width and height
                                int width2 = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                                // If reading or parsing the height fails, the exception is only
                                // logged and the resolution text stays unset.
                                try{
                                    int height2 = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                                    // Released once both dimensions are read and before the text
                                    // is built.
                                    mediaMetadataRetriever.release();
                                    try{
                                        ((TextView) statusShowBinding.tvResolution).setText(activity.getString(R.string.resolution_val, new Object[]{String.valueOf(width2), String.valueOf(height2)}) + " (" + formattedMegapixels + ")");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        ((TextView) statusShowBinding.tvResolution).setText(activity.getString(R.string.resolution_val, new Object[]{"0", "0"}));
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                ((TextView) statusShowBinding.tvResolution).setText(activity.getString(R.string.resolution_val, new Object[]{"0", "0"}));
                            }
                        }
                    }
                // These fields are filled for images and videos alike, whatever happened to the
                // resolution above.
                statusShowBinding.tvLastModify.setText(Utils.getLastModifiedDateTime(activity.currentFile.getAbsolutePath()));
                ((TextView) statusShowBinding.tvName).setText(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFileName());
                ((TextView) statusShowBinding.tvPath).setText(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                ((TextView) statusShowBinding.tvSize).setText(Utils.formatSize(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFileSize()));
                ((TextView) statusShowBinding.txtOk).setOnClickListener(new PreviewActionListener(activity, 6));
                // Both the OK text and the close button use PreviewActionListener, with the
                // distinct codes 6 and 7 telling its actions apart.
                statusShowBinding.close.setOnClickListener(new PreviewActionListener(activity, 7));
                return;
            default:
                if (activity.mediaList != null) {
                    File file2 = new File(activity.currentFile.getAbsolutePath());
                    // The lookup uses the current file's absolute path. Because file2 is built
                    // from that same path, getPath() below gives the same string when the entry is
                    // removed.
                    if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
                        // Both static refresh flags are set only when a favourite is removed;
                        // adding one leaves them unchanged.
                        Utils.isCallRefrshfavouriteItem = true;
                        RefreshFlags.needsRefresh = true;
                        // The icon is updated through the static
                        // PlacePreviewActivity.previewBinding, not through this activity instance.
                        CommonHelper.setPlaceImageFromResource(activity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
                        activity.databaseHelper.removeFromFavorites(file2.getPath());
                    } else {
                        // When not yet a favourite, the whole MediaModel at currentPosition is
                        // stored rather than the bare path.
                        CommonHelper.setPlaceImageFromResource(activity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                        activity.databaseHelper.addFavorite((MediaModel) activity.mediaList.get(activity.currentPosition));
                    }
                }
        }
    }
}
