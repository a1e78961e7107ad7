/*
 * Handles clicks on PreviewActivity's viewer screen, its popup menu and its dialogs, using one
 * listener class whose integer action, fixed at construction, picks a branch of a single switch.
 * Branches that build a menu or dialog attach new instances of this same class, with other action
 * values, to that menu's buttons. One user flow is therefore spread over several codes: the popup
 * built by 27 leads to 9 through 16, the delete dialog leads to 3 and 4, and the wallpaper sheet
 * leads to 24 and 25. All shared state lives on the PreviewActivity instance and its static
 * fields: currentFile, currentIndex, mediaList, selectedMedia, the dialog and popup fields, and
 * the deleteInProgress flag. A branch that dismisses a dialog needs an earlier branch to have
 * built that dialog and stored it in its field.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.print.PrintHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class PreviewMenuClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick and never changes. A value with no case of its own,
     * such as a negative number or anything above 28, falls into the default branch, which deletes
     * the file or moves it to the trash.
     */
    public final int action;
    /**
     * The screen whose fields every branch reads and writes. Listeners created inside onClick get
     * this same instance, so a whole chain of menus shares one state.
     */
    public final PreviewActivity activity;

    public PreviewMenuClickListener(PreviewActivity previewActivity, int i) {
        this.action = i;
        this.activity = previewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Declared here because case 5 assigns it inside an if condition, where a local could not
        // be declared.
        Cursor mediaCursor;
        int i = this.action;
        PreviewActivity previewActivity = this.activity;
        switch (i) {
            // Action 0 goes back as if the system back key had been pressed.
            case 0:
                previewActivity.onBackPressed();
                return;
            case 1:
                // Rescans the shown file so the media store has a current entry for it, then
                // continues in the callback. Case 9 runs the same scan with a different callback
                // code.
                MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.currentFile.getAbsolutePath()}, (String[]) null, new ScanCompleteListener(5, this));
                return;
            case 2:
                // The dialog is closed before SetLockAdvancedActivity starts, so it is not still
                // open when the user returns.
                previewActivity.privateAccessDialog.dismiss();
                previewActivity.startActivity(new Intent(previewActivity, SetLockAdvancedActivity.class));
                return;
            case 3:
                previewActivity.privateAccessDialog.dismiss();
                return;
            case 4:
                previewActivity.privateAccessDialog.dismiss();
                // Confirm step of the pre-Android-11 delete dialog. The favourite row is keyed by
                // path, so it is removed first and does not point at a file that is about to
                // disappear.
                if (previewActivity.databaseHelper.doesFavoriteExist(previewActivity.currentFile.getPath())) {
                    previewActivity.databaseHelper.removeFromFavorites(previewActivity.currentFile.getPath());
                }
                // Goes through every entry of the static selectedMedia list. The default branch
                // fills that list with the current file just before it shows this dialog.
                for (int index = 0; index < PreviewActivity.selectedMedia.size(); index++) {
                    // Read again on every pass: false sends the file to the trash folder, true
                    // deletes it outright. The same flag picks the dialog wording in the default
                    // branch.
                    boolean deletePermanently = PrefsManager.getInstance().getBoolean2("recyclemove", false);
                    // Entries are File objects, and String.valueOf turns each one into its path. A
                    // path that no longer exists skips both the trash move and the delete, but the
                    // WhatsApp cleanup below still runs.
                    File file = new File(String.valueOf(PreviewActivity.selectedMedia.get(index)));
                    if (file.exists()) {
                        if (!deletePermanently) {
                            // Trash lives in a hidden folder at the root of shared external
                            // storage. It is created on first use.
                            File trashDir = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                            if (trashDir.exists() || trashDir.mkdirs()) {
                                // The file moved is the mediaList entry at currentIndex, not the
                                // loop's file object.
                                File sourceFile = new File(((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getFilePath());
                                // The trash name puts the current millisecond count in front of
                                // the original name, so a clock reading of 12345 turns IMG.jpg
                                // into 12345_IMG.jpg. Two files with the same name therefore do
                                // not collide in one folder.
                                String trashName = System.currentTimeMillis() + "_" + ((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getFileName();
                                // Stores the file's original folder under
                                // "12345_IMG.jpg_realpath", built from the trash name, so a
                                // restore can find where the file came from.
                                PrefsManager.getInstance().putString2(WindowUtils.concat(trashName, "_realpath"), sourceFile.getParent());
                                boolean moveFile = GalleryHelperMethod.moveFile(previewActivity, ((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getFilePath(), trashDir.getPath(), trashName, true);
                                if (moveFile) {
                                    // The toast reports the result of the move only. The loop goes
                                    // on whether the move worked or failed.
                                    Toast.makeText(previewActivity, previewActivity.getString(R.string.txt_file_moved_success), 0).show();
                                } else {
                                    Toast.makeText(previewActivity, previewActivity.getString(R.string.txt_file_moved_fail), 0).show();
                                }
                            } else {
                                // If the trash folder can't be created, the branch ends here. The
                                // list clear, the delayed refresh and the deleteInProgress reset
                                // below are skipped.
                                return;
                            }
                        } else {
                            // Permanent delete. The result of File.delete is not checked, and the
                            // steps below run whether or not the file is gone.
                            file.delete();
                            // Message 1 to the static handler of StatusesActivity. That handler
                            // must exist before this line runs.
                            StatusesActivity.handler.sendEmptyMessage(1);
                            // Both the legacy scan broadcast and a MediaScannerConnection scan are
                            // sent, so the media store drops the deleted path.
                            previewActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                            MediaScannerConnection.scanFile(previewActivity, new String[]{String.valueOf(file)}, (String[]) null, new FileScanCompleteListener(file, 2));
                        }
                    }
                    // Viewer entries opened from WhatsApp also get their fileHider task removed,
                    // using the path of the entry at currentIndex.
                    if (previewActivity.fromWhatsapp) {
                        previewActivity.fileHider.deleteTask(((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getFilePath());
                    }
                }
                // Cleared after the loop so the next delete starts from an empty list. The refresh
                // runnable runs half a second later, on the main thread's Handler.
                PreviewActivity.selectedMedia.clear();
                new Handler().postDelayed(new ActionRunnable2(this, 12), 500);
                // Ends the guard that the default branch set, so the delete button works again.
                previewActivity.deleteInProgress = false;
                return;
            case 5:
                // Copy the file into the private folder and drop its media store entry
                previewActivity.privateAccessDialog.dismiss();
                File hiddenDir = new File(String.valueOf(Utils.Hide_Video_Path));
                // Picks a name that is free in the hidden folder and keeps it on the activity. The
                // realpath key below is built from this name.
                previewActivity.hiddenFile = GalleryHelperMethod.generateUniqueDestinationFile(hiddenDir, previewActivity.currentFile.getName());
                // If the copy fails, nothing else happens: the favourite, the media store row and
                // the original file are all left as they were.
                if (GalleryHelperMethod.copyFilePrivate(previewActivity, previewActivity.currentFile.getAbsolutePath(), hiddenDir.getAbsolutePath(), previewActivity.currentFile.getName())) {
                    // The original folder is saved only when the copy succeeds, keyed by the
                    // copy's name in the vault.
                    PrefsManager.getInstance().putString2(previewActivity.hiddenFile.getName() + "_realpath", previewActivity.currentFile.getParent());
                } else {
                    return;
                }
                // Same favourite cleanup as case 4, keyed by the original path.
                if (previewActivity.databaseHelper.doesFavoriteExist(previewActivity.currentFile.getPath())) {
                    previewActivity.databaseHelper.removeFromFavorites(previewActivity.currentFile.getPath());
                }
                // Looks up the media store row whose _data column equals the original path, to
                // find its _id.
                String[] selectionArgs = {previewActivity.currentFile.getPath()};
                ContentResolver contentResolver = previewActivity.getContentResolver();
                Uri uri = null;
                try {
                    String[] projection = {"_id"};
                    ContentResolver contentResolver2 = previewActivity.getContentResolver();
                    Uri contentUri = MediaStore.Files.getContentUri("external");
                    // Either a null collection Uri or a null cursor skips the lookup and leaves
                    // uri null. Only the first matching row is used.
                    if (!(contentUri == null || (mediaCursor = contentResolver2.query(contentUri, projection, "_data=?", selectionArgs, (String) null)) == null)) {
                        if (mediaCursor.moveToFirst()) {
                            uri = ContentUris.withAppendedId(contentUri, mediaCursor.getLong(mediaCursor.getColumnIndex("_id")));
                        }
                        mediaCursor.close();
                    }
                } catch (Exception e) {
                    // A failed query is only logged. With uri still null, the delete step below is
                    // skipped.
                    e.printStackTrace();
                }
                // Only the media store row is removed here. Any failure is swallowed, so hiding
                // still counts as done and the delayed follow-up still runs.
                if (uri != null) {
                    try {
                        contentResolver.delete(uri, (String) null, (String[]) null);
                    } catch (Exception ignored) {
                    }
                }
                if (previewActivity.fromWhatsapp) {
                    previewActivity.fileHider.deleteTask(((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getFilePath());
                }
                // Runnable code 13 fires one second after hiding. Case 4 waits half a second for
                // code 12.
                new Handler().postDelayed(new ActionRunnable2(this, 13), 1000);
                return;
            case 6:
                previewActivity.privateAccessDialog.dismiss();
                // Hands the whole static selection to the activity's own delete routine instead of
                // the per-file loop in case 4.
                previewActivity.deleteMedia(PreviewActivity.selectedMedia);
                return;
            case 7:
                // Cases 7, 8 and 23 only close the more-options dialog.
                previewActivity.moreOptionsDialog.dismiss();
                return;
            case 8:
                previewActivity.moreOptionsDialog.dismiss();
                return;
            case 9:
                previewActivity.popupWindow.dismiss();
                // Same scan as case 1, but the popup is closed first and the callback gets code 6.
                MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.currentFile.getAbsolutePath()}, (String[]) null, new ScanCompleteListener(6, this));
                return;
            case 10:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                PrintHelper printHelper = new PrintHelper(previewActivity);
                // Mode 1 is PrintHelper's fit mode, which scales the whole image onto the page
                // without cropping.
                printHelper.setScaleMode(1);
                // The print job takes the decoded bitmap from disk, not the one shown on screen.
                printHelper.printBitmap("Print Image", BitmapFactory.decodeFile(previewActivity.currentFile.getPath()));
                return;
            case 11:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                Intent intent = new Intent("android.intent.action.VIEW");
                // Opens the entry's stored content Uri, not the file path. Flag 268435456 is
                // FLAG_ACTIVITY_NEW_TASK, and addFlags(1) grants the receiving app read access to
                // that Uri.
                intent.setDataAndType(Uri.parse(((MediaModel) previewActivity.mediaList.get(previewActivity.currentIndex)).getDatauri()), "image/*");
                intent.setFlags(268435456);
                intent.addFlags(1);
                try {
                    previewActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_not_opening), 0).show();
                    return;
                }
            case 12:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                // Cleared before the album picker opens, so that picker starts with an empty
                // selection.
                PreviewActivity.selectedMedia.clear();
                previewActivity.bottomSheetDialog = new BottomSheetDialog(previewActivity, R.style.BottomDialogTheme);
                previewActivity.bottomSheetDialog.setContentView((int) R.layout.dialog_copy);
                previewActivity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                // Gravity 17 centres the sheet. Width -1 matches the screen and height -2 wraps
                // the content.
                previewActivity.bottomSheetDialog.getWindow().setGravity(17);
                previewActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(previewActivity.bottomSheetDialog.getWindow(), 0);
                previewActivity.bottomSheetDialog.setCancelable(true);
                previewActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog copyDialog = previewActivity.bottomSheetDialog;
                // The dialog was just created, so it is shown here unless it is already visible.
                if (copyDialog != null && !copyDialog.isShowing()) {
                    previewActivity.bottomSheetDialog.show();
                }
                // The close icon is wired to 26, which only dismisses this sheet.
                previewActivity.bottomSheetDialog.findViewById(R.id.img_close).setOnClickListener(new PreviewMenuClickListener(previewActivity, 26));
                RecyclerView recyclerView = (RecyclerView) previewActivity.bottomSheetDialog.findViewById(R.id.recyclerView);
                recyclerView.addOnScrollListener(new RecyclerScrollListener(previewActivity));
                recyclerView.setLayoutManager(new LinearLayoutManager(previewActivity, 1, false));
                new ArrayList();
                // The list is the shared static album list, not a copy. Sorting it in place
                // reorders it for every other user of MediaGettingHelper too.
                ArrayList albums = MediaGettingHelper.mAllAlbumList;
                Collections.sort(albums, new AlbumComparator(13));
                // Mode 0 of the album click listener is the copy flow. The move sheet below passes
                // 1 instead.
                AlbumAdapter2 albumAdapter = new AlbumAdapter2(previewActivity, albums, new AlbumClickListener5(previewActivity, 0));
                recyclerView.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();
                return;
            case 13:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                PreviewActivity.selectedMedia.clear();
                previewActivity.bottomSheetDialog = new BottomSheetDialog(previewActivity, R.style.BottomDialogTheme);
                previewActivity.bottomSheetDialog.setContentView((int) R.layout.dialog_copy);
                previewActivity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                previewActivity.bottomSheetDialog.getWindow().setGravity(17);
                previewActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(previewActivity.bottomSheetDialog.getWindow(), 0);
                previewActivity.bottomSheetDialog.setCancelable(true);
                previewActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog moveDialog = previewActivity.bottomSheetDialog;
                if (moveDialog != null && !moveDialog.isShowing()) {
                    previewActivity.bottomSheetDialog.show();
                }
                // The move sheet reuses the copy layout, changes its title text, and closes
                // through 28.
                previewActivity.bottomSheetDialog.findViewById(R.id.img_close).setOnClickListener(new PreviewMenuClickListener(previewActivity, 28));
                ((TextView) previewActivity.bottomSheetDialog.findViewById(R.id.txt_title)).setText(previewActivity.getResources().getString(R.string.txt_move_to));
                RecyclerView moveRecyclerView = (RecyclerView) previewActivity.bottomSheetDialog.findViewById(R.id.recyclerView);
                moveRecyclerView.addOnScrollListener(new RecyclerScrollListener2(previewActivity));
                moveRecyclerView.setLayoutManager(new LinearLayoutManager(previewActivity, 1, false));
                new ArrayList();
                ArrayList moveAlbums = MediaGettingHelper.mAllAlbumList;
                // The move list is sorted with comparator code 14, the copy list with 13, on the
                // same shared list.
                Collections.sort(moveAlbums, new AlbumComparator(14));
                AlbumAdapter2 moveAdapter = new AlbumAdapter2(previewActivity, moveAlbums, new AlbumClickListener5(previewActivity, 1));
                moveRecyclerView.setAdapter(moveAdapter);
                moveAdapter.notifyDataSetChanged();
                return;
            case 14:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                previewActivity.bottomSheetDialog = new BottomSheetDialog(previewActivity, R.style.BottomDialogTheme);
                // The wallpaper sheet uses its own view binding; the copy sheet uses a layout
                // resource.
                final MoveDialogBinding moveDialogBinding = (MoveDialogBinding) MoveDialogBinding.inflateWallpaperDialog(previewActivity.getLayoutInflater());
                previewActivity.bottomSheetDialog.setContentView((RelativeLayout) moveDialogBinding.getRoot());
                previewActivity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                previewActivity.bottomSheetDialog.getWindow().setGravity(17);
                previewActivity.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(previewActivity.bottomSheetDialog.getWindow(), 0);
                previewActivity.bottomSheetDialog.setCancelable(true);
                previewActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog wallpaperDialog = previewActivity.bottomSheetDialog;
                if (wallpaperDialog != null && !wallpaperDialog.isShowing()) {
                    previewActivity.bottomSheetDialog.show();
                }
                final ProgressDialog progressDialog = new ProgressDialog(previewActivity);
                progressDialog.setMessage(previewActivity.getResources().getString(R.string.txt_please_wait));
                progressDialog.setCancelable(false);
                // The theme's attribute is turned into a resource id once and given to all three
                // option listeners, which use it to mark the chosen option.
                final int resourceFromAttr = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, previewActivity);
                // DismissListener2 runs whenever the sheet closes, however it was closed.
                previewActivity.bottomSheetDialog.setOnDismissListener(new DismissListener2(previewActivity, 1));
                // Cancel uses action 24, which resets pageCount to 0 before closing;
                // confirm uses 25, which passes the chosen setting on.
                moveDialogBinding.optionImage1.setOnClickListener(new PreviewMenuClickListener(previewActivity, 24));
                // Options 0, 1 and 2 each get their own listener. The choice ends up in pageCount,
                // which case 25 reads.
                moveDialogBinding.optionLayout1.setOnClickListener(new ColorOptionListener(previewActivity, moveDialogBinding, resourceFromAttr, 0));
                moveDialogBinding.optionLayout2.setOnClickListener(new ColorOptionListener(previewActivity, moveDialogBinding, resourceFromAttr, 1));
                moveDialogBinding.layoutRoot.setOnClickListener(new ColorOptionListener(previewActivity, moveDialogBinding, resourceFromAttr, 2));
                moveDialogBinding.okText.setOnClickListener(new PreviewMenuClickListener(previewActivity, 25));
                return;
            case 15:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                // A dialog can't be shown for an activity that is finishing or destroyed, so the
                // rename branch stops there and does nothing.
                if (!previewActivity.isFinishing() && !previewActivity.isDestroyed()) {
                    final PrivateAccessDialogBinding renameBinding = PrivateAccessDialogBinding.inflateRename(previewActivity.getLayoutInflater());
                    // Built on the static activeInstance, not on the activity above. It is also
                    // stored in privateAccessDialog, replacing any dialog held there before.
                    previewActivity.privateAccessDialog = new Dialog(PreviewActivity.activeInstance, R.style.TransparentDialog);
                    previewActivity.privateAccessDialog.setContentView(renameBinding.root);
                    previewActivity.privateAccessDialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(previewActivity.privateAccessDialog.getWindow(), 0);
                    previewActivity.privateAccessDialog.setCancelable(true);
                    previewActivity.privateAccessDialog.setCanceledOnTouchOutside(true);
                    Dialog renameDialog = previewActivity.privateAccessDialog;
                    if (renameDialog != null && !renameDialog.isShowing()) {
                        previewActivity.privateAccessDialog.show();
                    }
                    ((ImageView) renameBinding.secondaryView).setOnClickListener(new ClickDispatcher(previewActivity, 5));
                    // The confirm listener receives this File, captured now. It keeps pointing at
                    // the current file even if the pager moves on.
                    final File renameFile = new File(previewActivity.currentFile.getAbsolutePath());
                    String name = renameFile.getName();
                    // lastIndexOf returns -1 for a name with no dot, and then the whole name is
                    // used as the base name.
                    int dotIndex = name.lastIndexOf(".");
                    // For "beach.trip.jpg", the last dot is at index 10, so the edit box shows
                    // "beach.trip".
                    String baseName = dotIndex >= 0 ? name.substring(0, dotIndex) : name;
                    CustomEditText customEditText = (CustomEditText) renameBinding.primaryView;
                    customEditText.setText(baseName);
                    customEditText.requestFocus();
                    // The edit text gets focus first; the runnable with code 19 then runs half a
                    // second later on this binding.
                    new Handler().postDelayed(new MultiTaskRunnable2(19, previewActivity, renameBinding, false), 500);
                    customEditText.addTextChangedListener(new RenameTextWatcher(2));
                    renameBinding.confirmButton.setOnClickListener(new RenameConfirmListener(previewActivity, renameBinding, renameFile, 3));
                }
                return;
            case 16:
                previewActivity.popupWindow.dismiss();
                previewActivity.applyLanguage(previewActivity.savedState);
                // Shows the slideshow bar and sets the static running flag before the slideshow
                // starts or its dialog opens.
                PreviewActivity.previewBinding.llSlideBar.setVisibility(0);
                PreviewActivity.slideshowRunning = true;
                // The counter is saved to preferences each time. Only when the increment brings it
                // to exactly 1 does the timing dialog appear; any other count starts the slideshow
                // at once.
                previewActivity.clickOnSlideMode++;
                PrefsManager.getInstance().putInt2(previewActivity.clickOnSlideMode, "clickonslide");
                if (previewActivity.clickOnSlideMode == 1) {
                    PreviewActivity.showSlideshowDialog(previewActivity);
                    return;
                } else {
                    PreviewActivity.startSlideshow(previewActivity);
                    return;
                }
            case 17:
                // Tapping the seconds label on the slideshow bar reopens the timing dialog.
                PreviewActivity.showSlideshowDialog(previewActivity);
                return;
            case 18:
                previewActivity.cancelSlideshow();
                return;
            case 19:
                previewActivity.slideshowDialog.dismiss();
                return;
            case 20:
                // Reads the stored interval, defaulting to 2, and writes it straight back, so the
                // preference holds an explicit value from then on.
                previewActivity.slideshowSeconds = PrefsManager.getInstance().getInt2("settime", 2);
                PrefsManager.getInstance().putInt2(previewActivity.slideshowSeconds, "settime");
                previewActivity.slideshowDialog.dismiss();
                PreviewActivity.previewBinding.llSlideBar.setVisibility(0);
                PreviewActivity.slideshowRunning = true;
                PreviewActivity.startSlideshow(previewActivity);
                // The label shows the interval with a unit, so the default gives "2 s".
                PreviewActivity.previewBinding.secondText.setText(previewActivity.slideshowSeconds + " s");
                return;
            case 21:
                previewActivity.moreOptionsDialog.dismiss();
                Intent treeIntent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Flag value 3 grants both read and write access to the picked folder. The answer
                // comes back to the activity's onActivityResult under request code 101.
                treeIntent.addFlags(3);
                previewActivity.startActivityForResult(treeIntent, 101);
                return;
            case 22:
                // Rotate the shown image by 90 degrees, drawn at no more than 1024 px per side
                previewActivity.currentIndex = ((ViewPagerFixed) PreviewActivity.previewBinding.viewPager).getCurrentItem();
                // Pages are found by their "position:" tag, so the page adapter must tag each page
                // view this way. If no page, photo view or drawable is found, nothing happens.
                View pageView = ((ViewPagerFixed) PreviewActivity.previewBinding.viewPager).findViewWithTag("position:" + previewActivity.currentIndex);
                if (pageView != null) {
                    PhotoView photoView = (PhotoView) pageView.findViewById(R.id.photo_view);
                    if (photoView != null) {
                        ((PreviewActivity) previewActivity.pagerAdapter.owner).adLoaded = true;
                        Drawable drawable = photoView.getDrawable();
                        if (drawable != null) {
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            int intrinsicHeight = drawable.getIntrinsicHeight();
                            // The image is scaled by the smaller of the two ratios, so both sides
                            // fit. For a 4000x3000 drawable the factors are 0.256 and 0.341; 0.256
                            // gives 1024x768.
                            if (intrinsicWidth > 1024 || intrinsicHeight > 1024) {
                                float min = Math.min(1024.0f / intrinsicWidth, 1024.0f / intrinsicHeight);
                                intrinsicWidth = (int) (((float) intrinsicWidth) * min);
                                intrinsicHeight = (int) (((float) intrinsicHeight) * min);
                            }
                            // A drawable with no intrinsic size reports -1, and truncation can
                            // round a thin side down to 0. Bitmap.createBitmap rejects sizes below
                            // 1, so each side is raised to at least 1.
                            if (intrinsicWidth <= 0) {
                                intrinsicWidth = 1;
                            }
                            if (intrinsicHeight <= 0) {
                                intrinsicHeight = 1;
                            }
                            // The drawable is drawn onto a new ARGB bitmap of the capped size,
                            // stretched to its bounds.
                            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90.0f);
                                // The swapped width and height come from the rotation matrix. Only
                                // the on-screen view changes, not the file. Each tap reads the
                                // drawable already shown, so four taps bring the image back
                                // upright.
                                photoView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 23:
                previewActivity.moreOptionsDialog.dismiss();
                return;
            case 24:
                // Cancelling the wallpaper sheet resets the chosen option to 0 before closing it.
                previewActivity.pageCount = 0;
                previewActivity.bottomSheetDialog.dismiss();
                return;
            case 25:
                previewActivity.bottomSheetDialog.dismiss();
                Intent wallpaperIntent = new Intent(previewActivity, ShowWallPaperActivity.class);
                // Passes the chosen option and the file path on; ShowWallPaperActivity does the
                // actual setting.
                wallpaperIntent.putExtra("wallset", previewActivity.pageCount);
                wallpaperIntent.putExtra("path", previewActivity.currentFile.getAbsolutePath());
                previewActivity.startActivity(wallpaperIntent);
                return;
            case 26:
                previewActivity.bottomSheetDialog.dismiss();
                return;
            case 27:
                previewActivity.applyLanguage(previewActivity.savedState);
                View menuView = previewActivity.getLayoutInflater().inflate(R.layout.show_more_option, null);
                // -2 wraps the popup to its content in both directions. The transparent background
                // and outside-touchable setting let a tap outside close it.
                PopupWindow popupWindow = new PopupWindow(menuView, -2, -2);
                previewActivity.popupWindow = popupWindow;
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                previewActivity.popupWindow.setOutsideTouchable(true);
                previewActivity.popupWindow.setFocusable(true);
                LinearLayout copyLayout = (LinearLayout) menuView.findViewById(R.id.ll_copy);
                LinearLayout moveLayout = (LinearLayout) menuView.findViewById(R.id.ll_move);
                LinearLayout renameLayout = (LinearLayout) menuView.findViewById(R.id.ll_rename);
                LinearLayout openWithLayout = (LinearLayout) menuView.findViewById(R.id.ll_open_with);
                LinearLayout setAsLayout = (LinearLayout) menuView.findViewById(R.id.ll_set_as);
                LinearLayout slideShowLayout = (LinearLayout) menuView.findViewById(R.id.ll_slide_show);
                LinearLayout printLayout = (LinearLayout) menuView.findViewById(R.id.ll_print);
                // Hides rename and open-with for WhatsApp or favourite items. Both branches below
                // make open-with visible again, so only rename stays hidden.
                if (previewActivity.fromWhatsapp || previewActivity.sourceFrom.equals("Favourite")) {
                    renameLayout.setVisibility(8);
                    openWithLayout.setVisibility(8);
                } else {
                    renameLayout.setVisibility(0);
                    openWithLayout.setVisibility(0);
                }
                // Video files get no set-as, slideshow or print entries. Their open-with runs the
                // scan in case 9, while images use the direct view intent in case 11.
                if (PreviewActivity.isVideoFile(previewActivity.currentFile.getName())) {
                    copyLayout.setVisibility(0);
                    moveLayout.setVisibility(0);
                    openWithLayout.setVisibility(0);
                    setAsLayout.setVisibility(8);
                    slideShowLayout.setVisibility(8);
                    printLayout.setVisibility(8);
                    openWithLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 9));
                } else {
                    copyLayout.setVisibility(0);
                    moveLayout.setVisibility(0);
                    openWithLayout.setVisibility(0);
                    setAsLayout.setVisibility(0);
                    // The slideshow entry is offered only for images, and only when the activity's
                    // flag equals 1.
                    if (previewActivity.slideshowFlag == 1) {
                        slideShowLayout.setVisibility(0);
                    } else {
                        slideShowLayout.setVisibility(8);
                    }
                    printLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 10));
                    openWithLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 11));
                }
                // These listeners are set even on hidden rows; the rows just can't be tapped while
                // hidden.
                copyLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 12));
                moveLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 13));
                setAsLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 14));
                renameLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 15));
                slideShowLayout.setOnClickListener(new PreviewMenuClickListener(previewActivity, 16));
                // Refreshes the slideshow bar's label from preferences each time the menu opens,
                // and wires the bar's label and close button to 17 and 18.
                previewActivity.slideshowSeconds = PrefsManager.getInstance().getInt2("settime", 2);
                PreviewActivity.previewBinding.secondText.setText(previewActivity.slideshowSeconds + " s");
                PreviewActivity.previewBinding.secondText.setOnClickListener(new PreviewMenuClickListener(previewActivity, 17));
                PreviewActivity.previewBinding.imgClose.setOnClickListener(new PreviewMenuClickListener(previewActivity, 18));
                // A spec of 0 means unspecified in both directions, so the popup reports its
                // natural height before it is shown. That height is needed to place it above the
                // button.
                menuView.measure(0, 0);
                int measuredHeight = menuView.getMeasuredHeight();
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Puts the popup's bottom 40 px above the tapped view. For a view top at 1800 and
                // a popup 600 tall, y is 1800 - 40 - 600 = 1160.
                int y = (location[1] - 40) - measuredHeight;
                String language = Utils.getInstance().GetLanguage(previewActivity, "app_language");
                // Right-to-left languages anchor the popup on the left
                if (language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("ur")) {
                    // Gravity 51 is top plus left and 53 is top plus right, so x = 0 sits against
                    // that screen edge.
                    previewActivity.popupWindow.showAtLocation(view, 51, 0, y);
                } else {
                    previewActivity.popupWindow.showAtLocation(view, 53, 0, y);
                }
                return;
            case 28:
                previewActivity.bottomSheetDialog.dismiss();
                return;
            default:
                // Delete the current file or move it to the trash
                if (!previewActivity.deleteInProgress) {
                    previewActivity.applyLanguage(previewActivity.savedState);
                    // Set before any work, so a second tap while this branch is still working
                    // falls through the guard above and does nothing.
                    previewActivity.deleteInProgress = true;
                    if (PreviewActivity.selectedMedia != null) {
                        PreviewActivity.selectedMedia = new ArrayList<>();
                    }
                    // The delete flows read the selection from this static list, which now holds
                    // only the current file.
                    PreviewActivity.selectedMedia.add(previewActivity.currentFile.getAbsoluteFile());
                    // From API level 30, deletion goes through the media store Uri and the
                    // activity's requestDelete. Older versions show an in-app confirm dialog
                    // instead.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Cursor cursor = null;
                        try {
                            String absolutePath = previewActivity.currentFile.getAbsolutePath();
                            ArrayList uris = new ArrayList();
                            // A null cursor makes getColumnIndex throw; the catch then swallows
                            // the error and clears deleteInProgress.
                            cursor = previewActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data= ?", new String[]{absolutePath}, (String) null);
                            int columnIndex = cursor.getColumnIndex("_id");
                            if (cursor.moveToFirst()) {
                                // The row id goes into a content Uri in the right collection, and
                                // requestDelete gets the recyclemove flag along with it.
                                String id = String.valueOf(cursor.getInt(columnIndex));
                                // The extension picks the video or image collection for the
                                // content Uri; the match ignores case, so ".MP4" counts as a
                                // video.
                                String lowerPath = absolutePath.toLowerCase(Locale.ROOT);
                                if (lowerPath.endsWith(".mp4") || lowerPath.endsWith(".mkv") || lowerPath.endsWith(".mov") || lowerPath.endsWith(".avi") || lowerPath.endsWith(".wmv")) {
                                    uris.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));
                                } else {
                                    uris.add(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                                }
                                // This path returns without resetting deleteInProgress; only the
                                // paths below that fall back or fail clear it.
                                previewActivity.requestDelete(uris, PrefsManager.getInstance().getBoolean2("recyclemove", false));
                                if (cursor != null) {
                                    cursor.close();
                                    return;
                                }
                                return;
                            }
                            // When the media store has no row for the path, the activity's helpers
                            // supply the Uri and id, and the row is deleted directly.
                            Uri mediaUri = PreviewActivity.getMediaUri(new File(absolutePath), previewActivity);
                            String[] idArgs = {PreviewActivity.getMediaIdOrPath(new File(absolutePath), previewActivity)};
                            previewActivity.getContentResolver().delete(mediaUri, "_id = ?", idArgs);
                            previewActivity.deleteInProgress = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            previewActivity.deleteInProgress = false;
                        } catch (Throwable th) {
                            // Any other error still closes the cursor before it propagates.
                            if (cursor != null) {
                                cursor.close();
                            }
                            throw th;
                        }
                        // Reached after the fallback delete or a caught exception. The cursor is
                        // closed here when the query created one.
                        if (cursor == null) {
                            return;
                        }
                        cursor.close();
                        return;
                    }
                    // Pre-Android-11 confirm dialog. It replaces any dialog held in
                    // privateAccessDialog, which cases 3 and 4 later dismiss.
                    final ActionDialogBinding actionDialogBinding = (ActionDialogBinding) ActionDialogBinding.inflate(previewActivity.getLayoutInflater());
                    previewActivity.privateAccessDialog = new Dialog(previewActivity, R.style.TransparentDialog);
                    previewActivity.privateAccessDialog.setContentView((RelativeLayout) actionDialogBinding.root);
                    previewActivity.privateAccessDialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(previewActivity.privateAccessDialog.getWindow(), 0);
                    previewActivity.privateAccessDialog.setCancelable(true);
                    previewActivity.privateAccessDialog.setCanceledOnTouchOutside(true);
                    if (!previewActivity.privateAccessDialog.isShowing()) {
                        previewActivity.privateAccessDialog.show();
                    }
                    // The guard is cleared as soon as the dialog is up, so the delete button
                    // responds again while the dialog is showing.
                    previewActivity.deleteInProgress = false;
                    final TextView titleView = (TextView) previewActivity.privateAccessDialog.findViewById(R.id.tv_1);
                    final TextView messageView = (TextView) previewActivity.privateAccessDialog.findViewById(R.id.tv_2);
                    final TextView deleteButton = (TextView) previewActivity.privateAccessDialog.findViewById(R.id.btn_delete);
                    actionDialogBinding.closeButton.setOnClickListener(new PreviewMenuClickListener(previewActivity, 3));
                    // The recyclemove flag picks the wording: false means the file goes to trash
                    // (move text), true means a permanent delete. Case 4 reads the same flag to
                    // choose what it does.
                    if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                        messageView.setText(previewActivity.getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                        deleteButton.setText(previewActivity.getResources().getText(R.string.move));
                        titleView.setText(previewActivity.getResources().getText(R.string.txt_move_alert));
                    } else {
                        messageView.setText(previewActivity.getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                        deleteButton.setText(previewActivity.getResources().getText(R.string.txt_delete));
                        titleView.setText(previewActivity.getResources().getText(R.string.txt_delete_alert));
                    }
                    // Confirm runs case 4 over selectedMedia. Closing runs case 3, which only
                    // dismisses the dialog.
                    deleteButton.setOnClickListener(new PreviewMenuClickListener(previewActivity, 4));
                    return;
                }
                return;
        }
    }
}
