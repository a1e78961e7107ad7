/*
 * Routes each click on the place preview screen to one action, chosen by an integer code fixed
 * when the listener is created. Every instance reads and updates the preview activity's public
 * state directly: the current file, media list and position, and the open dialog, popup and bottom
 * sheet. It also uses static members of PlacePreviewActivity such as selectedFiles and
 * previewBinding. Many branches build a dialog or popup and wire its buttons to new instances with
 * other codes, so one task spans several clicks. For example, the more-options popup (25) leads to
 * the copy, move, wallpaper, rename, print and slideshow codes, and the delete button (28) runs
 * confirmDelete, which leads to code 4 on older Android versions.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One listener class serves many buttons. The constructor's code picks the branch in onClick, so a
 * new button needs a new case plus that number passed wherever the listener is created.
 */
public final class PreviewActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and any other value runs
     * the default branch, which moves or copies the current file into the Utils.Hide_Video_Path
     * folder.
     */
    public final int action;
    /**
     * The preview screen whose fields every branch reads and changes. Apart from this and action,
     * the listener keeps no state of its own.
     */
    public final PlacePreviewActivity activity;

    public PreviewActionListener(PlacePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Dispatches on action. The clicked view is used only by code 25 to place its popup; the other
     * branches act on the activity's current file, dialogs and shared lists.
     */
    @Override
    public final void onClick(View view) {
        PlacePreviewActivity activity = this.activity;
        switch (action) {
            // Code 0 behaves like the system back button.
            case 0:
                activity.onBackPressed();
                break;
            // Code 1 rescans the current file. Its follow-up work is in ScanCompleteListener mode
            // 3, which runs in the scanner's callback, not when this click returns.
            case 1:
                MediaScannerConnection.scanFile(activity, new String[]{activity.currentFile.getAbsolutePath()},
                        null, new ScanCompleteListener(3, PreviewActionListener.this));
                break;
            // Code 2 is the confirm button of the first-time dialog built in the default branch.
            // It closes that dialog and opens SetLockAdvancedActivity.
            case 2:
                activity.privateDialog.dismiss();
                activity.startActivity(new Intent(activity, SetLockAdvancedActivity.class));
                break;
            // Code 3 closes the confirmation dialog from confirmDelete without touching any file.
            // selectedFiles keeps the current file until the next confirmDelete replaces the list.
            case 3:
                activity.privateDialog.dismiss();
                break;
            // Code 4 confirms the dialog from confirmDelete. The current file's favourite entry is
            // removed first. Each path in selectedFiles is then handled by the recyclemove
            // preference: false moves the file into a .TRASH folder, and true deletes it outright.
            case 4: {
                            activity.privateDialog.dismiss();
                            if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getPath())) {
                                activity.databaseHelper.removeFromFavorites(activity.currentFile.getPath());
                            }
                            for (int i2 = 0; i2 < PlacePreviewActivity.selectedFiles.size(); i2++) {
                                // Read again on every pass. Its default of false means the trash
                                // folder is used unless the preference has been switched on.
                                boolean isRecycle = PrefsManager.getInstance().getBoolean2("recyclemove", false);
                                // The empty-string concatenation turns the list element into a
                                // path through its toString, which for a File is its path.
                                File file = new File("" + PlacePreviewActivity.selectedFiles.get(i2));
                                // Paths that no longer exist are skipped for the move or delete,
                                // but the fromWhatsapp cleanup below still runs for them.
                                if (file.exists()) {
                                    if (!isRecycle) {
                                        // The trash folder is created on demand in the external
                                        // storage root. If it is missing and mkdirs fails, onClick
                                        // returns at once, so the list clear, the delayed refresh
                                        // and the isDeleting reset after the loop do not happen.
                                        File basePath = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                                        if (!basePath.exists()) {
                                            if (!basePath.mkdirs()) {
                                                return;
                                            }
                                        }
                                        File fileobj = new File(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                                        // The trash name is the current time in milliseconds, an
                                        // underscore and the file name. For example, a clock value
                                        // of 123456 with IMG_1.jpg gives 123456_IMG_1.jpg, so two
                                        // files with the same name do not collide in .TRASH.
                                        String originalName = System.currentTimeMillis() + "_" + ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFileName();

                                        // remember the original folder so the file can be restored from trash
                                        PrefsManager.getInstance().putString2(WindowUtils.concat(originalName, "_realpath"), fileobj.getParent());
                                        // The boolean from GalleryHelperMethod.moveFile only picks
                                        // the success or failure toast; no retry is made.
                                        boolean result = GalleryHelperMethod.moveFile(activity, ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath(), basePath.getPath(), originalName, true);
                                        if (result) {
                                            Toast.makeText(activity, activity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(activity, activity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // The recycle path deletes in place and sends message 1 to
                                        // StatusesActivity's handler. It then both broadcasts
                                        // MEDIA_SCANNER_SCAN_FILE and runs a scan, so the media
                                        // store is told about the removed path.
                                        file.delete();
                                        StatusesActivity.handler.sendEmptyMessage(1);
                                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                                        MediaScannerConnection.scanFile(activity, new String[]{String.valueOf(file)}, null,
                                                new FileScanCompleteListener(file, 1));
                                    }
                                }

                                // When fromWhatsapp is set, the file helper's deleteTask is also
                                // called with the current media path, once per selected file.
                                if (activity.fromWhatsapp) {
                                    activity.fileHelper.deleteTask(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                                }
                            }
                            // Empties the shared selection for the next action. ActionRunnable2
                            // mode 9 is then posted to run 500 ms later on the looper of the
                            // thread handling this click.
                            PlacePreviewActivity.selectedFiles.clear();
                            new Handler().postDelayed(new ActionRunnable2(PreviewActionListener.this, 9), 500);
                            activity.isDeleting = false;
                            break;
                        }
            // Code 5 asks the system to delete every file in selectedFiles through MediaStore.
            // Each path is looked up in the Files table by its DATA column. Found rows become
            // Video or Images content URIs, collected for one batched request; paths with no row
            // are deleted directly through the resolver.
            case 5: {
                        PlacePreviewActivity placePreviewActivity = this.activity;
                        placePreviewActivity.privateDialog.dismiss();
                        ArrayList finalSelectedFiles2 = PlacePreviewActivity.selectedFiles;
                        ArrayList<Uri> uriList = new ArrayList<>();
                        String[] projection = {MediaStore.Images.Media._ID};
                        for (int k = 0; k < finalSelectedFiles2.size(); k++) {
                            Cursor cursor = null;
                            try {
                                String[] selectionArgs = {((File) finalSelectedFiles2.get(k)).getPath()};
                                String selection = MediaStore.Files.FileColumns.DATA + "= ?";
                                cursor = placePreviewActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                                int mediaIdIndex;
                                int id;
                                // getColumnIndex only inspects the projection, so it works before
                                // moveToFirst. If query returns null, the call throws here and the
                                // catch below skips that file.
                                mediaIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                                if (cursor.moveToFirst()) {
                                    id = cursor.getInt(mediaIdIndex);
                                    String mediaUri = String.valueOf(id);

                                    Uri uri;
                                    // The extension check is case-sensitive: it lists .MOV and
                                    // .mov but only lower-case .mp4, .mkv, .avi and .wmv. So
                                    // clip.mp4 gets a video URI, while clip.MP4 and every other
                                    // name get an image URI.
                                    if (((File) finalSelectedFiles2.get(k)).getPath().endsWith(".MOV") || ((File) finalSelectedFiles2.get(k)).getPath().endsWith(".mp4") || ((File) finalSelectedFiles2.get(k)).getPath().endsWith(".mkv") || ((File) finalSelectedFiles2.get(k)).getPath().endsWith(".mov") || ((File) finalSelectedFiles2.get(k)).getPath().endsWith(".avi") || ((File) finalSelectedFiles2.get(k)).getPath().endsWith(".wmv")) {
                                        uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaUri);
                                    } else {
                                        uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaUri);
                                    }
                                    uriList.add(uri);
                                } else {
                                    // With no Files row, the URI and ID come from
                                    // PlacePreviewActivity's own helpers. The entry is deleted at
                                    // once, without the user prompt used for the batched URIs.
                                    Uri targetUri = PlacePreviewActivity.getMediaUri(new File(((File) finalSelectedFiles2.get(k)).getPath()), placePreviewActivity);
                                    String id1 = PlacePreviewActivity.getMediaId(new File(((File) finalSelectedFiles2.get(k)).getPath()), placePreviewActivity);
                                    String[] whereArgs = {id1};
                                    ContentResolver contentResolver = placePreviewActivity.getContentResolver();
                                    contentResolver.delete(targetUri, MediaStore.Images.Media._ID + " = ?", whereArgs);
                                }
                            } catch (Exception e) {
                                // A failure for one file is logged and the loop moves on to the
                                // next.
                                e.printStackTrace();
                            } finally {
                                // Closes each cursor even when the lookup throws.
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                        }
                        // createDeleteRequest exists from API 30, so the system prompt is built
                        // only there and only with at least one URI; its answer returns to the
                        // activity under request code 5555. Below API 30, or when no URI was
                        // collected, only the generic error toast appears.
                        if (Build.VERSION.SDK_INT >= 30 && !uriList.isEmpty()) {
                            PendingIntent editPendingIntent = MediaStore.createDeleteRequest(placePreviewActivity.getContentResolver(), uriList);
                            try {
                                placePreviewActivity.startIntentSenderForResult(editPendingIntent.getIntentSender(), 5555, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException intentSender) {
                                intentSender.printStackTrace();
                            }
                        } else {
                            Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
            // Codes 6 and 7, like 22 below, only close moreOptionsDialog.
            case 6:
                activity.moreOptionsDialog.dismiss();
                break;
            case 7:
                activity.moreOptionsDialog.dismiss();
                break;
            // Code 8 is the 'open with' action for videos, set up in code 25. getUriForFile throws
            // unless a FileProvider with this authority is declared for the app. The read grant
            // lets the chosen player open the content URI.
            case 8: {
                activity.popupWindow.dismiss();
                // Each popup action first closes the popup and reapplies the saved language
                // through applyLanguage before doing its own work.
                activity.applyLanguage(activity.savedState);
                Uri uri = FileProvider.getUriForFile(activity,
                        "com.github.chrisbanes.photoview.fileprovider", activity.currentFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_not_opening), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Code 9 prints the current image scaled to fit the page. decodeFile loads the whole
            // file at full resolution before PrintHelper sends it as the job Print Image.
            case 9: {
                activity.popupWindow.dismiss();
                activity.applyLanguage(activity.savedState);
                String imagePath = activity.currentFile.getPath();
                PrintHelper photoPrinter = new PrintHelper(activity);
                photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                photoPrinter.printBitmap("Print Image", bitmap);
                break;
            }
            // Code 10 is the 'open with' action for images. The file is scanned first, and
            // ScanCompleteListener mode 4 takes over in the scan callback.
            case 10:
                activity.popupWindow.dismiss();
                activity.applyLanguage(activity.savedState);
                MediaScannerConnection.scanFile(activity, new String[]{activity.currentFile.getAbsolutePath()},
                        null, new ScanCompleteListener(4,PreviewActionListener.this));
                break;
            // Code 11 opens the copy destination picker. After clearing selectedFiles, it shows a
            // centred, full-width bottom sheet listing all albums. Tapping an album reaches
            // AlbumSelectCallback mode 0, and the close icon uses code 26.
            case 11: {
                        activity.popupWindow.dismiss();
                        activity.applyLanguage(activity.savedState);

                        PlacePreviewActivity.selectedFiles.clear();
                        activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
                        activity.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                        activity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                        activity.bottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
                        activity.bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        WindowUtils.setWindowBackground(activity.bottomSheetDialog.getWindow(), 0);
                        activity.bottomSheetDialog.setCancelable(true);
                        activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                        if (activity.bottomSheetDialog != null) {
                            if (!activity.bottomSheetDialog.isShowing()) {
                                activity.bottomSheetDialog.show();
                            }
                        }
                        ImageView imgClose4 = activity.bottomSheetDialog.findViewById(R.id.img_close);
                        imgClose4.setOnClickListener(new PreviewActionListener(activity, 26));
                        RecyclerView recyclerView4 = activity.bottomSheetDialog.findViewById(R.id.recyclerView);
                        // The scroll listener is attached before the layout manager and adapter,
                        // so it is already in place for the first scroll.
                        recyclerView4.addOnScrollListener(new PlacePreviewGlideScrollListener(activity));
                        recyclerView4.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        ArrayList albumList4 = new ArrayList();
                        // This variable now refers to the shared MediaGettingHelper.mAllAlbumList
                        // itself, not a copy, so the sort below reorders that list for every other
                        // reader too.
                        albumList4 = MediaGettingHelper.mAllAlbumList;
                        // AlbumComparator mode 11 sets the copy sheet's order. Code 12 sorts the
                        // same shared list with mode 12.
                        Collections.sort(albumList4, new AlbumComparator(11));
                        AlbumAdapter2 recyclerAdapter2 = new AlbumAdapter2(activity, albumList4, new AlbumSelectCallback(activity, 0));
                        recyclerView4.setAdapter(recyclerAdapter2);
                        recyclerAdapter2.notifyDataSetChanged();
                        break;
                    }
            // Code 12 is the move counterpart of 11. It uses the same sheet layout and album list,
            // but with the move title, its own scroll listener, AlbumSelectCallback mode 1 and
            // close code 27.
            case 12: {
                        activity.popupWindow.dismiss();
                        activity.applyLanguage(activity.savedState);

                        PlacePreviewActivity.selectedFiles.clear();
                        activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
                        activity.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                        activity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                        activity.bottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
                        activity.bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        WindowUtils.setWindowBackground(activity.bottomSheetDialog.getWindow(), 0);
                        activity.bottomSheetDialog.setCancelable(true);
                        activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                        if (activity.bottomSheetDialog != null) {
                            if (!activity.bottomSheetDialog.isShowing()) {
                                activity.bottomSheetDialog.show();
                            }
                        }
                        ImageView imgClose2 = activity.bottomSheetDialog.findViewById(R.id.img_close);
                        imgClose2.setOnClickListener(new PreviewActionListener(activity, 27));
                        TextView txtTitle = activity.bottomSheetDialog.findViewById(R.id.txt_title);
                        txtTitle.setText(activity.getResources().getString(R.string.txt_move_to));
                        RecyclerView recyclerView2 = activity.bottomSheetDialog.findViewById(R.id.recyclerView);
                        recyclerView2.addOnScrollListener(new PlacePreviewGlideScrollListener2(activity));
                        recyclerView2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                        ArrayList albumList2 = new ArrayList();
                        albumList2 = MediaGettingHelper.mAllAlbumList;
                        Collections.sort(albumList2, new AlbumComparator(12));
                        AlbumAdapter2 recyclerAdapter2 = new AlbumAdapter2(activity, albumList2, new AlbumSelectCallback(activity, 1));
                        recyclerView2.setAdapter(recyclerAdapter2);
                        recyclerAdapter2.notifyDataSetChanged();
                        break;
                    }
            // Code 13 opens the set-as-wallpaper sheet. The three option rows share
            // PlacePreviewOptionClickListener with modes 0, 1 and 2, and the first row's image
            // uses cancel code 23. OK (code 24) passes whatever pendingAction then holds to
            // ShowWallPaperActivity.
            case 13: {
                        activity.popupWindow.dismiss();
                        activity.applyLanguage(activity.savedState);
                        activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomDialogTheme);
                        MoveDialogBinding moveBinding = MoveDialogBinding.inflateWallpaperDialog(activity.getLayoutInflater());
                        activity.bottomSheetDialog.setContentView((RelativeLayout) moveBinding.getRoot());
                        activity.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                        activity.bottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
                        activity.bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        WindowUtils.setWindowBackground(activity.bottomSheetDialog.getWindow(), 0);
                        activity.bottomSheetDialog.setCancelable(true);
                        activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                        if (activity.bottomSheetDialog != null) {
                            if (!activity.bottomSheetDialog.isShowing()) {
                                activity.bottomSheetDialog.show();
                            }
                        }
                        ProgressDialog pd2 = new ProgressDialog(activity);
                        pd2.setMessage(activity.getResources().getString(R.string.txt_please_wait));
                        pd2.setCancelable(false);

                        // The drawable resolved from the current theme's selectRadioSrcIV
                        // attribute, handed to each option listener.
                        int resId2 = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, activity);
                        // Dismiss mode 4 is there to reset the state left by this dialog however
                        // it closes. Cancel (mode 23) additionally sets pendingAction back to 0.
                        activity.bottomSheetDialog.setOnDismissListener(new DismissListener(activity, 4));
                        PreviewActionListener cancelListener = new PreviewActionListener(activity, 23);
                        moveBinding.optionImage1.setOnClickListener(cancelListener);
                        PlacePreviewOptionClickListener homeScreenListener = new PlacePreviewOptionClickListener(activity, moveBinding, resId2, 0);
                        moveBinding.optionLayout1.setOnClickListener(homeScreenListener);
                        PlacePreviewOptionClickListener lockScreenListener = new PlacePreviewOptionClickListener(activity, moveBinding, resId2, 1);
                        moveBinding.optionLayout2.setOnClickListener(lockScreenListener);
                        PlacePreviewOptionClickListener bothScreensListener = new PlacePreviewOptionClickListener(activity, moveBinding, resId2, 2);
                        moveBinding.layoutRoot.setOnClickListener(bothScreensListener);
                        PreviewActionListener applyListener = new PreviewActionListener(activity, 24);
                        moveBinding.okText.setOnClickListener(applyListener);
                        break;
                    }
            // Code 14 opens the rename dialog, which the popup hides when fromWhatsapp is set. The
            // dialog is built on the static PlacePreviewActivity.instance, not this listener's
            // activity, and its close icon uses ClickDispatcher mode 4.
            case 14: {
                        activity.popupWindow.dismiss();
                        activity.applyLanguage(activity.savedState);

                        PrivateAccessDialogBinding renameBinding = PrivateAccessDialogBinding.inflateRename(activity.getLayoutInflater());
                        activity.privateDialog = new Dialog(PlacePreviewActivity.instance, R.style.TransparentDialog);
                        activity.privateDialog.setContentView(renameBinding.root);
                        activity.privateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        WindowUtils.setWindowBackground(activity.privateDialog.getWindow(), 0);
                        activity.privateDialog.setCancelable(true);
                        activity.privateDialog.setCanceledOnTouchOutside(true);
                        if (activity.privateDialog != null) {
                            if (!activity.privateDialog.isShowing()) {
                                activity.privateDialog.show();
                            }
                        }
                        ClickDispatcher closeListener = new ClickDispatcher(activity, 4);
                        ((ImageView) renameBinding.secondaryView).setOnClickListener(closeListener);
                        File fromFile = new File(activity.currentFile.getAbsolutePath());
                        String fileName = fromFile.getName();
                        // The edit box shows the name without its last extension. IMG_01.jpg gives
                        // IMG_01 and a.b.png gives a.b. A name with no dot is kept whole, and
                        // .nomedia gives an empty string because its dot is at index 0.
                        int dotIndex = fileName.lastIndexOf(".");
                        String substring = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
                        CustomEditText nameEditText = (CustomEditText) renameBinding.primaryView;
                        nameEditText.setText(substring);
                        nameEditText.requestFocus();
                        // MultiTaskRunnable2 mode 17 runs with the binding 500 ms after the dialog
                        // appears. RenameConfirmListener receives the original File and the
                        // binding.
                        new Handler().postDelayed(new MultiTaskRunnable2(17, activity, renameBinding, false), 500);
                        nameEditText.addTextChangedListener(new RenameTextWatcher(1));
                        RenameConfirmListener renameListener = new RenameConfirmListener(activity, renameBinding, fromFile, 1);
                        renameBinding.confirmButton.setOnClickListener(renameListener);
                        break;
                    }
            // Code 15 starts a slideshow from the popup. clickOnSlideAction counts uses and is
            // saved under clickonslide. A count of 0 becomes 1 and shows the interval dialog
            // first; a count of 1 becomes 2 and the slideshow starts at once.
            case 15:
                activity.popupWindow.dismiss();
                activity.applyLanguage(activity.savedState);
                // The slide bar is shown and isSlideshowRunning is set before either path, so the
                // bar is already visible while the interval dialog is open.
                PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(View.VISIBLE);
                PlacePreviewActivity.isSlideshowRunning = true;
                activity.clickOnSlideAction++;
                PrefsManager.getInstance().putInt2(activity.clickOnSlideAction, "clickonslide");
                if (activity.clickOnSlideAction == 1){
                    PlacePreviewActivity.showSlideshowDialog(activity);
                }else {
                    PlacePreviewActivity.startSlideshow(activity);
                }
                break;
            // Code 16 belongs to the interval label on the slide bar and reopens the interval
            // dialog.
            case 16:
                PlacePreviewActivity.showSlideshowDialog(activity);
                break;
            // Code 17 belongs to the slide bar's close icon and stops the slideshow through
            // cancelSlideshow.
            case 17: {
                PlacePreviewActivity instance = PlacePreviewActivity.instance;
                activity.cancelSlideshow();
                break;
            }
            // Code 18 closes the interval dialog without starting anything.
            case 18:
                activity.slideshowDialog.dismiss();
                break;
            // Code 19 confirms the interval dialog. The interval is read from settime with a
            // default of 2 and written straight back, so a first run stores 2 and the label shows
            // 2 s. The slideshow then starts.
            case 19:
                activity.slideshowInterval = PrefsManager.getInstance().getInt2("settime", 2);
                PrefsManager.getInstance().putInt2(activity.slideshowInterval, "settime");
                activity.slideshowDialog.dismiss();
                PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(View.VISIBLE);
                PlacePreviewActivity.isSlideshowRunning = true;
                PlacePreviewActivity.startSlideshow(activity);
                PlacePreviewActivity.previewBinding.secondText.setText(activity.slideshowInterval + " s");
                break;
            // Code 20 rotates the shown page 90 degrees clockwise in the view only; the file on
            // disk is not changed. The page is found by the tag 'position:' plus the current item,
            // and nothing happens if no view has that tag.
            case 20: {
                activity.currentPosition = ((ViewPagerFixed) PlacePreviewActivity.previewBinding.viewPager).getCurrentItem();
                View view2 = ((ViewPagerFixed) PlacePreviewActivity.previewBinding.viewPager).findViewWithTag("position:" + activity.currentPosition);
                if (view2 != null) {
                    PhotoView photoView = (PhotoView) view2.findViewById(R.id.photo_view);
                    if (photoView != null) {
                        ((PlacePreviewActivity) activity.pagerAdapter.owner).isProcessing = true;
                        Drawable drawable = photoView.getDrawable();
                        if (drawable != null) {
                            int width = drawable.getIntrinsicWidth();
                            int height = drawable.getIntrinsicHeight();
                            // The drawable is redrawn into a new ARGB_8888 bitmap at its intrinsic
                            // size, using 1 for any side that is not positive. Rotating a 400x300
                            // bitmap by 90 degrees gives 300x400, and the filter flag smooths the
                            // result.
                            Bitmap bitmap = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            if (bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90);
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                photoView.setImageBitmap(bitmap);
                            }
                        }
                    }
                }
                break;
            }
            // Code 21 opens the system picker for a document tree and requests read and write
            // grants. The result returns to the activity under request code 101.
            case 21: {
                activity.moreOptionsDialog.dismiss();
                Intent intent3 = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(intent3, 101);
                break;
            }
            case 22:
                activity.moreOptionsDialog.dismiss();
                break;
            case 23:
                activity.pendingAction = 0;
                activity.bottomSheetDialog.dismiss();
                break;
            // Code 24 closes the wallpaper sheet and opens ShowWallPaperActivity with the chosen
            // mode under wallset and the current file's absolute path under path.
            case 24: {
                activity.bottomSheetDialog.dismiss();
                Intent intent2 = new Intent(activity, ShowWallPaperActivity.class);
                intent2.putExtra("wallset", activity.pendingAction);
                intent2.putExtra("path", activity.currentFile.getAbsolutePath());
                activity.startActivity(intent2);
                break;
            }
            // Code 25 builds the more-options popup and shows it above the clicked view. A new
            // PopupWindow replaces activity.popupWindow each time. Its transparent background,
            // together with outside-touchable and focusable, lets a tap outside close it.
            case 25: {
                activity.applyLanguage(activity.savedState);
                View view2 = activity.getLayoutInflater().inflate(R.layout.show_more_option, null);
                activity.popupWindow = new PopupWindow(view2, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activity.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                activity.popupWindow.setOutsideTouchable(true);
                activity.popupWindow.setFocusable(true);
                {
                    LinearLayout copylayout = view2.findViewById(R.id.ll_copy);
                    LinearLayout movelayout = view2.findViewById(R.id.ll_move);
                    LinearLayout rename = view2.findViewById(R.id.ll_rename);
                    LinearLayout openWith = view2.findViewById(R.id.ll_open_with);
                    LinearLayout setas = view2.findViewById(R.id.ll_set_as);
                    LinearLayout slideshow = view2.findViewById(R.id.ll_slide_show);
                    LinearLayout print = view2.findViewById(R.id.ll_print);
                    // Rename is offered only when fromWhatsapp is not set.
                    if (!activity.fromWhatsapp) {
                        rename.setVisibility(View.VISIBLE);
                    } else {
                        rename.setVisibility(View.GONE);
                    }
                    // Videos get no set-as, slideshow or print. Their "open with" (mode 8) sends
                    // a video MIME type, while images go through a media scan first (mode 10).
                    if (PlacePreviewActivity.isVideoPath(activity.currentFile.getName())) {
                        copylayout.setVisibility(View.VISIBLE);
                        movelayout.setVisibility(View.VISIBLE);
                        openWith.setVisibility(View.VISIBLE);
                        setas.setVisibility(View.GONE);
                        slideshow.setVisibility(View.GONE);
                        print.setVisibility(View.GONE);
                        openWith.setOnClickListener(new PreviewActionListener(activity, 8));
                    } else {
                        copylayout.setVisibility(View.VISIBLE);
                        movelayout.setVisibility(View.VISIBLE);
                        openWith.setVisibility(View.VISIBLE);
                        setas.setVisibility(View.VISIBLE);
                        // Slideshow is listed only when slideshowFlag is 1. Print gets its
                        // listener only in this image branch, while set-as gets one below for
                        // videos too, even though it is hidden there.
                        if (activity.slideshowFlag == 1){
                            slideshow.setVisibility(View.VISIBLE);
                        } else {
                            slideshow.setVisibility(View.GONE);
                        }
                        print.setOnClickListener(new PreviewActionListener(activity, 9));
                        openWith.setOnClickListener(new PreviewActionListener(activity, 10));
                    }
                    copylayout.setOnClickListener(new PreviewActionListener(activity, 11));
                    movelayout.setOnClickListener(new PreviewActionListener(activity, 12));
                    setas.setOnClickListener(new PreviewActionListener(activity, 13));
                    rename.setOnClickListener(new PreviewActionListener(activity, 14));
                    slideshow.setOnClickListener(new PreviewActionListener(activity, 15));
                    // Opening the popup also refreshes the slide bar's interval label from settime
                    // and wires the label and close icon to codes 16 and 17, ready for a slideshow
                    // started from here.
                    activity.slideshowInterval = PrefsManager.getInstance().getInt2("settime", 2);
                    PlacePreviewActivity.previewBinding.secondText.setText(activity.slideshowInterval + " s");
                    PlacePreviewActivity.previewBinding.secondText.setOnClickListener(new PreviewActionListener(activity, 16));
                    PlacePreviewActivity.previewBinding.imgClose.setOnClickListener(new PreviewActionListener(activity, 17));
                    // Measuring with UNSPECIFIED gives the popup's natural height before it is
                    // shown, which the position below needs.
                    view2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // For example, a clicked view whose top is at y 1800 in the window and a popup
                    // 600 px tall give y2 = 1800 - 40 - 600 = 1160, a 40 px gap. y2 turns negative
                    // when the view is close to the top.
                    int popupHeight = view2.getMeasuredHeight();
                    int[] locationOnScreen = new int[2];
                    view.getLocationInWindow(locationOnScreen);
                    // place the popup above the clicked view
                    int y2 = locationOnScreen[1] - 40 - popupHeight;

                    String currentLanguage = Utils.getInstance().GetLanguage(activity, "app_language");
                    // For the app languages ar and ur the popup is anchored to the left edge; for
                    // all other languages it is anchored to the right. Both use a horizontal
                    // offset of 0.
                    if (currentLanguage.equalsIgnoreCase("ar") || currentLanguage.equalsIgnoreCase("ur")) {
                        activity.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, y2);
                    } else {
                        activity.popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, y2);
                    }
                }
                break;
            }
            // Codes 26 and 27 close the copy and move album sheets opened by codes 11 and 12.
            case 26:
                activity.bottomSheetDialog.dismiss();
                break;
            case 27:
                activity.bottomSheetDialog.dismiss();
                break;
            // Code 28 is the delete button. The view is passed on, but confirmDelete does not read
            // it.
            case 28:
                confirmDelete(view);
                break;
            // While the OneTime setting is missing or 0, any code not listed above writes default
            // settings and shows a dialog whose confirm button runs code 2. Otherwise the current
            // file goes into the Utils.Hide_Video_Path folder.
            default: {
                activity.privateAttempts = 0;
                activity.applyLanguage(activity.savedState);
                String oneTime = SettingsStore.getString(activity, "OneTime");
                if (oneTime == null) {
                    oneTime = "0";
                }
                if (oneTime.equals("0")) {
                    SettingsStore.putString(activity, "SlideTimeDelay", "2");
                    SettingsStore.putString(activity, "GridColumn", "3");
                    SettingsStore.putString(activity, "Vibrate", "0");
                    activity.privateDialog = new Dialog(activity);
                    activity.privateDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    WindowUtils.setWindowBackground(activity.privateDialog.getWindow(), 0);
                    activity.privateDialog.setContentView(R.layout.dialog_fircttimeloack);
                    activity.privateDialog.setCancelable(true);
                    activity.privateDialog.setCanceledOnTouchOutside(true);
                    TextView dialog_ok2 = activity.privateDialog.findViewById(R.id.txtDialogConfirm);
                    dialog_ok2.setOnClickListener(new PreviewActionListener(activity, 2));
                    if (!activity.privateDialog.isShowing()) {
                        activity.privateDialog.show();
                    }
                } else {

                    // pendingMediaFile keeps the current path for the move below Android 11 and
                    // for the scan that follows it.
                    activity.pendingMediaFile = new File(activity.currentFile.getAbsolutePath());
                    File file2 = new File(String.valueOf(Utils.Hide_Video_Path));
                    // On Android 11 and later, the current media is appended to selectedFiles and
                    // copyFilesToFolder gets the whole list, so entries left from earlier actions
                    // are copied too. Only a failure is reported here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File fileBaseFolder = new File(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                        PlacePreviewActivity.selectedFiles.add(fileBaseFolder);
                        boolean result = PlacePreviewActivity.copyFilesToFolder(activity, PlacePreviewActivity.selectedFiles, file2.getPath());
                        if (!result) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Below Android 11 the file is moved under its current name. On success,
                        // the old path is rescanned and the refresh flags for folders, photos,
                        // search and favourites are raised.
                        boolean result = GalleryHelperMethod.moveFile(activity, activity.pendingMediaFile.getAbsolutePath(), file2.getPath(), activity.currentFile.getName(), true);
                        if (result) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                            MediaScannerConnection.scanFile(activity, new String[]{activity.pendingMediaFile.getAbsolutePath()},
                                    null, new RefreshScanListener(7));
                            if (activity.fromWhatsapp) {
                                activity.fileHelper.deleteTask(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                            }
                            Utils.isCallRefrshFolderItem = true;
                            Utils.isCallRefrshphotofragment = true;
                            Utils.isCallRefrshSearcItem = true;
                            Utils.isCallRefrshfavouriteItem = true;
                            RefreshFlags.needsRefresh = true;
                            // currentFile is reloaded from the media list at currentPosition. The
                            // favourite icon then shows the filled star only if that path is in
                            // the favourites table.
                            activity.currentFile = new File(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                            if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
                                CommonHelper.setPlaceImageFromResource(activity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                            } else {
                                CommonHelper.setPlaceImageFromResource(activity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
                            }
                            // The folder data is reloaded, SearchActivity's handler gets message
                            // 1, and DelayedPlaceRefresh mode 0 runs one second later.
                            PlacePreviewActivity.loadAllMediaFolders();
                            SearchActivity.searchHandler.sendEmptyMessage(1);
                            new Handler().postDelayed(new DelayedPlaceRefresh(activity, 0), 1000);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Starts deleting the current file. The isDeleting guard makes a second tap do nothing while a
     * delete is already under way. On Android 11 and later, the file's MediaStore URI goes to
     * requestMediaPermission along with the recyclemove setting. On older versions a confirmation
     * dialog leads to code 4.
     */
    private final void confirmDelete(View view) {
        PlacePreviewActivity activity = this.activity;
        if (!activity.isDeleting) {
            activity.applyLanguage(activity.savedState);
            activity.isDeleting = true;
            // A list already present is swapped for a new empty one, so after the add it holds
            // only the current file and earlier selections do not reach code 4.
            if (PlacePreviewActivity.selectedFiles != null) {
                PlacePreviewActivity.selectedFiles = new ArrayList<>();
            }
            PlacePreviewActivity.selectedFiles.add(activity.currentFile.getAbsoluteFile());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // scoped storage: resolve the MediaStore entry and delete through it
                String filePath = activity.currentFile.getAbsolutePath();
                ArrayList<Uri> uriList = new ArrayList<>();
                Cursor cursor = null;
                String[] projection = {MediaStore.Images.Media._ID};


                try {
                    // The same path lookup as code 5: the Files table is queried by DATA for the
                    // _ID, and the extension list picks the Video or Images collection.
                    Uri queryUri = MediaStore.Files.getContentUri("external");
                    String[] selectionArgs = {filePath};
                    cursor = activity.getContentResolver().query(queryUri, projection,
                            MediaStore.Files.FileColumns.DATA + "= ?", selectionArgs, null);
                    int mediaIdIndex = cursor.getColumnIndex(projection[0]);
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(mediaIdIndex);
                        Uri uri = null;
                        String str1 = String.valueOf(id);
                        if (filePath.endsWith(".MOV") || filePath.endsWith(".mp4") || filePath.endsWith(".mkv") ||
                                filePath.endsWith(".mov") ||
                                filePath.endsWith(".avi") ||
                                filePath.endsWith(".wmv")) {
                            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, str1);
                        } else {
                            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, str1);
                        }

                        uriList.add(uri);
                        boolean recyclemove = PrefsManager.getInstance().getBoolean2("recyclemove", false);
                        // isDeleting stays true on this path. requestMediaPermission receives the
                        // one-element URI list and the recyclemove flag.
                        activity.requestMediaPermission(uriList, recyclemove);
                    } else {
                        // With no MediaStore row, the guard is released and the entry is deleted
                        // at once through the activity's helpers, with no prompt.
                        activity.isDeleting = false;
                        Uri uri = PlacePreviewActivity.getMediaUri(new File(filePath), activity);
                        String id = PlacePreviewActivity.getMediaId(new File(filePath), activity);
                        String[] selectionArgsDel = {id};
                        ContentResolver contentResolver = activity.getContentResolver();

                        contentResolver.delete(uri, MediaStore.Images.Media._ID + " = ?", selectionArgsDel);
                    }

                } catch (Exception exception) {
                    // Any exception, including one from a null cursor, is logged and releases the
                    // guard so the button works again.
                    exception.printStackTrace();
                    activity.isDeleting = false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            } else {
                // Below Android 11 a confirmation dialog is built. The guard is released right
                // after the dialog is shown.
                ActionDialogBinding actionDialog = ActionDialogBinding.inflate(activity.getLayoutInflater());
                activity.privateDialog = new Dialog(activity, R.style.TransparentDialog);
                activity.privateDialog.setContentView((RelativeLayout) actionDialog.root);
                activity.privateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                WindowUtils.setWindowBackground(activity.privateDialog.getWindow(), 0);
                activity.privateDialog.setCancelable(true);
                activity.privateDialog.setCanceledOnTouchOutside(true);
                if (!activity.privateDialog.isShowing()) {
                    activity.privateDialog.show();
                }
                activity.isDeleting = false;
                TextView tv_1 = activity.privateDialog.findViewById(R.id.tv_1);
                TextView tv_2 = activity.privateDialog.findViewById(R.id.tv_2);
                TextView tv_3_delete = activity.privateDialog.findViewById(R.id.btn_delete);
                PreviewActionListener cancelListener = new PreviewActionListener(activity, 3);
                actionDialog.closeButton.setOnClickListener(cancelListener);
                // The dialog texts follow recyclemove as code 4 does: with the default false they
                // speak of moving the file, and with true of deleting it.
                if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                    tv_2.setText(activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                    tv_3_delete.setText(activity.getResources().getText(R.string.move));
                    tv_1.setText(activity.getResources().getText(R.string.txt_move_alert));
                } else {
                    tv_2.setText(activity.getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                    tv_3_delete.setText(activity.getResources().getText(R.string.txt_delete));
                    tv_1.setText(activity.getResources().getText(R.string.txt_delete_alert));
                }
                // The action button runs code 4, and the close button set above runs code 3.
                tv_3_delete.setOnClickListener(new PreviewActionListener(activity, 4));
            }

        }
    }

}
