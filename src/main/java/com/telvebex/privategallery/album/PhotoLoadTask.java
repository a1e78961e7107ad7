/*
 * Background task for the preview screen, whose kind picks one of two jobs. Kind 0 hides the
 * current file: onPreExecute shows a non-cancelable progress dialog and makes the vault folder,
 * doInBackground copies the file into it, and onPostExecute closes the progress dialog and, on
 * success, hands the original on for removal. Any other kind empties the activity's mediaList
 * before the background step and points it back at MediaGettingHelper.mAllImageList afterwards,
 * then refreshes the current page. The activity's privateAccessDialog field is shared: it holds
 * the progress dialog first and the action dialog later.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

public final class PhotoLoadTask extends AsyncTask {
    /**
     * 0 selects the hide job; every other value selects the list reload.
     */
    public final int kind;
    public final PreviewActivity activity;

    public PhotoLoadTask(PreviewActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        String str = null;
        switch (this.kind) {
            case 0:
                Void[] voidArr = (Void[]) objArr;
                PreviewActivity previewActivity = this.activity;
                try {
                    // The copy keeps the file name, or gets "(n)" if the vault already holds it.
                    // On success the original parent folder is stored under
                    // "<copy's name>_realpath".
                    previewActivity.hiddenFile = GalleryHelperMethod.generateUniqueDestinationFile(new File(String.valueOf(Utils.Hide_Video_Path)), previewActivity.currentFile.getName());
                    // str stays null when the copy returns false or throws, and onPostExecute
                    // treats null as failure and leaves the original in place.
                    if (GalleryHelperMethod.copyFilePrivate(previewActivity, previewActivity.currentFile.getAbsolutePath(), new File(String.valueOf(Utils.Hide_Video_Path)).getAbsolutePath(), previewActivity.currentFile.getName())) {
                        PrefsManager.getInstance().putString2(previewActivity.hiddenFile.getName() + "_realpath", previewActivity.currentFile.getParent());
                        str = "success";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return str;
            default:
                Void[] voidArr2 = (Void[]) objArr;
                // Returns the shared static list as it is; nothing is loaded on the background
                // thread.
                return MediaGettingHelper.mAllImageList;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                super.onPostExecute((String) str);
                PreviewActivity previewActivity = this.activity;
                Dialog dialog = previewActivity.privateAccessDialog;
                // The progress dialog is dismissed only while the activity is still alive, and a
                // failed dismiss is logged without stopping the rest of the step.
                if (dialog != null && dialog.isShowing() && !previewActivity.isFinishing()) {
                    try {
                        previewActivity.privateAccessDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // On failure nothing else happens: the progress dialog is already closed and the
                // original file is kept.
                if (str == null) {
                    return;
                }
                // selectedMedia is a static list on PreviewActivity; it is cleared so that it
                // holds only this file when handed on.
                PreviewActivity.selectedMedia.clear();
                PreviewActivity.selectedMedia.add(previewActivity.currentFile.getAbsoluteFile());
                // From API 30 the file goes to deleteMedia. Older versions get an action dialog
                // instead, with its close button hidden (visibility 8) and its action button wired
                // to PreviewMenuClickListener code 5.
                if (Build.VERSION.SDK_INT >= 30) {
                    previewActivity.deleteMedia(PreviewActivity.selectedMedia);
                    return;
                }
                ActionDialogBinding inflate = ActionDialogBinding.inflate(previewActivity.getLayoutInflater());
                Dialog dialog2 = new Dialog(previewActivity, R.style.TransparentDialog);
                // Replaces the reference to the progress dialog, which was dismissed above, with
                // the new action dialog.
                previewActivity.privateAccessDialog = dialog2;
                dialog2.setContentView((RelativeLayout) inflate.root);
                previewActivity.privateAccessDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(previewActivity.privateAccessDialog.getWindow(), 0);
                previewActivity.privateAccessDialog.setCancelable(true);
                previewActivity.privateAccessDialog.setCanceledOnTouchOutside(true);
                if (!previewActivity.privateAccessDialog.isShowing()) {
                    previewActivity.privateAccessDialog.show();
                }
                inflate.closeButton.setVisibility(8);
                inflate.actionButton.setOnClickListener(new PreviewMenuClickListener(previewActivity, 5));
                return;
            default:
                ArrayList<MediaModel> arrayList = (ArrayList) obj;
                super.onPostExecute((ArrayList) arrayList);
                // The task's result is ignored and the static list is read again, undoing the
                // empty list set in onPreExecute.
                this.activity.mediaList = MediaGettingHelper.mAllImageList;
                PreviewActivity previewActivity2 = this.activity;
                previewActivity2.refreshCurrentPage();
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.kind) {
            case 0:
                super.onPreExecute();
                PreviewActivity previewActivity = this.activity;
                // setCancelable(false) stops back presses from closing the progress dialog while
                // the copy runs.
                previewActivity.privateAccessDialog = new Dialog(previewActivity);
                previewActivity.privateAccessDialog.getWindow().setLayout(-2, -2);
                WindowUtils.setWindowBackground(previewActivity.privateAccessDialog.getWindow(), 0);
                previewActivity.privateAccessDialog.setContentView(R.layout.progress_dialog);
                previewActivity.privateAccessDialog.setCancelable(false);
                Dialog dialog = previewActivity.privateAccessDialog;
                if (dialog != null && !previewActivity.isFinishing()) {
                    try {
                        if (!previewActivity.privateAccessDialog.isShowing()) {
                            previewActivity.privateAccessDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The folder is created here, before doInBackground runs, so the copy has a target
                // directory.
                if (!Utils.Hide_Video_Path.exists()) {
                    Utils.Hide_Video_Path.mkdirs();
                    return;
                }
                return;
            default:
                super.onPreExecute();
                // mediaList stays an empty list until onPostExecute assigns it again.
                this.activity.mediaList = new ArrayList<>();
                return;
        }
    }
}
