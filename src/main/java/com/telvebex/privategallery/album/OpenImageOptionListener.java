/*
 * Routes clicks in the image viewer to one of nineteen numbered actions plus a default, with the
 * action fixed by the id given at construction. The actions include back navigation, media scans,
 * print, rotation, toggling the full-screen controls, rename, crop, the set-as sheet, the info
 * sheet and two deletion paths. Several actions build a dialog or popup and wire its buttons to
 * new instances with other ids: 16 leads to 7 to 10, 9 leads to 11 and 13, 17 leads to 2 and 3,
 * and the default leads to 5 and 6. All state lives in fields of OpenImageActivity, such as
 * selectedFiles, isDeleting, resultCount, isEnabled and the dialog references. A dismissing action
 * therefore needs the action that created that dialog to have run first.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.print.PrintHelper;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * One instance is bound to one view, and its action is fixed for life, so each button in a dialog
 * needs its own instance with its own id.
 */
public final class OpenImageOptionListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 18 have their own branch, and any other
     * value opens the file info sheet.
     */
    public final int actionId;
    /**
     * Activity whose fields the actions read and change. Some branches also use the static
     * OpenImageActivity.instance and OpenImageActivity.binding rather than this reference.
     */
    public final OpenImageActivity activity;

    /**
     * Only stores its arguments. The dialogs and views an action touches are looked up on the
     * activity when the click happens.
     */
    public OpenImageOptionListener(OpenImageActivity instance, int actionId) {
        this.actionId = actionId;
        this.activity = instance;
    }

    /**
     * The clicked view v matters only for action 16, which places its popup relative to it. The
     * other actions ignore it.
     */
    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        OpenImageActivity instance = this.activity;
        switch (i) {
            case 0:
                // Actions 0 and 14 do the same thing, which lets two different views close the
                // viewer.
                instance.onBackPressed();
                break;
            case 1:
                // Asks the media scanner to index instance.filePath. What follows runs in
                // ScanCompleteListener once the scan reports back, with 0 as its mode argument and
                // this listener passed along.
                MediaScannerConnection.scanFile(instance, new String[]{instance.filePath}, (String[]) null, new ScanCompleteListener(0,this));
                break;
            case 2:
                // Cancel button of the confirmation dialog built by action 17. Action 3 dismisses
                // the same dialog field.
                instance.privateAccessDialog.dismiss();
                break;
            case 3: {
                instance.privateAccessDialog.dismiss();
                // The favorites entry is keyed by the current file's path. It is removed before
                // any file work, so it is dropped even if the move or delete below fails.
                if (instance.databaseHelper.doesFavoriteExist(instance.currentFile.getPath())) {
                    instance.databaseHelper.removeFromFavorites(instance.currentFile.getPath());
                }
                for (int i2 = 0; i2 < instance.selectedFiles.size(); i2++) {
                    File file = new File(String.valueOf(instance.selectedFiles.get(i2)));
                    if (file.exists()) {
                        // Either move the file into the hidden trash folder or delete it right away
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove",
                                false)) {
                            // The trash folder sits at the root of external storage, and its
                            // leading dot keeps it out of ordinary listings. It is created on
                            // first use.
                            File directory = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                            if (directory.exists() || directory.mkdirs()) {
                                String filePa = instance.filePath;
                                File fileO = new File(filePa);
                                // The time prefix keeps repeated trashings of the same name apart.
                                // For example, a clock value of 123456 and a fileName of photo.jpg
                                // give 123456_photo.jpg.
                                String newfilePath = (System.currentTimeMillis() + "_" + instance.fileName);

                                // Saves the original parent folder under a key built from the
                                // trash name and "_realpath", so a later restore can find where
                                // the file came from.
                                PrefsManager.getInstance().putString2(
                                        WindowUtils.concat(newfilePath, "_realpath"), fileO.getParent());
                                // The last argument to moveFile is true, and the toast reports
                                // whether the move succeeded.
                                if (GalleryHelperMethod.moveFile(instance, instance.filePath, directory.getPath(), newfilePath, true)) {
                                    Toast.makeText(instance, instance.getString(R.string.txt_file_moved_success), 0).show();
                                }else {
                                    Toast.makeText(instance, instance.getString(R.string.txt_file_moved_fail), 0).show();
                                }
                            } else {
                                // If the trash folder can neither be found nor created, onClick
                                // returns at once, leaving selectedFiles, the post below and
                                // isDeleting unchanged.
                                return;
                            }


                        } else {
                            // Permanent delete path. The status screen's handler gets message 1,
                            // and both a scan broadcast and a direct scan are issued so the media
                            // index drops the removed file.
                            file.delete();
                            StatusesActivity.handler.sendEmptyMessage(1);
                            Uri parse = Uri.fromFile(file);
                            instance.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", parse));
                            MediaScannerConnection.scanFile(instance, new String[]{String.valueOf(file)}, (String[]) null, new FileScanCompleteListener(file,0));
                        }
                    }

                }
                // The selection is emptied only after every entry has been handled.
                instance.selectedFiles.clear();
                // After 500 ms, ActionRunnable2 runs with mode 2 and this listener.
                new Handler().postDelayed(new ActionRunnable2(this,2), 500);
                // Releases the guard that action 17 sets, so another delete can start.
                instance.isDeleting = false;
                break;
            }
            case 4: {
                instance.privateAccessDialog.dismiss();
                // Bulk delete through the media store. Each selected path is looked up by its DATA
                // column in the external Files collection to find its row id.
                ArrayList<File> files = instance.selectedFiles;
                ArrayList<Uri> uris = new ArrayList<>();
                String[] projection = {MediaStore.Images.ImageColumns._ID};
                Cursor cur = null;

                for (int i2 = 0; i2 < files.size(); i2++) {
                    try {
                        String[] selectionArgs = {files.get(i2).getPath()};

                        Uri queryUri = MediaStore.Files.getContentUri("external");
                        cur = instance.getContentResolver()
                                .query(queryUri, projection,
                                        MediaStore.Images.ImageColumns.DATA + "= ?",
                                        selectionArgs, null);

                        // Reading the column index before moveToFirst is fine, because the index
                        // comes from the projection, which holds only _ID.
                        int idColumnIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        if (cur.moveToFirst()) {
                            int id = cur.getInt(idColumnIndex);
                            // The content URI depends on the path's suffix. .MOV, .mov, .mp4,
                            // .mkv, .avi and .wmv map to the video collection, and every other
                            // suffix maps to the images collection. For example, /x/clip.mp4 with
                            // id 42 becomes the video collection URI followed by /42.
                            Uri uri = Uri.withAppendedPath(files.get(i2).getPath().endsWith(".MOV") || files.get(i2).getPath().endsWith(".mp4") || files.get(i2).getPath().endsWith(".mkv") || files.get(i2).getPath().endsWith(".mov") || files.get(i2).getPath().endsWith(".avi") || files.get(i2).getPath().endsWith(".wmv") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                            uris.add(uri);
                        } else {
                            // With no matching row, the entry is deleted straight through the URI
                            // and id given by the activity's helpers, and no URI is added to the
                            // request list.
                            File file = new File(files.get(i2).getPath());
                            Uri photoUri = OpenImageActivity.getMediaUri(file, instance);
                            String mediaId = OpenImageActivity.getMediaId(new File(files.get(i2).getPath()), instance);
                            instance.getContentResolver().delete(photoUri, MediaStore.Images.ImageColumns._ID + " = ?", new String[]{mediaId});


                        }

                    } catch (Exception e) {
                        // A failure on one file is only logged, and the loop moves on to the next
                        // file.
                        e.printStackTrace();
                    } finally {
                        // Closing in finally means each cursor is released even when the query or
                        // the delete throws.
                        if (cur != null) {
                            cur.close();
                        }
                    }
                }

                // createDeleteRequest exists only from Android R onward and shows the system
                // confirmation. The result comes back to the activity under request code 5555.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !uris.isEmpty()) {
                    PendingIntent pi = MediaStore.createDeleteRequest(instance.getContentResolver(),
                            uris);
                    try {

                        instance.startIntentSenderForResult(pi.getIntentSender(), 5555, null, 0, 0, 0);

                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This toast appears whenever the device is below R or no URI was collected,
                    // including when all entries took the direct delete path.
                    Toast.makeText(instance, instance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();


                }

                break;
            }
            case 5:
                // Actions 5 and 6 are the close and OK buttons of the info sheet from the default
                // branch, and both just dismiss it.
                instance.infoBottomSheet.dismiss();
                break;
            case 6:
                instance.infoBottomSheet.dismiss();
                break;
            case 7:
                // Open-with entry of the popup from action 16. The popup is dismissed before the
                // scan starts.
                instance.popupWindow.dismiss();

                // Scans the current file's absolute path. ScanCompleteListener then runs with mode
                // 1, so it can tell this request from action 1.
                MediaScannerConnection.scanFile(instance, new String[]{instance.currentFile.getAbsolutePath()}, (String[]) null, new ScanCompleteListener(1,this));
                break;
            case 8: {
                instance.popupWindow.dismiss();
                String path = instance.currentFile.getPath();

                // SCALE_MODE_FIT scales the whole image to fit the page without cropping.
                PrintHelper printHelper = new PrintHelper(instance);
                printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // Decodes the file at full resolution, so very large images use memory in
                // proportion to their pixel count.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                printHelper.printBitmap("Print Image", bitmap);
                return;
            }
            case 9: {
                instance.popupWindow.dismiss();
                // Set-as sheet, opened from the popup. Its option views and OK button share state
                // only through instance.resultCount.
                instance.moreBottomSheet = new BottomSheetDialog(instance, R.style.BottomDialogTheme);
                MoveDialogBinding dialogBinding = MoveDialogBinding.inflateWallpaperDialog(instance.getLayoutInflater());
                instance.moreBottomSheet.setContentView((RelativeLayout) dialogBinding.getRoot());
                instance.moreBottomSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                instance.moreBottomSheet.getWindow().setGravity(Gravity.CENTER);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet fills the width and is
                // only as tall as its content.
                instance.moreBottomSheet.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(instance.moreBottomSheet.getWindow(), 0);
                instance.moreBottomSheet.setCancelable(true);
                instance.moreBottomSheet.setCanceledOnTouchOutside(true);
                if (instance.moreBottomSheet != null && !instance.moreBottomSheet.isShowing()) {
                    instance.moreBottomSheet.show();
                }
                ProgressDialog progressDialog = new ProgressDialog(instance);
                progressDialog.setMessage(instance.getResources().getString(R.string.txt_please_wait));
                progressDialog.setCancelable(false);
                // i3 is a resource id resolved from a theme attribute. The same value is passed to
                // all three option listeners, since i5 is a copy of it.
                int i3 = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, instance);
                final int i5 = i3;

                // DismissListener runs with mode 1 however the sheet is closed, whether by outside
                // touch, back, or action 11 or 13.
                instance.moreBottomSheet.setOnDismissListener(new DismissListener(instance, 1));
                // The close button uses action 11, which resets resultCount to 0 before
                // dismissing.
                OpenImageOptionListener openImageOptionListener2 = new OpenImageOptionListener(instance,11);
                dialogBinding.optionImage1.setOnClickListener(openImageOptionListener2);


                // The three option listeners get modes 0, 1 and 2. They are bound to the first two
                // option rows and to the layout root.
                ColorOptionClickListener colorOptionClickListener = new ColorOptionClickListener(instance, i3, 0, dialogBinding);
                dialogBinding.optionLayout1.setOnClickListener(colorOptionClickListener);

                ColorOptionClickListener colorOptionClickListener2 = new ColorOptionClickListener(instance, i5, 1, dialogBinding);
                dialogBinding.optionLayout2.setOnClickListener(colorOptionClickListener2);
                ColorOptionClickListener colorOptionClickListener3 = new ColorOptionClickListener(instance, i5, 2, dialogBinding);
                dialogBinding.layoutRoot.setOnClickListener(colorOptionClickListener3);

                OpenImageOptionListener openImageOptionListener3 = new OpenImageOptionListener(instance,13);
                // Action 13 opens the wallpaper screen with whichever resultCount the options
                // have set.
                dialogBinding.okText.setOnClickListener(openImageOptionListener3);

                break;
            }
            case 10: {
                instance.popupWindow.dismiss();
                // Rename dialog, opened from the popup. It is stored in privateAccessDialog, the
                // same field the delete confirmation uses, so at most one of the two is referenced
                // at a time.
                PrivateAccessDialogBinding binding = PrivateAccessDialogBinding.inflateRename(instance.getLayoutInflater());
                OpenImageActivity dialogContext = OpenImageActivity.instance;
                instance.privateAccessDialog = new Dialog(dialogContext, R.style.TransparentDialog);
                instance.privateAccessDialog.setContentView(binding.root);
                instance.privateAccessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                WindowUtils.setWindowBackground(instance.privateAccessDialog.getWindow(), 0);
                instance.privateAccessDialog.setCancelable(true);

                instance.privateAccessDialog.setCanceledOnTouchOutside(true);
                if (instance.privateAccessDialog != null && !instance.privateAccessDialog.isShowing()) {
                    instance.privateAccessDialog.show();
                }
                ((ImageView) binding.secondaryView).setOnClickListener(new DialogClickListener2(instance, 0));
                String filePath = instance.currentFile.getAbsolutePath();
                File file2=new File(filePath);
                String imageName = file2.getName();
                // The name shown for editing drops everything from the last dot onward. A name
                // without a dot is shown whole.
                int dotIndex = imageName.lastIndexOf(".");
                // For example, IMG_01.tar.gz is shown as IMG_01.tar, and notes is shown as notes.
                String nameWithoutExtension = dotIndex >= 0 ? imageName.substring(0, dotIndex) : imageName;
                CustomEditText customEditText = (CustomEditText) binding.primaryView;
                customEditText.setText(nameWithoutExtension);
                // The edit text asks for focus at once, and after 500 ms MultiTaskRunnable2 runs
                // with mode 14 and this binding.
                customEditText.requestFocus();

                new Handler().postDelayed(new MultiTaskRunnable2(14,instance, binding, false), 500);
                customEditText.addTextChangedListener(new RenameTextWatcher(0));
                // The confirm listener receives the File object taken before editing, so the
                // rename works from the original path and the text typed by then.
                RenameConfirmListener renameConfirmListener = new RenameConfirmListener(instance, binding,file2,0);
                binding.confirmButton.setOnClickListener(renameConfirmListener);
                break;
            }


            case 11:

                // Resetting before the dismiss keeps a cancelled choice from reaching a later
                // action 13.
                instance.resultCount = 0;
                instance.moreBottomSheet.dismiss();
                break;

            case 12: {


                // isEnabled true means the controls are showing, so this branch hides them. The
                // flag is flipped after either branch, so each tap alternates between hiding and
                // showing.
                if (instance.isEnabled) {
                    // Sets the decor view's system UI visibility to the flag value 4102. The else
                    // branch clears it back to 0.
                    instance.getWindow().getDecorView().setSystemUiVisibility(4102);
                    Display display33 = instance.getWindowManager().getDefaultDisplay();
                    Point point33 = new Point();
                    display33.getSize(point33);
                    // Both bars move by the full display height, so they leave the screen whatever
                    // their own size. For example, on a 2400 px tall display the bottom controls
                    // go to +2400 and the toolbar to -2400 over one second. UiActionRunnable runs
                    // at the end of each animation, with modes 4 and 5.
                    int y = point33.y;
                    OpenImageActivity.binding.controlsTop
                            .animate().translationY((float) y).setDuration(1000).withEndAction(new UiActionRunnable(4));
                    OpenImageActivity.binding.toolbarLayout
                            .animate().translationY((float) (-y)).setDuration(1000).withEndAction(new UiActionRunnable(5));
                } else {
                    instance.getWindow().getDecorView().setSystemUiVisibility(0);
                    OpenImageActivity.binding.controlsTop.setVisibility(View.VISIBLE);
                    OpenImageActivity.binding.dividerView.setVisibility(View.VISIBLE);
                    OpenImageActivity.binding.shadowView.setVisibility(View.VISIBLE);
                    OpenImageActivity.binding.bottomBar.setSystemUiVisibility(0);
                    // Each bar first jumps off screen by its own height and then slides back to 0
                    // over 500 ms. This needs the views to be laid out already, since getHeight is
                    // 0 before layout.
                    OpenImageActivity.binding.controlsTop.setTranslationY((float) OpenImageActivity.binding.controlsTop.getHeight());
                    OpenImageActivity.binding.controlsTop.animate().translationY(0).setDuration(500);
                    OpenImageActivity.binding.toolbarLayout.setVisibility(View.VISIBLE);
                    OpenImageActivity.binding.toolbarLayout.setTranslationY((float) (-OpenImageActivity.binding.toolbarLayout.getHeight()));
                    OpenImageActivity.binding.toolbarLayout.animate().translationY(0).setDuration(500);
                }
                // Toggles the shared flag that picks the branch on the next tap.
                instance.isEnabled =! instance.isEnabled;

                break;
            }

            case 13:
                instance.moreBottomSheet.dismiss();
                // Action 13 skips the launch when there is no current file, but it still dismisses
                // the sheet. The "wallset" extra carries resultCount as set by the option
                // listeners, or 0 after action 11.
                if (instance.currentFile != null) {
                    Intent i2 = new Intent(instance, ShowWallPaperActivity.class);
                    i2.putExtra("wallset", instance.resultCount);
                    i2.putExtra("path", instance.currentFile.getAbsolutePath());
                    instance.startActivity(i2);
                }

                break;

            case 14:
                instance.onBackPressed();
                break;
            case 15: {
                // Rotate the displayed image by 90 degrees
                PhotoView photoView = OpenImageActivity.binding.photoView;


                // Only the displayed image turns. The file on disk is never changed, and each tap
                // rotates whatever is shown now, so four taps return to the start.
                Drawable drawable = photoView.getDrawable();
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Intrinsic sizes of 0 or below fall back to 1, because createBitmap rejects
                    // sizes that are not positive.
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(intrinsicWidth > 0 ? intrinsicWidth : 1, intrinsicHeight > 0 ? intrinsicHeight : 1, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap, giving
                    // a plain bitmap that can be rotated.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    // Rotation swaps width and height. For example, 4000 by 3000 becomes 3000 by
                    // 4000, and filtering is on to smooth the resampled pixels.
                    photoView.setImageBitmap(Bitmap.createBitmap(bitmapCreateBitmap, 0, 0, bitmapCreateBitmap.getWidth(), bitmapCreateBitmap.getHeight(), matrix, true));
                }
                break;
            }

            case 16: {
                // Popup with more options, shown above the anchor view
                OpenImageActivity instance2 = OpenImageActivity.instance;
                View view2 = instance.getLayoutInflater().inflate(R.layout.show_more_option, null);
                // -2 is WRAP_CONTENT in both directions. The transparent background together with
                // setOutsideTouchable lets a touch outside close the popup.
                instance.popupWindow = new PopupWindow(view2, -2, -2);
                instance.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                instance.popupWindow.setOutsideTouchable(true);
                instance.popupWindow.setFocusable(true);
                LinearLayout llCopy = view2.findViewById(R.id.ll_copy);
                LinearLayout llMove = view2.findViewById(R.id.ll_move);
                LinearLayout llRename = view2.findViewById(R.id.ll_rename);
                LinearLayout llOpenWith = view2.findViewById(R.id.ll_open_with);
                LinearLayout llSetAs = view2.findViewById(R.id.ll_set_as);
                LinearLayout llSlideShow = view2.findViewById(R.id.ll_slide_show);
                LinearLayout llPrint = view2.findViewById(R.id.ll_print);

                // Copy, move and slide show are hidden and get no listener. Print gets a listener,
                // but its visibility is left as the layout sets it.
                llCopy.setVisibility(View.GONE);
                llMove.setVisibility(View.GONE);
                llRename.setVisibility(View.VISIBLE);
                llOpenWith.setVisibility(View.VISIBLE);
                llSetAs.setVisibility(View.VISIBLE);
                llSlideShow.setVisibility(View.GONE);

                // Each entry gets a fresh listener for ids 7 to 10, and each of those actions
                // dismisses this popup first.
                llOpenWith.setOnClickListener(new OpenImageOptionListener(instance,7));
                llPrint.setOnClickListener(new OpenImageOptionListener(instance,8));
                llSetAs.setOnClickListener(new OpenImageOptionListener(instance,9));
                llRename.setOnClickListener(new OpenImageOptionListener(instance,10));



                // The popup has not been shown yet, so it is measured by hand to learn its height
                // before choosing where to put it.
                view2.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int popupHeight = view2.getMeasuredHeight();

                // Get the location of the anchor view in the window
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // Puts the popup's top 40 px plus its own height above the anchor, so the popup
                // ends just above the anchor. For example, an anchor top of 1800 and a popup
                // height of 600 give y = 1160.
                int y = location[1] - 40 - popupHeight;
                // Show the popup at the specified position
                instance.popupWindow.showAtLocation(v, Gravity.END | Gravity.TOP, 0, y);
                break;
            }


            case 17:
                // isDeleting blocks a second delete from starting while one is in progress. Each
                // exit path below clears it, except the deleteFiles call, which leaves that to the
                // activity.
                if (!instance.isDeleting) {
                    instance.isDeleting = true;
                    if (instance.selectedFiles != null) {
                        // Only the current file goes into the new list, so an earlier selection is
                        // discarded.
                        instance.selectedFiles = new ArrayList();
                    }

                    if (instance.currentFile != null) {
                        instance.selectedFiles.add(instance.currentFile.getAbsoluteFile());
                        // From Android R onward, no in-app confirmation is shown. The file's media
                        // store row is resolved, and the URI is handed to deleteFiles along with
                        // the trash preference.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            String filePath = instance.currentFile.getAbsolutePath();
                            ArrayList<Uri> uris = new ArrayList<>();
                            String[] projection = {MediaStore.Images.ImageColumns._ID};
                            Cursor cur = null;

                            try {
                                String[] selectionArgs = {filePath};
                                Uri queryUri = MediaStore.Files.getContentUri("external");
                                cur = instance.getContentResolver()
                                        .query(queryUri, projection,
                                                MediaStore.Images.ImageColumns.DATA + "= ?",
                                                selectionArgs, null);

                                int idColumnIndex = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                                if (cur.moveToFirst()) {
                                    int id = cur.getInt(idColumnIndex);
                                    // Uses the same suffix rule as action 4 to choose between the
                                    // video and images collections.
                                    Uri uri = Uri.withAppendedPath(filePath.endsWith(".MOV") || filePath.endsWith(".mp4") || filePath.endsWith(".mkv") || filePath.endsWith(".mov") || filePath.endsWith(".avi") || filePath.endsWith(".wmv") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                                    uris.add(uri);
                                    instance.deleteFiles(uris, PrefsManager.getInstance().getBoolean2("recyclemove", false));
                                } else {
                                    File file = new File(filePath);
                                    Uri photoUri = OpenImageActivity.getMediaUri(file, instance);
                                    String mediaId = OpenImageActivity.getMediaId(new File(filePath), instance);
                                    // With no matching row, the entry is deleted directly and the
                                    // guard is cleared here, since deleteFiles is never reached.
                                    instance.getContentResolver().delete(photoUri, MediaStore.Images.ImageColumns._ID + " = ?", new String[]{mediaId});
                                    instance.isDeleting = false;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure during the query clears the guard so the user can
                                // try again, and shows a generic error toast.
                                instance.isDeleting = false;
                                Toast.makeText(instance, instance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            } finally {
                                if (cur != null) {
                                    cur.close();
                                }
                            }



                        } else {



                            // Below Android R, the user confirms first. Confirming runs action 3,
                            // and cancelling runs action 2.
                            ActionDialogBinding binding = ActionDialogBinding.inflate(instance.getLayoutInflater());
                            instance.privateAccessDialog = new Dialog(instance, R.style.TransparentDialog);
                            instance.privateAccessDialog.setContentView((RelativeLayout) binding.root);
                            instance.privateAccessDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            WindowUtils.setWindowBackground(instance.privateAccessDialog.getWindow(), 0);
                            instance.privateAccessDialog.setCancelable(true);
                            instance.privateAccessDialog.setCanceledOnTouchOutside(true);

                            if (!instance.privateAccessDialog.isShowing()) {
                                instance.privateAccessDialog.show();
                            }
                            // The guard is cleared as soon as the dialog is shown, so a second tap
                            // can rebuild the dialog while this one is still open.
                            instance.isDeleting = false;
                            TextView textViewOne = instance.privateAccessDialog.findViewById(R.id.tv_1);
                            TextView textViewTwo = instance.privateAccessDialog.findViewById(R.id.tv_2);
                            TextView btn_delete = instance.privateAccessDialog.findViewById(R.id.btn_delete);
                            OpenImageOptionListener optionListener = new OpenImageOptionListener(instance,2);
                            binding.closeButton.setOnClickListener(optionListener);
                            // The wording follows the same preference action 3 uses. false means
                            // move to trash, and true means delete for good.
                            if (!PrefsManager.getInstance().getBoolean2("recyclemove",
                                    false)) {
                                textViewTwo.setText(instance.getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                                btn_delete.setText(instance.getResources().getText(R.string.move));
                                textViewOne.setText(instance.getResources().getText(R.string.txt_move_alert));
                            }  else {
                                textViewTwo.setText(instance.getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                                btn_delete.setText(instance.getResources().getText(R.string.txt_delete));
                                textViewOne.setText(instance.getResources().getText(R.string.txt_delete_alert));
                            }
                            btn_delete.setOnClickListener(new OpenImageOptionListener(instance,3));
                        }
                    }
                }
                break;
            case 18: {
                // Opens the cropper on instance.filePath and passes a null "from" extra.
                Intent intent = new Intent(instance, CropActivity.class);
                intent.putExtra("path", instance.filePath);
                intent.putExtra("from", (String) null);
                instance.startActivity(intent);
                break;
            }

            default: {
                // Default branch: any id outside 0 to 18 opens the info sheet for the current
                // file.
                OpenImageActivity instance3 = OpenImageActivity.instance;
                StatusShowBinding binding = StatusShowBinding.inflate(instance.getLayoutInflater());
                instance.infoBottomSheet = new BottomSheetDialog(instance, R.style.TransparentDialog);
                instance.infoBottomSheet.setContentView(binding.rootView);
                instance.infoBottomSheet.setCancelable(true);
                instance.infoBottomSheet.setCanceledOnTouchOutside(true);
                instance.infoBottomSheet.getWindow().setGravity(Gravity.BOTTOM);
                WindowUtils.setWindowBackground(instance.infoBottomSheet.getWindow(), 0);
                instance.infoBottomSheet.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                if (!instance.infoBottomSheet.isShowing()) {
                    instance.infoBottomSheet.show();
                }
                // Megapixels are computed from the width and height read from the file and
                // appended in brackets after the resolution string.
                Size imageResolution = Utils.getImageResolution(instance.currentFile.getAbsolutePath());
                int width = imageResolution.getWidth();
                int height = imageResolution.getHeight();
                double calculateMegapixels = Utils.calculateMegapixels(width, height);
                String megapixelsText = Utils.formatMegapixels(calculateMegapixels);
                String str2 = instance.getString(R.string.resolution_val, String.valueOf(width), String.valueOf(height)) + " (" + megapixelsText + ")";
                ((TextView) binding.tvResolution).setText(str2);
                String formattedDateTimeFromEpoch = Utils.getLastModifiedDateTime(instance.currentFile.getAbsolutePath());
                binding.tvLastModify.setText(formattedDateTimeFromEpoch);
                ((TextView) binding.tvName).setText(instance.fileName);
                ((TextView) binding.tvPath).setText(instance.filePath);
                String str4 = instance.filePath;
                File file = new File(str4);
                ((TextView) binding.tvSize).setText(Utils.formatSize(file.exists() ? file.length() : -1));
                // Ids 5 and 6 both just dismiss infoBottomSheet, so the close button and OK behave
                // the same.
                OpenImageOptionListener optionListener2 = new OpenImageOptionListener(instance,5);
                binding.close.setOnClickListener(optionListener2);
                OpenImageOptionListener optionListener3 = new OpenImageOptionListener(instance,6);
                binding.txtOk.setOnClickListener(optionListener3);


                return;
            }
        }
    }
}
