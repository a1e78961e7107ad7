/*
 * Handles the preview screen's toolbar taps. The action code fixed at construction picks one of
 * four behaviours on the shared PreviewActivity: hiding the current file (0), opening CropActivity
 * (1), showing a bottom sheet of file details (2), or toggling favourite status (any other code).
 * Hiding first checks the "OneTime" setting; while it reads "0", default settings are written and
 * a first-time dialog is shown instead, and otherwise a kind-0 PhotoLoadTask does the work. Every
 * branch relies on mediaList, currentIndex and currentFile referring to the same item, and the
 * dialogs are stored in activity fields that other handlers dismiss.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

public final class ToolbarClickListener2 implements View.OnClickListener {
    /**
     * 0, 1 and 2 select their own branch; every other value toggles the favourite.
     */
    public final int action;
    public final PreviewActivity activity;

    public ToolbarClickListener2(PreviewActivity previewActivity, int i) {
        this.action = i;
        this.activity = previewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String formatMegapixels;
        int parseInt;
        int parseInt2;
        int i;
        switch (this.action) {
            case 0:
                PreviewActivity previewActivity = this.activity;
                // privateMoveCount is reset on every hide tap, before either path is taken.
                previewActivity.privateMoveCount = 0;
                previewActivity.applyLanguage(previewActivity.savedState);
                String oneTime = SettingsStore.getString(previewActivity, "OneTime");
                // A missing OneTime value counts as "0", so it also takes the first-time path.
                if ((oneTime == null ? "0" : oneTime).equals("0")) {
                    SettingsStore.putString(previewActivity, "SlideTimeDelay", "2");
                    SettingsStore.putString(previewActivity, "GridColumn", "3");
                    SettingsStore.putString(previewActivity, "Vibrate", "0");
                    previewActivity.privateAccessDialog = new Dialog(previewActivity);
                    previewActivity.privateAccessDialog.getWindow().setLayout(-2, -2);
                    WindowUtils.setWindowBackground(previewActivity.privateAccessDialog.getWindow(), 0);
                    previewActivity.privateAccessDialog.setContentView(R.layout.dialog_fircttimeloack);
                    previewActivity.privateAccessDialog.setCancelable(true);
                    previewActivity.privateAccessDialog.setCanceledOnTouchOutside(true);
                    // The dialog's confirm button goes to PreviewMenuClickListener code 2; this
                    // tap itself hides nothing.
                    previewActivity.privateAccessDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new PreviewMenuClickListener(previewActivity, 2));
                    if (!previewActivity.privateAccessDialog.isShowing()) {
                        previewActivity.privateAccessDialog.show();
                        return;
                    }
                    return;
                }
                // The task's progress dialog takes over the activity's privateAccessDialog field.
                new PhotoLoadTask(previewActivity, 0).execute(new Void[0]);
                return;
            case 1:
                PreviewActivity previewActivity2 = this.activity;
                Intent intent = new Intent(previewActivity2, CropActivity.class);
                // The crop screen receives the item's path under "path" and the activity's
                // sourceFrom under "from".
                intent.putExtra("path", previewActivity2.mediaList.get(previewActivity2.currentIndex).getFilePath());
                intent.putExtra("from", previewActivity2.sourceFrom);
                previewActivity2.startActivity(intent);
                return;
            case 2:
                PreviewActivity previewActivity3 = this.activity;
                previewActivity3.applyLanguage(previewActivity3.savedState);
                ArrayList<MediaModel> arrayList = previewActivity3.mediaList;
                // Guards against a null or empty list, an out-of-range currentIndex and a sheet
                // that is already open. wasSlideshow is only set to true here, so this branch
                // stays blocked until another part of the activity clears it.
                if (arrayList != null && !arrayList.isEmpty() && (i = previewActivity3.currentIndex) >= 0 && i < previewActivity3.mediaList.size() && !previewActivity3.wasSlideshow) {
                    previewActivity3.wasSlideshow = true;
                    StatusShowBinding inflate = StatusShowBinding.inflate(previewActivity3.getLayoutInflater());
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(previewActivity3, R.style.TransparentDialog);
                    // Kept in moreOptionsDialog so that PreviewMenuClickListener codes 7 (OK) and
                    // 8 (close), wired below, can act on this sheet.
                    previewActivity3.moreOptionsDialog = bottomSheetDialog;
                    bottomSheetDialog.setContentView(inflate.rootView);
                    previewActivity3.moreOptionsDialog.setCancelable(true);
                    previewActivity3.moreOptionsDialog.setCanceledOnTouchOutside(true);
                    previewActivity3.moreOptionsDialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(previewActivity3.moreOptionsDialog.getWindow(), 0);
                    previewActivity3.moreOptionsDialog.getWindow().setLayout(-1, -2);
                    if (!previewActivity3.moreOptionsDialog.isShowing()) {
                        previewActivity3.moreOptionsDialog.show();
                    }
                    previewActivity3.moreOptionsDialog.setOnDismissListener(new DismissListener2(previewActivity3, 0));
                    String fileName = previewActivity3.mediaList.get(previewActivity3.currentIndex).getFileName();
                    TextView textView = (TextView) inflate.tvResolution;
                    // Video is recognised by a case-sensitive suffix of the name; for example,
                    // clip.mp4 takes the metadata path and photo.jpg takes the image-size path.
                    if (fileName.endsWith(".mp4") || fileName.endsWith("video/mp4") || fileName.endsWith(".avi") || fileName.endsWith(".mkv") || fileName.endsWith(".mov") || fileName.endsWith(".wmv") || fileName.endsWith(".flv") || fileName.endsWith(".webm") || fileName.endsWith(".3gp") || fileName.endsWith(".ogv") || fileName.endsWith(".qt") || fileName.endsWith(".ts") || fileName.endsWith(".vob") || fileName.endsWith(".mpeg")) {
                        // If the file is missing, the resolution text keeps its layout default.
                        if (new File(previewActivity3.currentFile.getAbsolutePath()).exists()) {
                            resolution:
                            try {
                                // Megapixels are computed before the retriever opens, so an
                                // exception there skips straight to the 0×0 text.
                                formatMegapixels = Utils.formatMegapixels(Utils.calculateVideoMegapixels(previewActivity3.currentFile.getAbsolutePath()));
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(previewActivity3.currentFile.getAbsolutePath());
                                // Metadata key 18 is the video width and 19 the video height; a
                                // missing value makes parseInt throw.
                                parseInt = Integer.parseInt(mediaMetadataRetriever.extractMetadata(18));
                                try {
                                    parseInt2 = Integer.parseInt(mediaMetadataRetriever.extractMetadata(19));
                                    mediaMetadataRetriever.release();
                                } catch (Exception e) {
                                    // Without a readable height the resolution text is left as it is
                                    e.printStackTrace();
                                    break resolution;
                                }
                                textView.setText(previewActivity3.getString(R.string.resolution_val, String.valueOf(parseInt), String.valueOf(parseInt2)) + " (" + formatMegapixels + ")");
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure in the megapixel step, the data source or the width
                                // falls back to showing 0 × 0.
                                textView.setText(previewActivity3.getString(R.string.resolution_val, "0", "0"));
                            }
                        }
                    } else {
                        // Images take their size from the file itself, and the text has the same
                        // form as for video, with the megapixels in parentheses.
                        Size imageResolution = Utils.getImageResolution(previewActivity3.currentFile.getAbsolutePath());
                        int width2 = imageResolution.getWidth();
                        int height2 = imageResolution.getHeight();
                        String formatMegapixels2 = Utils.formatMegapixels(Utils.calculateMegapixels(width2, height2));
                        textView.setText(previewActivity3.getString(R.string.resolution_val, String.valueOf(width2), String.valueOf(height2)) + " (" + formatMegapixels2 + ")");
                    }
                    // The date comes from currentFile, while the name, path and size come from the
                    // list entry at currentIndex.
                    inflate.tvLastModify.setText(Utils.getLastModifiedDateTime(previewActivity3.currentFile.getAbsolutePath()));
                    ((TextView) inflate.tvName).setText(previewActivity3.mediaList.get(previewActivity3.currentIndex).getFileName());
                    ((TextView) inflate.tvPath).setText(previewActivity3.mediaList.get(previewActivity3.currentIndex).getFilePath());
                    ((TextView) inflate.tvSize).setText(Utils.formatSize(previewActivity3.mediaList.get(previewActivity3.currentIndex).getFileSize()));
                    ((TextView) inflate.txtOk).setOnClickListener(new PreviewMenuClickListener(previewActivity3, 7));
                    inflate.close.setOnClickListener(new PreviewMenuClickListener(previewActivity3, 8));
                    return;
                }
                return;
            default:
                PreviewActivity previewActivity4 = this.activity;
                // If the current file's absolute path is already a favourite, the star switches to
                // the outline icon, two refresh flags read elsewhere are raised, and the entry is
                // removed. Otherwise the filled star is shown and the whole list entry is added.
                if (previewActivity4.mediaList != null) {
                    File file = new File(previewActivity4.currentFile.getAbsolutePath());
                    if (previewActivity4.databaseHelper.doesFavoriteExist(previewActivity4.currentFile.getAbsolutePath())) {
                        Utils.isCallRefrshfavouriteItem = true;
                        RefreshFlags.needsRefresh = true;
                        CommonHelper.setImageFromResource(previewActivity4, R.drawable.ic_favorite_folder_item_black, PreviewActivity.previewBinding.imgFav);
                        // The removal key, file.getPath(), is built from the same absolute path
                        // checked above, so it matches the stored entry.
                        previewActivity4.databaseHelper.removeFromFavorites(file.getPath());
                        return;
                    }
                    CommonHelper.setImageFromResource(previewActivity4, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav);
                    previewActivity4.databaseHelper.addFavorite(previewActivity4.mediaList.get(previewActivity4.currentIndex));
                }
                return;
        }
    }
}
