/*
 * Carries out the selection-toolbar actions for one folder on the owning AllFolderFragment, picked
 * by taskId. Task 2 gathers the selected folder's files into copyMoveList. On API 30 and later it
 * then runs task 0, which checks each file against the media store and either queues a write
 * request or deletes the entry; older versions hand the move to MoveFilesTask. Task 1 shares the
 * folder's files, task 3 opens the more menu, and any other id starts AlbumActionRunnable task 4
 * on a new thread. Tasks 1 to 3 need exactly one selected folder, and tasks 2 and 3 allow at most
 * 500 items in it.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FolderTaskRunnable implements Runnable {
    public final AllFolderFragment owner;
    /**
     * 0 media-store check, 1 share, 2 move to Utils.Hide_Video_Path, 3 more menu; any other value
     * starts the background action.
     */
    public final int taskId;

    public FolderTaskRunnable( AllFolderFragment owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Cursor cursor;
        // The media store id column, used both as the query projection and in the delete
        // selection.
        String str = "_id";
        switch (this.taskId) {
            case 0:
                // Look up each file in the media store: known files are collected for a write request,
                // unknown ones are removed from the media store.
                String[] strArr = {str};
                AllFolderFragment allFolderFragment = this.owner;
                for (File file : allFolderFragment.copyMoveList) {
                    String[] strArr2 = {file.getPath()};
                    cursor = null;
                    try {
                        // Files are matched by absolute path in the _data column of the external
                        // files table.
                        cursor = allFolderFragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", strArr2, null);
                        if (cursor == null || !cursor.moveToFirst()) {
                            Uri orInsertMediaUri = AllFolderFragment.getOrInsertMediaUri(file, allFolderFragment.getActivity());
                            allFolderFragment.getActivity().getContentResolver().delete(orInsertMediaUri, str + " = ?", new String[]{AllFolderFragment.getMediaId(file, allFolderFragment.getActivity())});
                        } else {
                            // The id is read as an int and turned into a content Uri, so the later
                            // write request covers this file.
                            allFolderFragment.pendingFolderList.add(AllFolderFragment.buildMediaUri(file, String.valueOf(cursor.getInt(cursor.getColumnIndex(str)))));
                        }
                    } catch (Exception e) {
                        // A failure on one file is logged and the loop goes on to the next file;
                        // the finally block closes the cursor either way.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // On API 30 and later, files the media store knows about need a user write request
                // before they can be changed; on older versions the case just returns, and when
                // nothing matched it dismisses the progress dialog.
                if (Build.VERSION.SDK_INT >= 30 && !allFolderFragment.pendingFolderList.isEmpty()) {
                    AllFolderFragment.requestWritePermission(allFolderFragment, allFolderFragment.pendingFolderList);
                    return;
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    allFolderFragment.getActivity().runOnUiThread(allFolderFragment::dismissProgressDialog);
                }
                return;
            case 1:
                // Sharing runs only when exactly one folder is selected; otherwise a toast asks
                // for a single item.
                if (AllFolderFragment.selectedItems.size() == 1) {
                    List folderitem = Selectedfolderitem.folderitem(owner.getActivity(), AllFolderFragment.selectedItems);
                    Context context = owner.getActivity();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = folderitem.iterator();
                    while (it.hasNext()) {
                        File file2 = new File(((MediaModel) it.next()).getFilePath());
                        // Files no longer on disk are skipped; if none remain, the method returns
                        // with the dialog and selection left as they were.
                        if (file2.exists()) {
                            // The authority has to match a FileProvider registered for the app, or
                            // getUriForFile throws.
                            arrayList.add(androidx.core.content.FileProvider.getUriForFile(context, "com.telvebex.privategallery.album", file2));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("*/*");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                        intent.putExtra("android.intent.extra.SUBJECT", "Shared from " + context.getString(R.string.app_name1));
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                        // read the shared content Uris.
                        intent.addFlags(1);
                        context.startActivity(Intent.createChooser(intent, "Share selected media files"));
                        owner.dismissProgressDialog();
                        AllFolderFragment.folderAdapter.clearSelection();
                        AllFolderFragment.folderAdapter.exitSelectionMode();
                        return;
                    }
                    return;
                }
                Toast.makeText(owner.getActivity(), owner.getString(R.string.selectonly1item), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                int i;
                if (AllFolderFragment.selectedItems.size() == 1) {
                    i = 1;
                    // A folder with more than 500 items gets the limit dialog instead; exactly 500
                    // is still allowed.
                    if (Selectedfolderitem.folderitem(owner.getActivity(), AllFolderFragment.selectedItems).size() <= 500) {
                        owner.tempCounter = i;
                        // While OneTime is "0", default slide delay, grid and vibrate settings are
                        // written and a dialog is shown, and the move does not start on this call.
                        if (SettingsStore.getString(owner.getActivity(), "OneTime").equals("0")) {
                            SettingsStore.putString(owner.getActivity(), "SlideTimeDelay", "2");
                            SettingsStore.putString(owner.getActivity(), "GridColumn", "3");
                            SettingsStore.putString(owner.getActivity(), "Vibrate", "0");
                            owner.extraDialog = new Dialog(owner.getActivity());
                            owner.extraDialog.getWindow().setLayout(-2, -2);
                            WindowUtils.setWindowBackground(owner.extraDialog.getWindow(), 0);
                            owner.extraDialog.setContentView(R.layout.dialog_fircttimeloack);
                            owner.extraDialog.setCancelable(true);
                            owner.extraDialog.setCanceledOnTouchOutside(true);
                            ((TextView) owner.extraDialog.findViewById(R.id.txtDialogConfirm)).setOnClickListener(new AlbumClickListener(owner, 2));
                            owner.extraDialog.show();
                            return;
                        }
                        owner.currentPath = new File(String.valueOf(Utils.Hide_Video_Path)).getPath();
                        if (Build.VERSION.SDK_INT >= 30) {
                            owner.showProgressDialog();
                            List folderitem2 = Selectedfolderitem.folderitem(owner.getActivity(), AllFolderFragment.selectedItems);
                            Iterator it2 = folderitem2.iterator();
                            while (it2.hasNext()) {
                                MediaModel mediaModel = (MediaModel) it2.next();
                                // Every file of the selected folder is appended to copyMoveList,
                                // which task 0 then walks.
                                owner.copyMoveList.add(new File(mediaModel.getFilePath()));
                            }
                            FolderTaskRunnable folderTaskRunnable = new FolderTaskRunnable(owner, 0);
                            // Run the media store work off the main thread
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                new Thread(folderTaskRunnable).start();
                            } else {
                                // When already on a worker thread, the check runs inline on the
                                // current thread.
                                folderTaskRunnable.run();
                            }
                            return;
                        }
                        owner.showProgressDialog();
                        // Below API 30 the move goes straight to MoveFilesTask, with the progress
                        // dialog already showing.
                        new MoveFilesTask(owner, owner.currentPath, 0).execute(new Void[0]);
                        return;
                    }
                    owner.showLimitDialog();
                    return;
                }
                Toast.makeText(owner.getActivity(), owner.getString(R.string.selectonly1item), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                if (AllFolderFragment.selectedItems.size() == 1) {
                    if (Selectedfolderitem.folderitem(owner.getActivity(), AllFolderFragment.selectedItems).size() <= 500) {
                        try {
                            // Errors raised while building the menu are logged and swallowed,
                            // which leaves the selection in place.
                            AllFolderFragment.showMoreMenu(this.owner);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        return;
                    }
                    owner.showLimitDialog();
                    return;
                }
                Toast.makeText(owner.getActivity(), owner.getString(R.string.selectonly1item), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Does nothing when the fragment is not added to an activity.
                if (owner.isAdded()) {
                    owner.showProgressDialog();
                    new Thread(new AlbumActionRunnable(owner, 4)).start();
                    return;
                }
                return;
        }
    }
}
