/*
 * Turns clicks in the folder-contents screen into actions on ShowFolderItemActivity: one listener
 * class is built with an integer code, and onClick switches on it. Codes 1 to 8 hand work to
 * ActionRunnable2 on the UI thread, closing the popup first where needed. Code 9 starts a
 * background task. Code 16 moves the pending files into a .TRASH folder or drops their MediaStore
 * rows, code 17 asks the system to delete them, and code 18 toggles select-all. Code 20, code 21
 * and the default switch between the slide bar and the text input. Several branches share and
 * clear the activity's pendingFiles and selectedItems lists.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.PopupWindowDialog;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class FolderItemClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; any value not matched by cases 0 to 21 falls through
     * to the default branch, which focuses the text input.
     */
    public final int action;

    /**
     * Activity whose views, dialogs, adapter and selection lists the branches read or change.
     */
    public final ShowFolderItemActivity activity;


    public FolderItemClickListener(ShowFolderItemActivity showFolderItemActivity, int i) {

        this.action = i;
        this.activity = showFolderItemActivity;
    }


    @Override
    public final void onClick(View view) {
        ShowFolderItemActivity showFolderItemActivity = this.activity;
        switch (action) {


            case 0:
                // Code 0 opens a popup anchored on the clicked view; its entries report back
                // through a PopupActionListener built with code 0.
                new PopupWindowDialog<>(view, showFolderItemActivity, new PopupActionListener(showFolderItemActivity, 0));
                return;
            case 1:

                // Codes 1 to 8 hand off to ActionRunnable2 with the code plus 20, so 1 becomes 21
                // and 8 becomes 28; runOnUiThread runs it at once when already on the main thread.
                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 21));
                return;
            case 2:

                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 22));
                return;
            case 3:

                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 23));
                return;
            case 4:

                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 24));
                return;

            case 5:


                // Codes 5 to 8 close the popup menu before the deferred action runs.
                showFolderItemActivity.popupWindow.dismiss();
                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 25));
                return;
            case 6:

                showFolderItemActivity.popupWindow.dismiss();
                // Codes 6 and 7 empty pendingFiles first, so their deferred action starts from an
                // empty pending list.
                showFolderItemActivity.pendingFiles.clear();

                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 26));
                return;
            case 7:
                showFolderItemActivity.popupWindow.dismiss();
                showFolderItemActivity.pendingFiles.clear();
                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 27));
                return;
            case 8:


                showFolderItemActivity.popupWindow.dismiss();
                showFolderItemActivity.runOnUiThread(new ActionRunnable2(this, 28));
                return;
            case 9:

                showFolderItemActivity.popupWindow.dismiss();
                // The progress dialog is shown on the UI thread before BackgroundTask with code 0
                // starts on a new single-thread executor, keeping that work off the main thread.
                showFolderItemActivity.showProgressDialog();
                Executors.newSingleThreadExecutor().execute(new BackgroundTask(this, 0));
                return;
            case 10:

                // Codes 10 and 11 behave the same: both just close bottomSheetDialog.
                showFolderItemActivity.bottomSheetDialog.dismiss();
                return;
            case 11:

                showFolderItemActivity.bottomSheetDialog.dismiss();
                return;
            case 12:
                showFolderItemActivity.bottomSheetMore.dismiss();
                return;

            case 13:
                // Codes 13 and 19 both act as a back press.
                showFolderItemActivity.onBackPressed();
                return;
            case 14:
                showFolderItemActivity.moreAppDialog.dismiss();
                // Code 14 closes the dialog and then opens SetLockAdvancedActivity; code 15 only
                // closes it.
                showFolderItemActivity.startActivity(new Intent(showFolderItemActivity, SetLockAdvancedActivity.class));

                return;
            case 15:
                showFolderItemActivity.moreAppDialog.dismiss();
                return;
            case 16:


                // Code 16 walks pendingFiles by index; the loop ends at the return in the else
                // branch once the index reaches the list size, or earlier if the .TRASH folder
                // cannot be made.
                showFolderItemActivity.moreAppDialog.dismiss();
                int i3 = 0;
                while (true) {
                    int i4 = i3;
                    if (i4 < showFolderItemActivity.pendingFiles.size()) {
                        File file = new File(String.valueOf(showFolderItemActivity.pendingFiles.get(i4)));
                        // The preference is read again for each file; while it is false, which is
                        // also the default when unset, files are moved, and when it is true only
                        // the MediaStore row is deleted.
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                            // .TRASH sits at the root of external storage; an existing folder is
                            // reused, otherwise mkdirs creates it.
                            File file2 = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                            if (file2.exists() || file2.mkdirs()) {
                                File file3 = new File(file.getPath());
                                // The millisecond prefix makes same-named files from different
                                // folders unlikely to clash in .TRASH; if the clock reads 1234,
                                // /DCIM/a.jpg is stored as 1234_a.jpg.
                                String valueOf = String.valueOf(System.currentTimeMillis());
                                String str = valueOf + "_" + file.getName();
                                // Records the original parent folder under a key built by
                                // WindowUtils.concat from the new name and "_realpath"; for
                                // 1234_a.jpg the stored value is /DCIM.
                                PrefsManager.getInstance().putString2(WindowUtils.concat(str, "_realpath"), file3.getParent());
                                // moveFile gets the source path, the .TRASH path and the new name,
                                // and each file gets its own success or failure toast.
                                if (GalleryHelperMethod.moveFile(showFolderItemActivity, file.getPath(), file2.getPath(), str, true)) {
                                    Toast.makeText(showFolderItemActivity, showFolderItemActivity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(showFolderItemActivity, showFolderItemActivity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Returning here stops the whole batch: later files are left
                                // alone, and pendingFiles, favorites and the selection are not
                                // reset.
                                Toast.makeText(showFolderItemActivity, "Failed to create .TRASH directory", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {

                            ContentResolver contentResolver = showFolderItemActivity.getContentResolver();
                            Uri uri = null;
                            try {
                                // Looks up the MediaStore Files row whose _data column equals the
                                // file path; with no match, uri stays null and nothing is deleted.
                                String[] strArr = {file.getPath()};
                                ContentResolver contentResolver2 = showFolderItemActivity.getContentResolver();
                                Uri contentUri = MediaStore.Files.getContentUri("external");
                                if (contentUri != null) {
                                    Cursor query = contentResolver2.query(contentUri, new String[]{"_id"}, "_data=?", strArr, null);
                                    if (query != null) {
                                        // Builds the row URI from the external Files collection
                                        // and the _id; for example, _id 42 gives that collection
                                        // URI with /42 appended.
                                        uri = query.moveToFirst() ? ContentUris.withAppendedId(contentUri, query.getLong(query.getColumnIndex("_id"))) : null;
                                        query.close();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (uri != null) {
                                try {
                                    // Deletion errors are ignored, so the loop goes on to the next
                                    // file.
                                    contentResolver.delete(uri, null, null);
                                } catch (Exception e2) {

                                }
                            }
                        }
                        i3 = i4 + 1;
                    } else {
                        // Favorites are checked against the selected files only, before the
                        // selection is cleared.
                        Iterator it = showFolderItemActivity.pendingFiles.iterator();
                        while (it.hasNext()) {
                            String selectedPath = String.valueOf(it.next());
                            if (showFolderItemActivity.databaseHelper.doesFavoriteExist(selectedPath)) {
                                showFolderItemActivity.databaseHelper.removeFromFavorites(selectedPath);
                            }
                        }
                        // Order matters here: pendingFiles is cleared only after the favorites
                        // pass, then the adapter texts and selection are reset, and DelayedAction
                        // code 0 runs 500 ms later on this thread's looper.
                        showFolderItemActivity.pendingFiles.clear();
                        showFolderItemActivity.adapter.updateSelectionTexts();
                        showFolderItemActivity.resetSelection();
                        new Handler().postDelayed(new DelayedAction(this, 0), 500);
                        return;
                    }
                }
            case 17:
                // Code 17 collects content URIs for the pending files and passes them to the
                // system delete-confirmation request; here the pending items are cast to File.
                showFolderItemActivity.moreAppDialog.dismiss();
                ArrayList b = showFolderItemActivity.pendingFiles;
                ArrayList arrayList = new ArrayList();
                for (int i5 = 0; i5 < b.size(); i5++) {
                    Cursor cursor = null;
                    try {
                        // Finds the _id of the Files row whose _data equals the path; each file
                        // has its own try, so a failure is printed and the rest still run, and
                        // finally closes the cursor.
                        Cursor query2 = showFolderItemActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data= ?", new String[]{((File) b.get(i5)).getPath()}, null);

                        cursor = query2;

                        int columnIndex = query2.getColumnIndex("_id");
                        if (query2.moveToFirst()) {
                            String valueOf2 = String.valueOf(query2.getInt(columnIndex));
                            // Extension match ignores case, so ".MP4" or ".AVI" also go to the
                            // video collection.
                            String lowerPath = ((File) b.get(i5)).getPath().toLowerCase(Locale.ROOT);
                            // A matched row goes to the Video collection for these five extensions
                            // and to the Images collection otherwise; for example, clip.MP4 with
                            // _id 42 becomes the video collection URI with /42 appended.
                            if (lowerPath.endsWith(".mov") || lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mkv") || lowerPath.endsWith(".avi") || lowerPath.endsWith(".wmv")) {
                                arrayList.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, valueOf2));
                            } else {
                                arrayList.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valueOf2));
                            }

                        } else {
                            // With no Files row, the activity's getMediaUri and getMediaIdOrPath
                            // build a direct delete instead, and nothing is added to the request
                            // list.
                            Uri mediaUriFromFile = ShowFolderItemActivity.getMediaUri(new File(((File) b.get(i5)).getPath()), showFolderItemActivity);
                            showFolderItemActivity.getContentResolver().delete(mediaUriFromFile, "_id = ?", new String[]{ShowFolderItemActivity.getMediaIdOrPath(new File(((File) b.get(i5)).getPath()), showFolderItemActivity)});

                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // createDeleteRequest exists only from API 30, so older devices and an empty URI
                // list both end in the error toast.
                if (Build.VERSION.SDK_INT < 30 || arrayList.isEmpty()) {
                    Toast.makeText(showFolderItemActivity.getApplicationContext(), showFolderItemActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } else {
                    PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(showFolderItemActivity.getContentResolver(), arrayList);
                    try {
                        // The outcome of the system prompt returns to the activity's
                        // onActivityResult with request code 5555.
                        showFolderItemActivity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 5555, null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e4) {
                        e4.printStackTrace();
                    }
                }
                return;
            case 18:

                // Code 18 toggles select-all over the adapter's mediaList; above 500 items a limit
                // dialog is shown and at most the first 500 items are selected.
                MediaGridAdapter2 mediaGridAdapter2 = showFolderItemActivity.adapter;
                List arrayList2 = mediaGridAdapter2.mediaList;
                if (arrayList2.size() > 500) {
                    mediaGridAdapter2.menuDialog = new Dialog(mediaGridAdapter2.activity, R.style.BottomSheetDialogTheme);
                    mediaGridAdapter2.menuDialog.setContentView(R.layout.dialog_limit);
                    mediaGridAdapter2.menuDialog.setCanceledOnTouchOutside(true);
                    // Gravity 17 centres the dialog; the layout is full width with wrap-content
                    // height.
                    mediaGridAdapter2.menuDialog.getWindow().setGravity(17);
                    mediaGridAdapter2.menuDialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(mediaGridAdapter2.menuDialog.getWindow(), 0);
                    if (!mediaGridAdapter2.menuDialog.isShowing()) {
                        mediaGridAdapter2.menuDialog.show();
                    }
                    TextView textView2 = (TextView) mediaGridAdapter2.menuDialog.findViewById(R.id.limitetext);
                    TextView textView3 = (TextView) mediaGridAdapter2.menuDialog.findViewById(R.id.ok);
                    ImageView imageView = (ImageView) mediaGridAdapter2.menuDialog.findViewById(R.id.img_close);
                    textView2.setText(mediaGridAdapter2.activity.getResources().getString(R.string.limitetext5000));
                    // LimitDialogClickListener codes 0 and 1 handle the OK text and the close
                    // icon.
                    textView3.setOnClickListener(new LimitDialogClickListener(mediaGridAdapter2, 0));
                    imageView.setOnClickListener(new LimitDialogClickListener(mediaGridAdapter2, 1));
                    // Works as a toggle: if fewer than the 500 cap are selected, select them;
                    // otherwise clear and leave select mode.
                    if (mediaGridAdapter2.activity.selectedItems.size() < Math.min(500, arrayList2.size())) {
                        mediaGridAdapter2.activity.selectedItems.clear();
                        // Example: with 800 items and none selected, 0 < min(500, 800) = 500, so
                        // items 0 to 499 are selected; a second click finds 500, which is not
                        // below 500, and clears.
                        mediaGridAdapter2.activity.selectedItems.addAll(arrayList2.subList(0, Math.min(500, arrayList2.size())));
                        mediaGridAdapter2.activity.updateSelectionCounts();
                    } else {
                        mediaGridAdapter2.activity.selectedItems.clear();
                        mediaGridAdapter2.activity.resetSelection();
                    }
                    mediaGridAdapter2.notifyDataSetChanged();
                    ShowFolderItemActivity showFolderItemActivity2 = mediaGridAdapter2.activity;
                    // The selected count goes to txtDate with a " /" separator and the list total
                    // goes to txtTime.
                    CommonHelper.setCountTextList(showFolderItemActivity2.selectedItems, new StringBuilder(), " /", showFolderItemActivity2.binding.txtDate);
                    ShowFolderItemActivity showFolderItemActivity3 = mediaGridAdapter2.activity;
                    CommonHelper.setCountText(arrayList2, new StringBuilder(), " ", showFolderItemActivity3.binding.txtTime);
                    return;
                }

                // At 500 items or fewer, the same toggle works on the whole list: 120 items with
                // 30 selected become all 120 selected, and a full selection is cleared.
                if (mediaGridAdapter2.activity.selectedItems.size() < arrayList2.size()) {
                    mediaGridAdapter2.activity.selectedItems.clear();
                    mediaGridAdapter2.activity.selectedItems.addAll(arrayList2);
                    mediaGridAdapter2.activity.updateSelectionCounts();
                } else {
                    mediaGridAdapter2.activity.selectedItems.clear();
                    mediaGridAdapter2.activity.resetSelection();
                }
                mediaGridAdapter2.notifyDataSetChanged();
                ShowFolderItemActivity showFolderItemActivity4 = mediaGridAdapter2.activity;
                CommonHelper.setCountTextList(showFolderItemActivity4.selectedItems, new StringBuilder(), " /", showFolderItemActivity4.binding.txtDate);
                ShowFolderItemActivity showFolderItemActivity5 = mediaGridAdapter2.activity;
                CommonHelper.setCountText(arrayList2, new StringBuilder(), " ", showFolderItemActivity5.binding.txtTime);
                return;
            case 19:

                showFolderItemActivity.onBackPressed();
                return;
            case 20:

                // Code 20 swaps the slide bar for the llMore panel and schedules DelayedAction
                // code 2 after 500 ms.
                showFolderItemActivity.binding.llSlideBar.setVisibility(View.GONE);
                showFolderItemActivity.binding.llMore.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedAction(this, 2), 500);
                return;
            case 21:

                showFolderItemActivity.binding.llSlideBar.setVisibility(View.VISIBLE);
                // Code 21 undoes code 20: the slide bar returns, viewStatus is emptied and the
                // keyboard is hidden using its window token; viewStatus must be an EditText for
                // the cast.
                showFolderItemActivity.binding.llMore.setVisibility(View.GONE);
                ((EditText) showFolderItemActivity.binding.viewStatus).setText("");
                ((InputMethodManager) showFolderItemActivity.getSystemService("input_method")).hideSoftInputFromWindow(showFolderItemActivity.binding.viewStatus.getWindowToken(), 0);
                return;
            default:

                // Any other code focuses viewStatus and asks for the keyboard; flag 1 is
                // SHOW_IMPLICIT.
                showFolderItemActivity.binding.viewStatus.requestFocus();
                ((InputMethodManager) showFolderItemActivity.getSystemService("input_method")).showSoftInput(showFolderItemActivity.binding.viewStatus, 1);
                return;
        }
    }
}
