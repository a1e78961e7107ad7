/*
 * Handles the click actions of the album folder screen: actionId picks one branch, and owner
 * supplies the dialogs, popup and context that branch uses. The longest branch goes through each
 * path in AllFolderFragment's shared static selection. Depending on the "recyclemove" preference,
 * it either moves the file into a hidden .TRASH folder on external storage or deletes it through
 * the media store. It then drops those paths from the favorites database, clears the selection and
 * hands the folder reload to MultiTaskRunnable on the UI thread. Other branches dismiss a dialog,
 * open the lock settings screen, post an ActionRunnable or start a background favorites update.
 */
package com.telvebex.privategallery.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;

public final class AlbumClickListener implements View.OnClickListener {
    /**
     * Set by whoever creates the listener. Ids 0 to 11 have their own branch, and any other value
     * falls to the default, which dismisses the trash dialog just like 11.
     */
    public final int actionId;
    /**
     * Fragment whose dialogs, selection and activity every branch uses. Branches that call
     * getActivity() without a null check expect it to still be attached.
     */
    public final AllFolderFragment owner;

    public AlbumClickListener(AllFolderFragment allFolderFragment, int i) {
        this.actionId = i;
        this.owner = allFolderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.owner.extraDialog.dismiss();
                return;
            case 1: {
                AllFolderFragment allFolderFragment = this.owner;
                allFolderFragment.extraDialog.dismiss();
                int i = 0;
                ArrayList items;
                // Walks the static selection by index. items is reassigned on each pass, so after
                // the loop it refers to the same shared list that is cleared further down.
                while (true) {
                    items = AllFolderFragment.selectedItems;
                    if (i >= items.size()) {
                        break;
                    }
                    File sourceFile = new File(String.valueOf(items.get(i)));
                    if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                        // Move the file into the hidden trash folder and remember where it came from
                        File folder = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                        // If the trash folder is missing and cannot be created, the click returns
                        // here. The current and remaining paths, the favorites and the selection
                        // are all left untouched.
                        if (!folder.exists() && !folder.mkdirs()) {
                            return;
                        }
                        File sourceDir = new File(sourceFile.getPath());
                        // The current time in milliseconds is prefixed to the name. For example,
                        // a.jpg moved at 1000 becomes 1000_a.jpg, so files with the same name from
                        // different albums get different names unless they are moved in the same
                        // millisecond.
                        String str = System.currentTimeMillis() + "_" + sourceFile.getName();
                        // The original parent folder is saved in preferences under a key built
                        // from this new name and "_realpath". It must therefore use the same str
                        // that is passed to moveFile below.
                        PrefsManager.getInstance().putString2(WindowUtils.concat(str, "_realpath"), sourceDir.getParent());
                        GalleryHelperMethod.moveFile(allFolderFragment.getActivity(), sourceFile.getPath(), folder.getPath(), str, true);
                    } else {
                        // Delete the entry through the media store
                        Context context = allFolderFragment.getActivity();
                        String[] selectionArgs = {sourceFile.getPath()};
                        ContentResolver resolver = context.getContentResolver();
                        Uri fileUri = null;
                        try {
                            String[] projection = {"_id"};
                            ContentResolver resSelection = context.getContentResolver();
                            Uri filesUri = MediaStore.Files.getContentUri("external");
                            if (filesUri != null) {
                                // Looks up the media store row whose _data column equals the file
                                // path. Only the first match is used; if there is none, or the
                                // query fails, fileUri stays null and this path is skipped.
                                Cursor imageCursor = resSelection.query(filesUri, projection, "_data=?", selectionArgs, null);
                                if (imageCursor != null) {
                                    if (imageCursor.moveToFirst()) {
                                        // Appends the row's _id to the external files URI, so id
                                        // 42 gives that URI ending in /42. This is the single-row
                                        // form that resolver.delete removes.
                                        fileUri = ContentUris.withAppendedId(filesUri, imageCursor.getLong(imageCursor.getColumnIndex("_id")));
                                    } else {
                                        fileUri = null;
                                    }
                                    imageCursor.close();
                                } else {
                                    fileUri = null;
                                }
                            } else {
                                fileUri = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (fileUri != null) {
                            try {
                                // Any failure of the delete is swallowed, and the loop goes on
                                // with the next path.
                                resolver.delete(fileUri, null, null);
                            } catch (Exception e2) {
                            }
                        }
                    }
                    i++;
                }
                // Must run before items.clear() below, because the favorite paths come from the
                // models built for the current selection. A path is only removed when
                // doesFavoriteExist reports it.
                for (Iterator iterator = Selectedfolderitem.folderitem(allFolderFragment.getActivity(), AllFolderFragment.selectedItems).iterator(); iterator.hasNext();) {
                    MediaModel mediaPath = (MediaModel) iterator.next();
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaPath.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaPath.getFilePath());
                    }
                }
                // Empties the shared static selection right away. The runnable below clears it
                // again, together with the adapter's selection state.
                items.clear();
                // MultiTaskRunnable id 0 clears the adapter selection and reloads the folder list.
                // Since onClick runs on the UI thread, runOnUiThread executes it at once instead
                // of queueing it.
                allFolderFragment.getActivity().runOnUiThread(new MultiTaskRunnable(this, 0));
                return;
            }
            case 2:
                AllFolderFragment allFolderFragment2 = this.owner;
                allFolderFragment2.extraDialog.dismiss();
                allFolderFragment2.startActivity(new Intent(allFolderFragment2.getActivity(), SetLockAdvancedActivity.class));
                return;
            case 3:
                Fragment mActivity = this.owner;
                // Ids 3 to 6 map to ActionRunnable ids 1 to 4. They are posted only while the
                // fragment is attached to an activity; otherwise the click does nothing.
                if (mActivity.getActivity() != null) {
                    mActivity.getActivity().runOnUiThread(new ActionRunnable(this, 1));
                }
                return;
            case 4:
                Fragment mActivity2 = this.owner;
                if (mActivity2.getActivity() != null) {
                    mActivity2.getActivity().runOnUiThread(new ActionRunnable(this, 2));
                }
                return;
            case 5:
                Fragment mActivity3 = this.owner;
                if (mActivity3.getActivity() != null) {
                    mActivity3.getActivity().runOnUiThread(new ActionRunnable(this, 3));
                }
                return;
            case 6:
                Fragment mActivity4 = this.owner;
                if (mActivity4.getActivity() != null) {
                    mActivity4.getActivity().runOnUiThread(new ActionRunnable(this, 4));
                }
                return;
            case 7:
                AllFolderFragment allFolderFragment3 = this.owner;
                allFolderFragment3.moreMenuPopup.dismiss();
                allFolderFragment3.showProgressDialog();
                // Each click creates a new single-thread executor, which runs
                // FavoriteUpdateRunnable id 0 off the UI thread after the progress dialog is
                // shown.
                Executors.newSingleThreadExecutor().execute(new FavoriteUpdateRunnable(this, 0));
                return;
            case 8:
                this.owner.bottomSheet.dismiss();
                return;
            case 9:
                this.owner.bottomSheet.dismiss();
                return;
            case 10:
                this.owner.copyBottomSheet.dismiss();
                return;
            case 11:
                this.owner.trashDialog.dismiss();
                return;
            default:
                this.owner.trashDialog.dismiss();
                return;
        }
    }
}
