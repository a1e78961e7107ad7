/*
 * Runs one of twenty actions on a DataDisplayActivity, chosen by the int mode fixed at
 * construction, each time a view is clicked. The actions toggle the search bar and soft keyboard,
 * dismiss dialogs and popups, or post ActionRunnable and UiActionRunnable work to the UI thread.
 * Mode 7 processes the activity's selectedPaths one by one. When the "recyclemove" preference is
 * false it moves each file into a ".TRASH" folder on external storage. When the preference is true
 * it deletes the file's MediaStore row instead. It then clears the list and posts follow-up work
 * on a background thread. Modes outside 0 to 19 fall into the default branch.
 */
package com.telvebex.privategallery.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;

/**
 * A single listener class serves many buttons; what a click does depends only on the mode passed
 * in, so callers must pick the mode that matches the view it is attached to.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Every branch reads or changes this activity's views, dialogs or selectedPaths list.
     */
    public final DataDisplayActivity activity;
    public final int mode;

    public ActionClickListener5(DataDisplayActivity dataDisplayActivity, int i) {
        this.mode = i;
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 2 and 9 to 13 forward to ActionRunnable with a second number (9 to 11 and 14
        // to 18); what those numbers do is decided in ActionRunnable, not here.
        switch (this.mode) {
            case 0:
                this.activity.runOnUiThread(new ActionRunnable(this, 9));
                return;
            case 1:
                this.activity.runOnUiThread(new ActionRunnable(this, 10));
                return;
            case 2:
                this.activity.runOnUiThread(new ActionRunnable(this, 11));
                return;
            case 3:
                this.activity.runOnUiThread(new UiActionRunnable(1));
                return;
            case 4:
                this.activity.runOnUiThread(new UiActionRunnable(2));
                return;
            case 5:
                // Opens search: shows the search card, hides the header, then focuses the input
                // before asking for the keyboard, since showSoftInput needs the focused view; flag
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                DataDisplayActivity dataDisplayActivity = this.activity;
                dataDisplayActivity.searchCardLayout.setVisibility(View.VISIBLE);
                dataDisplayActivity.headerLayout.setVisibility(View.GONE);
                dataDisplayActivity.searchInput.requestFocus();
                ((InputMethodManager) dataDisplayActivity.getSystemService("input_method")).showSoftInput(dataDisplayActivity.searchInput, 1);
                return;
            case 6:
                this.activity.secondaryDialog.dismiss();
                return;
            case 7:
                DataDisplayActivity dataDisplayActivity2 = this.activity;
                // The confirmation dialog is closed before any file work starts, so it is gone
                // even when the loop returns early.
                dataDisplayActivity2.secondaryDialog.dismiss();
                // Starts at zero so the first file takes the current time; with a clock reading of
                // 1000 for three files in the same millisecond, the prefixes come out 1000, 1001
                // and 1002.
                long lastStamp = 0L;
                for (int i2 = 0; i2 < dataDisplayActivity2.selectedPaths.size(); i2++) {
                    File file = new File(String.valueOf(dataDisplayActivity2.selectedPaths.get(i2)));
                    // The preference is read again for every file, so a change during the loop
                    // switches later files to the other path.
                    if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                        File file2 = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                        // If the trash folder neither exists nor can be created, the method
                        // returns at once; files already moved stay moved, and selectedPaths is
                        // neither cleared nor followed by the background task.
                        if (file2.exists() || file2.mkdirs()) {
                            File file3 = new File(file.getPath());
                            // The time prefix, kept above the previous one in this batch, keeps
                            // trash names distinct, e.g. "1234_a.jpg". The original parent folder
                            // is stored in prefs under a key built from that name and "_realpath".
                            long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                            lastStamp = stamp;
                            String str = stamp + "_" + file.getName();
                            PrefsManager.getInstance().putString2(WindowUtils.concat(str, "_realpath"), file3.getParent());
                            // moveFile gets the source path, the trash folder, the prefixed name
                            // and true; one toast is shown per file, so a batch of five files
                            // shows five toasts.
                            if (GalleryHelperMethod.moveFile(dataDisplayActivity2, file.getPath(), file2.getPath(), str, true)) {
                                Toast.makeText(dataDisplayActivity2, dataDisplayActivity2.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(dataDisplayActivity2, dataDisplayActivity2.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            return;
                        }
                    } else {
                        // Delete path: finds the MediaStore Files row whose _data column equals
                        // this file's path and deletes that row by its content Uri.
                        String[] strArr = {file.getPath()};
                        ContentResolver contentResolver = dataDisplayActivity2.getContentResolver();
                        Uri uri = null;
                        try {
                            String[] strArr2 = {"_id"};
                            ContentResolver contentResolver2 = dataDisplayActivity2.getContentResolver();

                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            if (contentUri != null) {
                                Cursor query = contentResolver2.query(contentUri, strArr2, "_data=?", strArr, null);
                                if (query != null) {
                                    // Only the first matching row is used; with no match uri stays
                                    // null and nothing is deleted for this file.
                                    if (query.moveToFirst()) {
                                        uri = ContentUris.withAppendedId(contentUri, query.getLong(query.getColumnIndex("_id")));
                                    }
                                    query.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (uri != null) {
                            try {
                                // A failed delete is swallowed and the loop goes on to the next
                                // file.
                                contentResolver.delete(uri, null, null);
                            } catch (Exception e2) {
                            }
                        }
                    }
                }
                // Cleared after the loop and before ActionRunnable 13 is queued, so that task sees
                // an empty selection.
                dataDisplayActivity2.selectedPaths.clear();
                DataDisplayActivity.runOnBackgroundThread(new ActionRunnable(this, 13));
                return;

            case 8:
                this.activity.secondaryDialog.dismiss();
                return;

            case 9:
                DataDisplayActivity dataDisplayActivity6 = this.activity;
                dataDisplayActivity6.moreMenuPopup.dismiss();
                dataDisplayActivity6.runOnUiThread(new ActionRunnable(this, 14));
                return;
            case 10:
                DataDisplayActivity dataDisplayActivity3 = this.activity;
                dataDisplayActivity3.moreMenuPopup.dismiss();
                // Modes 10 and 11 empty the selection before their runnable is posted; modes 9, 12
                // and 13 keep it.
                dataDisplayActivity3.selectedPaths.clear();
                dataDisplayActivity3.runOnUiThread(new ActionRunnable(this, 15));
                return;
            case 11:
                DataDisplayActivity dataDisplayActivity4 = this.activity;
                dataDisplayActivity4.moreMenuPopup.dismiss();
                dataDisplayActivity4.selectedPaths.clear();
                dataDisplayActivity4.runOnUiThread(new ActionRunnable(this, 16));
                return;
            case 12:
                DataDisplayActivity dataDisplayActivity7 = this.activity;
                dataDisplayActivity7.moreMenuPopup.dismiss();
                dataDisplayActivity7.runOnUiThread(new ActionRunnable(this, 17));
                return;
            case 13:
                DataDisplayActivity dataDisplayActivity5 = this.activity;
                dataDisplayActivity5.moreMenuPopup.dismiss();
                dataDisplayActivity5.runOnUiThread(new ActionRunnable(this, 18));
                return;
            case 14:
                this.activity.bottomSheetDialog.dismiss();
                return;
            case 15:
                this.activity.bottomSheetDialog.dismiss();
                return;
            case 16:
                DataDisplayActivity dataDisplayActivity8 = this.activity;
                // Focuses the search input and shows the keyboard without changing which layout is
                // visible.
                dataDisplayActivity8.searchInput.requestFocus();
                ((InputMethodManager) dataDisplayActivity8.getSystemService("input_method")).showSoftInput(dataDisplayActivity8.searchInput, 1);
                return;
            case 17:
                this.activity.bottomSheetSubMenu.dismiss();
                return;
            case 18:
                DataDisplayActivity dataDisplayActivity9 = this.activity;
                // Closes search, the reverse of mode 5: clears the query, hides the keyboard
                // through the input's window token, and shows the header again.
                dataDisplayActivity9.searchInput.setText("");
                ((InputMethodManager) dataDisplayActivity9.getSystemService("input_method")).hideSoftInputFromWindow(dataDisplayActivity9.searchInput.getWindowToken(), 0);
                dataDisplayActivity9.searchCardLayout.setVisibility(View.GONE);
                dataDisplayActivity9.headerLayout.setVisibility(View.VISIBLE);
                return;
            case 19:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.runOnUiThread(new ActionRunnable(this, 20));
        }
    }
}
