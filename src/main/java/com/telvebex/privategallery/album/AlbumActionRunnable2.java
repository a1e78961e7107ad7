/*
 * Runs one of several photo-album actions on a PhotoFragment, chosen by the integer given at
 * construction, so each call site can post a distinct behaviour as a plain Runnable. Four of the
 * six branches read the static PhotoFragment.selectedPaths selection and either show a toast when
 * it is empty or start a dialog, thread or task that works on it. On API 30 and later, action 3
 * fills the fragment's movePaths and then runs action 0. Action 0 resolves each path to a
 * MediaStore row, collects the URIs in copyPaths and then asks for write permission. The
 * isDeleting and isRefreshing flags are set before work starts, and while a flag is set a repeat
 * request does nothing.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.Iterator;

// One runnable class for several album actions; the action id picks the behaviour.
public final class AlbumActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 resolves movePaths, 1 starts the delete-or-move flow, 2
     * starts MediaOperationTask mode 1, 3 moves the selection towards Utils.Hide_Video_Path, 4
     * opens the more menu, and any other value runs MediaListUpdateTask.
     */
    public final int action;
    /**
     * Fragment whose fields and activity the branches read and write; several branches call
     * getActivity() with no null check, so the fragment is expected to be attached when run()
     * executes.
     */
    public final PhotoFragment fragment;

    public AlbumActionRunnable2(PhotoFragment photoFragment, int i) {
        this.action = i;
        this.fragment = photoFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Only the MediaStore row id is needed to build a content URI for each file.
                String[] strArr = {"_id"};
                PhotoFragment photoFragment = this.fragment;
                // Each file is looked up by its absolute path in the _data column: paths with a
                // row become URIs in copyPaths, and paths without one go to the delete call below.
                Iterator<File> it = photoFragment.movePaths.iterator();
                while (it.hasNext()) {
                    File next = it.next();
                    String[] strArr2 = {next.getPath()};
                    Cursor cursor = null;
                    try {
                        try {
                            cursor = photoFragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", strArr2, null);
                            if (cursor == null || !cursor.moveToFirst()) {
                                // No MediaStore row matched, so the URI and id passed to delete
                                // come from the PhotoFragment helpers instead of the query.
                                photoFragment.getActivity().getContentResolver().delete(PhotoFragment.getOrInsertMediaUri(next, photoFragment.getActivity()), "_id = ?", new String[]{PhotoFragment.getMediaIdOrPath(next, photoFragment.getActivity())});
                            } else {
                                // The first matching row's id is appended to the file's URI and
                                // queued in copyPaths for the permission request after the loop.
                                photoFragment.copyPaths.add(PhotoFragment.getMediaUriWithId(next, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")))));
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            // A failed query or delete is logged and the loop continues with the
                            // next file, so one bad path does not stop the rest.
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable th) {
                        // This outer handler also closes the cursor for Errors, which the inner
                        // catch does not take, and rethrows them, ending the loop.
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                }
                // Before API 30, or when no file had a MediaStore row, the method ends without
                // prompting for write permission.
                if (Build.VERSION.SDK_INT < 30 || photoFragment.copyPaths.isEmpty()) {
                    return;
                }
                PhotoFragment.requestWritePermission(photoFragment, photoFragment.copyPaths);
                return;
            case 1:
                PhotoFragment photoFragment2 = this.fragment;
                if (photoFragment2.isAdded() && PhotoFragment.selectedPaths.size() > 0) {
                    // isDeleting is set before anything else, so a repeated tap while this flow
                    // runs does nothing.
                    if (!photoFragment2.isDeleting) {
                        photoFragment2.isDeleting = true;
                        // pendingPaths is static and is appended to, not replaced; the confirm
                        // listener (AlbumDialogClickListener action 1) clears it after processing.
                        Iterator it2 = PhotoFragment.selectedPaths.iterator();
                        while (it2.hasNext()) {
                            MediaModel mediaModel = (MediaModel) it2.next();
                            String filePath = mediaModel.getFilePath();
                            PhotoFragment.pendingPaths.add(new File(filePath));
                        }
                        // API 30+ hands the files to MediaOperationTask mode 0 on a new thread;
                        // older versions first ask for confirmation in a dialog.
                        if (Build.VERSION.SDK_INT >= 30) {
                            new Thread(new MediaOperationTask(photoFragment2, PhotoFragment.pendingPaths, 0)).start();
                        } else {
                            ActionDialogBinding binding = ActionDialogBinding.inflate(photoFragment2.getLayoutInflater());
                            photoFragment2.secondaryDialog = new Dialog(photoFragment2.getActivity(), R.style.TransparentDialog);
                            photoFragment2.secondaryDialog.setContentView((RelativeLayout) binding.root);
                            // Width -1 is MATCH_PARENT and height -2 WRAP_CONTENT, so the dialog
                            // spans the screen width.
                            photoFragment2.secondaryDialog.getWindow().setLayout(-1, -2);
                            WindowUtils.setWindowBackground(photoFragment2.secondaryDialog.getWindow(), 0);
                            photoFragment2.secondaryDialog.setCancelable(true);
                            photoFragment2.secondaryDialog.setCanceledOnTouchOutside(true);
                            photoFragment2.secondaryDialog.show();
                            TextView textView = (TextView) photoFragment2.secondaryDialog.findViewById(R.id.tv_1);
                            TextView textView2 = (TextView) photoFragment2.secondaryDialog.findViewById(R.id.tv_2);
                            TextView textView3 = (TextView) photoFragment2.secondaryDialog.findViewById(R.id.btn_delete);
                            // The "recyclemove" preference picks the wording: true shows delete
                            // texts, false shows move texts, matching the listener's action 1,
                            // which deletes MediaStore rows when true and moves files to .TRASH
                            // when false.
                            if (PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                                textView2.setText(photoFragment2.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                                textView3.setText(photoFragment2.getActivity().getResources().getText(R.string.txt_delete));
                                textView.setText(photoFragment2.getActivity().getResources().getText(R.string.txt_delete_alert));
                            } else {
                                textView2.setText(photoFragment2.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                                textView3.setText(photoFragment2.getActivity().getResources().getText(R.string.move));
                                textView.setText(photoFragment2.getActivity().getResources().getText(R.string.txt_move_alert));
                            }
                            // The close button dismisses the dialog (listener action 0); the
                            // delete/move button runs listener action 1, which processes
                            // pendingPaths.
                            binding.closeButton.setOnClickListener(new AlbumDialogClickListener(photoFragment2, 0));
                            textView3.setOnClickListener(new AlbumDialogClickListener(photoFragment2, 1));
                        }
                        // The progress dialog is shown only on the threaded path; the older path
                        // waits for the user's choice in the dialog.
                        if (Build.VERSION.SDK_INT >= 30) {
                            photoFragment2.showProgressDialog();
                        }
                    }
                } else {
                    Toast.makeText(photoFragment2.getActivity(), photoFragment2.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;
            case 2:
                PhotoFragment photoFragment3 = this.fragment;
                if (PhotoFragment.selectedPaths.size() > 0) {
                    // More than 100 selected items are refused: the selection is cleared and
                    // select mode ended, then a limit toast is shown.
                    if (PhotoFragment.selectedPaths.size() <= 100) {
                        // isRefreshing keeps a second MediaOperationTask mode 1 from starting
                        // while this one is pending.
                        if (!photoFragment3.isRefreshing) {
                            photoFragment3.isRefreshing = true;
                            photoFragment3.showProgressDialog();
                            new Thread(new MediaOperationTask(photoFragment3, PhotoFragment.selectedPaths, 1)).start();
                        }
                    } else {
                        PhotoFragment.photoAdapter.clearSelectedItems();
                        PhotoFragment.photoAdapter.exitSelectMode();
                        Toast.makeText(photoFragment3.getActivity(), photoFragment3.getString(R.string.limitetext100), 0).show();
                    }
                } else {
                    Toast.makeText(photoFragment3.getActivity(), photoFragment3.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;
            case 3:
                PhotoFragment photoFragment4 = this.fragment;
                if (PhotoFragment.selectedPaths.size() > 0) {
                    // selectedCount is set to 1 here regardless of how many items are selected.
                    photoFragment4.selectedCount = 1;
                    // When "OneTime" is "0", defaults for slide delay, grid columns and vibration
                    // are written, and the dialog's confirm opens SetLockAdvancedActivity
                    // (listener action 2) instead of moving any files.
                    if (SettingsStore.getString(photoFragment4.getActivity(), "OneTime").equals("0")) {
                        SettingsStore.putString(photoFragment4.getActivity(), "SlideTimeDelay", "2");
                        SettingsStore.putString(photoFragment4.getActivity(), "GridColumn", "3");
                        SettingsStore.putString(photoFragment4.getActivity(), "Vibrate", "0");
                        photoFragment4.secondaryDialog = new Dialog(photoFragment4.getActivity());
                        // -2 is WRAP_CONTENT for both width and height.
                        photoFragment4.secondaryDialog.getWindow().setLayout(-2, -2);
                        WindowUtils.setWindowBackground(photoFragment4.secondaryDialog.getWindow(), 0);
                        photoFragment4.secondaryDialog.setContentView(R.layout.dialog_fircttimeloack);
                        photoFragment4.secondaryDialog.setCancelable(true);
                        photoFragment4.secondaryDialog.setCanceledOnTouchOutside(true);
                        ((TextView) photoFragment4.secondaryDialog.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new AlbumDialogClickListener(photoFragment4, 2));
                        photoFragment4.secondaryDialog.show();
                    } else {
                        // currentFolderPath becomes the destination used by MoveFilesTask or by
                        // the later steps.
                        photoFragment4.currentFolderPath = new File(String.valueOf(Utils.Hide_Video_Path)).getPath();
                        if (Build.VERSION.SDK_INT >= 30) {
                            photoFragment4.showProgressDialog();
                            Iterator it3 = PhotoFragment.selectedPaths.iterator();
                            while (it3.hasNext()) {
                                // Each selected item's path is queued in movePaths, which action 0
                                // reads.
                                photoFragment4.movePaths.add(new File(((MediaModel) it3.next()).getFilePath()));
                            }
                            AlbumActionRunnable2 albumActionRunnable2 = new AlbumActionRunnable2(photoFragment4, 0);
                            // Action 0 runs content-resolver queries, so from the main thread it
                            // goes to a new thread; on any other thread it runs in place.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                new Thread(albumActionRunnable2).start();
                            } else {
                                albumActionRunnable2.run();
                            }
                        } else {
                            photoFragment4.showProgressDialog();
                            // Before API 30 the move goes through MoveFilesTask with the
                            // destination folder and mode 3.
                            new MoveFilesTask(photoFragment4, photoFragment4.currentFolderPath, 3).execute(new Void[0]);
                        }
                    }
                } else {
                    Toast.makeText(photoFragment4.getActivity(), photoFragment4.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;
            case 4:
                PhotoFragment photoFragment5 = this.fragment;
                if (PhotoFragment.selectedPaths.size() >= 1) {
                    try {
                        // Any exception while building the menu is logged rather than crashing the
                        // click.
                        PhotoFragment.showMoreMenu(photoFragment5);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    Toast.makeText(photoFragment5.getActivity(), photoFragment5.getString(R.string.txt_no_item_selected), 0).show();
                }
                return;
            default:
                // Covers every action id outside 0–4: MediaListUpdateTask mode 2 runs on a new
                // thread behind the progress dialog.
                PhotoFragment photoFragment6 = this.fragment;
                photoFragment6.showProgressDialog();
                new Thread(new MediaListUpdateTask(photoFragment6, 2)).start();
                return;
        }
    }
}
