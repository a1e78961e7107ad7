/*
 * Renames a media file for one of three preview screens and, as a separate job, runs a cancellable
 * callable for a task runner; the int kind picks which. For kinds 0 to 2 the caller passes the
 * screen, the file, the name field, a view whose window token is used to hide the keyboard, and
 * the dialog to dismiss. run() builds a cleaned target path in the same folder, then on API 30 and
 * up hands off to GalleryHelperMethod.renameItemIn11, and below that renames with File.renameTo
 * under the primary external storage root or through DocumentsContract under a granted document
 * tree. After a rename it writes the new file back to the activity, removes and rescans MediaStore
 * entries, and sets static refresh flags in Utils and RefreshFlags. Kind 3 runs the runner's
 * one-time preparation and the callable, and reports to a TaskCompletionSource unless the token
 * was cancelled.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.UriPermission;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.mlkit.common.MlKitException;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable shared by the rename dialogs of the preview screens (kinds 0 to 2)
 * and by the cancellable task runner (kind 3). The meaning of the object fields
 * depends on the kind.
 */
public final class FileRenameTask implements Runnable {
    /**
     * Selects the branch in run(): 0 for OpenImageActivity, 1 for PlacePreviewActivity, 2 for
     * PreviewActivity through renameFile(), and the default branch, which the second constructor
     * selects by fixing this at 3.
     */
    public final int kind;
    /**
     * For kinds 0 to 2 this is the activity that holds the source and target fields. For kind 3 it
     * is the TaskCompletionSource that receives the result or the exception.
     */
    public final Object owner;
    /**
     * The file to rename for kinds 0 to 2. For kind 3 it is the runner whose cancelled flag
     * decides whether prepare() still has to run.
     */
    public final Object subject;
    /**
     * The EditText that holds the new base name, without the extension. For kind 3 it is the
     * CancellationToken that is checked before and after each step.
     */
    public final Object input;
    /**
     * A view whose window token is passed to hideSoftInputFromWindow. For kind 3 it is the
     * CancellationTokenSource that is cancelled whenever the token reports cancellation.
     */
    public final Object anchor;
    /**
     * The rename dialog, dismissed only once the target name is known to be free. For kind 3 it is
     * the Callable whose return value becomes the task result.
     */
    public final Object payload;

    /**
     * Stores the rename arguments. i should be 0, 1 or 2 and match the runtime type of
     * previewBaseActivity, because run() casts owner to OpenImageActivity, PlacePreviewActivity or
     * PreviewActivity by kind, and a mismatch throws ClassCastException.
     */
    public FileRenameTask(PreviewBaseActivity previewBaseActivity, File file, EditText editText, View view, Dialog dialog, int i) {
        this.kind = i;
        this.owner = previewBaseActivity;
        this.subject = file;
        this.input = editText;
        this.anchor = view;
        this.payload = dialog;
    }

    /**
     * Stores the parts of a cancellable job and fixes kind at 3. Here owner holds the completion
     * source and subject holds the runner, the reverse of what the rename constructor puts in
     * those roles.
     */
    public FileRenameTask(CancellableTaskRunner cancellableTaskRunner, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, Callable callable, TaskCompletionSource taskCompletionSource) {
        this.kind = 3;
        this.subject = cancellableTaskRunner;
        this.input = cancellationToken;
        this.anchor = cancellationTokenSource;
        this.payload = callable;
        this.owner = taskCompletionSource;
    }

    /**
     * Rename flow for PreviewActivity, kind 2. It writes the source to originalFile and the target
     * to renamedFile on the activity before any check, so both fields change even when the rename
     * is refused because of a clash.
     */
    private final void renameFile() {
        // The cast assumes that the kind-2 owner is a PreviewActivity, not just any
        // PreviewBaseActivity.
        PreviewActivity previewActivity = (PreviewActivity) this.owner;
        previewActivity.originalFile = (File) this.subject;
        File origFile = previewActivity.originalFile;
        File parentFile = origFile.getParentFile();
        String absolutePath = parentFile.getAbsolutePath();
        final String absolutePath2 = origFile.getAbsolutePath();
        // The original extension, dot included, is always kept. The user cannot change it. For
        // example, "/x/IMG_1.jpg" with the input "trip" gives "/x/trip.jpg". A name without a dot
        // has no extension to keep.
        int dotIndex = origFile.getName().lastIndexOf(".");
        final String substring = dotIndex >= 0 ? origFile.getName().substring(dotIndex) : "";
        // The target path starts from the original's parent directory, so a rename never moves the
        // file to another folder. Any '/' in the input is replaced below, which keeps it that way.
        StringBuilder pathBuilder = new StringBuilder(absolutePath).append("/");

        // The typed text is only the base name. The extension is added from the original file,
        // never from the input.
        String obj = ((EditText) this.input).getText().toString();
        StringBuilder sb = new StringBuilder();
        char[] charArray = obj.toCharArray();
        // Each of / ? * : | and the double quote is replaced by '_', one character at a time. For
        // example "a/b:c" becomes "a_b_c", so the name can hold no path separator.
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == '/') charArray[i] = '_';
            if (charArray[i] == '?') charArray[i] = '_';
            if (charArray[i] == '*') charArray[i] = '_';
            if (charArray[i] == ':') charArray[i] = '_';
            if (charArray[i] == '|') charArray[i] = '_';
            if (charArray[i] == '\"') charArray[i] = '_';
            if (charArray[i] == '\"') charArray[i] = '_';
            sb.append(charArray[i]);
        }
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder("_");
        sb3.append(sb.toString());
        // A cleaned name that starts with a dot gets a leading '_' so the result is not a hidden
        // dot-file. For example, input ".trip" with extension ".jpg" gives "_.trip.jpg", while
        // "trip" gives "trip.jpg".
        pathBuilder.append(sb2.startsWith(".") ? sb3.toString() : sb.toString());
        pathBuilder.append(substring);
        previewActivity.renamedFile = new File(pathBuilder.toString());

        // The clash check runs before the keyboard is hidden and the dialog is dismissed. On a
        // clash the dialog stays open with the typed name so the user can try another.
        if (previewActivity.renamedFile.exists()) {
            Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
            return;
        }

        ((InputMethodManager) previewActivity.getSystemService("input_method"))
                .hideSoftInputFromWindow(((View) this.anchor).getWindowToken(), 0);
        ((Dialog) this.payload).dismiss();

        File originalFile = origFile;
        // If the source file no longer exists, control falls through to the last line of this
        // method.
        if (originalFile.exists()) {
            // From API 30 the rename is not done here. renameItemIn11 receives only the activity,
            // the source file and request code 1003, and this method returns with the dialog
            // already dismissed.
            if (Build.VERSION.SDK_INT >= 30) {
                GalleryHelperMethod.renameItemIn11(previewActivity, originalFile, 1003);
                return;
            }
            // Below API 30, a file under the primary external storage root is renamed in place
            // with File.renameTo. Any other location, such as a removable card, goes to the
            // document-tree branch further down.
            if (originalFile.getParent().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                if (originalFile.renameTo(previewActivity.renamedFile)) {
                    // The old row is deleted from MediaStore by its _data path so the old name
                    // stops being listed. The scan broadcast and the three scanFile calls then
                    // index the new path and recheck the other two.
                    previewActivity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{originalFile.getAbsolutePath()});
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(previewActivity.renamedFile));
                    previewActivity.getApplicationContext().sendBroadcast(intent);
                    MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.renamedFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                    // currentFile still holds its value from before the rename at this point. It
                    // is reassigned to renamedFile a few lines below.
                    MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                    MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.originalFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                    PreviewActivity.loadAllMediaFolders();
                    // These static flags are set on every successful rename, for the folder,
                    // photo, search and favourite lists.
                    Utils.isCallRefrshFolderItem = true;
                    Utils.isCallRefrshphotofragment = true;
                    Utils.isCallRefrshSearcItem = true;
                    Utils.isCallRefrshfavouriteItem = true;
                    RefreshFlags.needsRefresh = true;
                    // From here on the activity treats the renamed file as the one on screen.
                    previewActivity.currentFile = previewActivity.renamedFile;
                    // Favorites are looked up and stored by absolute path. A favorite is therefore
                    // removed under the old path and added again under the new one, with the
                    // filled star shown. A file that was not a favorite is not added.
                    if (previewActivity.databaseHelper.doesFavoriteExist(previewActivity.originalFile.getAbsolutePath())) {
                        previewActivity.databaseHelper.removeFromFavorites(previewActivity.originalFile.getAbsolutePath());
                        CommonHelper.setImageFromResource(previewActivity, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav);
                        previewActivity.addFileToFavorites(previewActivity.renamedFile);
                    }
                    Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_rename_success), 0).show();
                    SearchActivity.searchHandler.sendEmptyMessage(1);
                    PreviewActivity.loadAllMediaFolders();
                    // A further refresh runs one second later on the current thread's looper,
                    // through ActionRunnable2 with this task and code 14.
                    new Handler().postDelayed(new ActionRunnable2(this, 14), 1000L);
                    return;
                }
                // renameTo returned false. Nothing in MediaStore, the refresh flags or currentFile
                // has changed, though renamedFile on the activity already holds the rejected
                // target.
                Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_rename_fail), 0).show();
                return;
            }
            // This saved tree URI is compared below with the one rebuilt from the device's current
            // removable volume. A grant counts only when the two match.
            String sdCardUri = PrefsManager.getInstance().getString3("sdcarduri");
            // Each persisted URI grant is checked in turn. A grant that lacks read or write
            // access, or whose volume does not match the preference, is skipped. When no grant is
            // left, the loop shows the card-access sheet instead.
            Iterator<UriPermission> it = previewActivity.getContentResolver().getPersistedUriPermissions().iterator();
            while (true) {
                if (!it.hasNext()) {
                    // Bottom sheet shown when no suitable grant was found. Its action and close
                    // buttons go to PreviewMenuClickListener with codes 21 and 23.
                    ActionDialogBinding dialogBinding = ActionDialogBinding.inflateSdCardSheet(previewActivity.getLayoutInflater());
                    previewActivity.moreOptionsDialog = new BottomSheetDialog(previewActivity, R.style.TransparentDialog);
                    previewActivity.moreOptionsDialog.setContentView((LinearLayout) dialogBinding.root);
                    previewActivity.moreOptionsDialog.setCancelable(true);
                    previewActivity.moreOptionsDialog.setCanceledOnTouchOutside(true);
                    // Gravity 80 is Gravity.BOTTOM. The layout -1 by -2 is match_parent width by
                    // wrap_content height.
                    previewActivity.moreOptionsDialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(previewActivity.moreOptionsDialog.getWindow(), 0);
                    previewActivity.moreOptionsDialog.getWindow().setLayout(-1, -2);
                    previewActivity.moreOptionsDialog.show();
                    dialogBinding.actionButton.setOnClickListener(new PreviewMenuClickListener(previewActivity, 21));
                    dialogBinding.closeButton.setOnClickListener(new PreviewMenuClickListener(previewActivity, 23));
                    return;
                }
                UriPermission next = it.next();
                if (next.isReadPermission() && next.isWritePermission()) {
                    // tree uri of the first removable storage volume, if any
                    File[] externalFilesDirs = previewActivity.getExternalFilesDirs(null);
                    String treeUri = null;
                    for (File dir : externalFilesDirs) {
                        if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                            // For a dir of "/storage/1234-ABCD/Android/data/app/files", splitting
                            // at "/Android" keeps "/storage/1234-ABCD". Splitting that at "/"
                            // gives "", "storage" and "1234-ABCD", and index 2 is the volume id,
                            // so treeUri ends in "tree/1234-ABCD%3A", where %3A is an encoded
                            // colon.
                            treeUri = CommonHelper.concatThreeStrings("content://com.android.externalstorage.documents/tree/",
                                    dir.getAbsolutePath().split("/Android")[0].split("/")[2], "%3A");
                            break;
                        }
                    }

                    // equalsIgnoreCase returns false for a null treeUri. With no removable volume,
                    // every grant is skipped and the access sheet appears.
                    if (sdCardUri.equalsIgnoreCase(treeUri)) {
                        String absolutePath3 = originalFile.getAbsolutePath();
                        String name = previewActivity.renamedFile.getName();
                        ContentResolver contentResolver = previewActivity.getContentResolver();
                        // The document to rename comes from the current item of mediaList through
                        // its data URI, not from originalFile. currentIndex must therefore point
                        // at the file being renamed.
                        MediaModel mediaModel = previewActivity.mediaList.get(previewActivity.currentIndex);
                        Uri parseFile = MediaStore.getDocumentUri(previewActivity, Uri.parse(mediaModel.getDatauri()));
                        try {
                            // renameDocument takes only the new display name and keeps the parent
                            // folder. A null result is reported with the "already exists" text,
                            // and any exception as a failed rename.
                            if (DocumentsContract.renameDocument(contentResolver, parseFile, name) != null) {
                                previewActivity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{absolutePath3});
                                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent2.setData(Uri.fromFile(previewActivity.renamedFile));
                                previewActivity.getApplicationContext().sendBroadcast(intent2);
                                MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.renamedFile.getAbsolutePath()}, null, new RefreshScanListener(8));
                                MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(8));
                                MediaScannerConnection.scanFile(previewActivity, new String[]{previewActivity.originalFile.getAbsolutePath()}, null, new RefreshScanListener(8));
                                PreviewActivity.loadAllMediaFolders();
                                Utils.isCallRefrshFolderItem = true;
                                Utils.isCallRefrshphotofragment = true;
                                Utils.isCallRefrshSearcItem = true;
                                Utils.isCallRefrshfavouriteItem = true;
                                RefreshFlags.needsRefresh = true;
                                previewActivity.currentFile = previewActivity.renamedFile;
                                if (previewActivity.databaseHelper.doesFavoriteExist(previewActivity.originalFile.getAbsolutePath())) {
                                    previewActivity.databaseHelper.removeFromFavorites(previewActivity.originalFile.getAbsolutePath());
                                    PreviewActivity.previewBinding.imgFav.setImageDrawable(previewActivity.getResources().getDrawable(R.drawable.img_fill_star));
                                    previewActivity.addFileToFavorites(previewActivity.renamedFile);
                                }
                                Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_rename_success), 0).show();
                                SearchActivity.searchHandler.sendEmptyMessage(1);
                                PreviewActivity.loadAllMediaFolders();
                                // This branch ends with DelayedRefresh on the activity after one
                                // second, instead of ActionRunnable2 on this task.
                                new Handler().postDelayed(new DelayedRefresh(previewActivity, 0), 1000L);
                                return;
                            }
                            Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                            return;
                        } catch (Exception unused2) {
                            Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_rename_fail), 0).show();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when the source file does not exist. It shows the same message as a name
        // clash.
        Toast.makeText(previewActivity.getApplicationContext(), previewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
    }

    /**
     * Dispatches on kind. The rename kinds show toasts, dismiss dialogs and create a Handler with
     * no looper argument, so they need a thread with a Looper, normally the main thread.
     */
    @Override
    public final void run() {
        // Kinds 0 and 1 repeat the PreviewActivity flow in renameFile() for their own screens.
        // Kind 0 differs in three ways: it does not move favorites, it renames through the
        // activity's fileUri, and it opens the tree picker when no writable grant exists.
        switch (this.kind) {
            // OpenImageActivity rename. The source is stored in sourceFile and the target in
            // targetFile, with the same extension handling and character cleanup as renameFile().
            case 0:
                File file = (File) this.subject;
                final OpenImageActivity openImageActivity = (OpenImageActivity) this.owner;
                openImageActivity.sourceFile = file;
                File parentFile = file.getParentFile();
                String absolutePath = parentFile.getAbsolutePath();
                final String absolutePath2 = file.getAbsolutePath();
                int dotIndex = file.getName().lastIndexOf(".");
                final String substring = dotIndex >= 0 ? file.getName().substring(dotIndex) : "";
                StringBuilder pathBuilder = new StringBuilder(absolutePath).append("/");
                String obj = ((EditText) this.input).getText().toString();
                StringBuilder sb = new StringBuilder();
                char[] charArray = obj.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                    if (charArray[i] == '/') charArray[i] = '_';
                    if (charArray[i] == '?') charArray[i] = '_';
                    if (charArray[i] == '*') charArray[i] = '_';
                    if (charArray[i] == ':') charArray[i] = '_';
                    if (charArray[i] == '|') charArray[i] = '_';
                    if (charArray[i] == '\"') charArray[i] = '_';
                    if (charArray[i] == '\"') charArray[i] = '_';
                    sb.append(charArray[i]);
                }
                String sb2 = sb.toString();
                StringBuilder sb3 = new StringBuilder("_");
                sb3.append(sb.toString());
                pathBuilder.append(sb2.startsWith(".") ? sb3.toString() : sb.toString());
                pathBuilder.append(substring);
                openImageActivity.targetFile = new File(pathBuilder.toString());
                // As in renameFile(), the clash check comes before the dialog is dismissed, so the
                // user can correct the name.
                if (openImageActivity.targetFile.exists()) {
                    Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                    return;
                }
                ((InputMethodManager) openImageActivity.getSystemService("input_method")).hideSoftInputFromWindow(((View) this.anchor).getWindowToken(), 0);
                ((Dialog) this.payload).dismiss();

                if (file.exists()) {
                    int i2 = Build.VERSION.SDK_INT;
                    if (i2 >= 30) {
                        // The same API 30 hand-off with request code 1003, here with
                        // OpenImageActivity as the activity.
                        GalleryHelperMethod.renameItemIn11(openImageActivity, file, 1003);
                        return;
                    }
                    if (file.getParent().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        // On success, folder lists are reloaded through
                        // MediaGettingHelper.getAllMediaFolders with this activity, once before
                        // and once after the success toast, rather than through a static loader.
                        if (file.renameTo(openImageActivity.targetFile)) {
                            openImageActivity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent.setData(Uri.fromFile(openImageActivity.targetFile));
                            openImageActivity.sendBroadcast(intent);
                            MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.targetFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.sourceFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            MediaGettingHelper.getAllMediaFolders(openImageActivity);
                            Utils.isCallRefrshFolderItem = true;
                            Utils.isCallRefrshphotofragment = true;
                            Utils.isCallRefrshSearcItem = true;
                            Utils.isCallRefrshfavouriteItem = true;
                            RefreshFlags.needsRefresh = true;
                            openImageActivity.currentFile = openImageActivity.targetFile;
                            Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_rename_success), 0).show();
                            SearchActivity.searchHandler.sendEmptyMessage(1);
                            MediaGettingHelper.getAllMediaFolders(openImageActivity);
                            // Delayed follow-up through ActionRunnable2 with this task and code 3,
                            // one second later.
                            new Handler().postDelayed(new ActionRunnable2(this, 3), 1000L);
                            return;
                        }
                        Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_rename_fail), 0).show();
                        return;
                    }
                    // Here any persisted grant with read and write access is accepted. It is not
                    // compared with the "sdcarduri" preference. The rename always targets
                    // openImageActivity.fileUri.
                    Iterator<UriPermission> it = openImageActivity.getContentResolver().getPersistedUriPermissions().iterator();
                    while (it.hasNext()) {
                        UriPermission next = it.next();
                        if (next.isReadPermission() && next.isWritePermission()) {
                            String absolutePath3 = file.getAbsolutePath();
                            String name = openImageActivity.targetFile.getName();
                            ContentResolver contentResolver = openImageActivity.getContentResolver();
                            try {
                                // The rename targets openImageActivity.fileUri, the URI the
                                // activity already holds, and passes only the new display name. A
                                // null return is shown as a clash and an exception as a failure.
                                if (DocumentsContract.renameDocument(contentResolver, openImageActivity.fileUri, name) != null) {
                                    openImageActivity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{absolutePath3});
                                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent2.setData(Uri.fromFile(openImageActivity.targetFile));
                                    openImageActivity.sendBroadcast(intent2);
                                    MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.targetFile.getAbsolutePath()}, null, new RefreshScanListener(4));
                                    MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(4));
                                    MediaScannerConnection.scanFile(openImageActivity, new String[]{openImageActivity.sourceFile.getAbsolutePath()}, null, new RefreshScanListener(4));
                                    MediaGettingHelper.getAllMediaFolders(openImageActivity);
                                    Utils.isCallRefrshFolderItem = true;
                                    Utils.isCallRefrshphotofragment = true;
                                    Utils.isCallRefrshSearcItem = true;
                                    Utils.isCallRefrshfavouriteItem = true;
                                    RefreshFlags.needsRefresh = true;
                                    openImageActivity.currentFile = openImageActivity.targetFile;
                                    Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_rename_success), 0).show();
                                    SearchActivity.searchHandler.sendEmptyMessage(1);
                                    MediaGettingHelper.getAllMediaFolders(openImageActivity);
                                    // This branch ends with DelayedActivityRefresh after one
                                    // second.
                                    new Handler().postDelayed(new DelayedActivityRefresh(openImageActivity, 0), 1000L);
                                    return;
                                }
                                Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                                return;
                            } catch (Exception unused) {
                                Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_rename_fail), 0).show();
                                return;
                            }
                        }
                    }
                    // no writable tree granted yet: ask the user to pick one
                    Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Flags 3 combine FLAG_GRANT_READ_URI_PERMISSION (1) and
                    // FLAG_GRANT_WRITE_URI_PERMISSION (2). The picker result returns to the
                    // activity under request code 101, and the rename is not retried from this
                    // method.
                    intent3.addFlags(3);
                    openImageActivity.startActivityForResult(intent3, 101);
                    return;
                }
                // Source file missing: the same message as a name clash is shown.
                Toast.makeText(openImageActivity, openImageActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                return;
            // PlacePreviewActivity rename. It mirrors renameFile() step by step, storing
            // sourceFile and targetFile and moving favorites, but reads the item at
            // currentPosition and wires the card sheet to PreviewActionListener.
            case 1:
                File file2 = (File) this.subject;
                final PlacePreviewActivity placePreviewActivity = (PlacePreviewActivity) this.owner;
                placePreviewActivity.sourceFile = file2;
                File parentFile2 = file2.getParentFile();
                String absolutePath4 = parentFile2.getAbsolutePath();
                final String absolutePath5 = file2.getAbsolutePath();
                // The extension is cut from the whole path at its last dot, for example ".png" for
                // "/x/a.png", and is appended to the cleaned name unchanged.
                final String substring2 = absolutePath5.substring(absolutePath5.lastIndexOf("."));
                StringBuilder pathBuilder2 = new StringBuilder(absolutePath4).append("/");
                String obj2 = ((EditText) this.input).getText().toString();
                StringBuilder sb4 = new StringBuilder();
                char[] charArray2 = obj2.toCharArray();
                for (int i3 = 0; i3 < charArray2.length; i3++) {
                    if (charArray2[i3] == '/') charArray2[i3] = '_';
                    if (charArray2[i3] == '?') charArray2[i3] = '_';
                    if (charArray2[i3] == '*') charArray2[i3] = '_';
                    if (charArray2[i3] == ':') charArray2[i3] = '_';
                    if (charArray2[i3] == '|') charArray2[i3] = '_';
                    if (charArray2[i3] == '\"') charArray2[i3] = '_';
                    if (charArray2[i3] == '\"') charArray2[i3] = '_';
                    sb4.append(charArray2[i3]);
                }
                String sb5 = sb4.toString();
                StringBuilder sb6 = new StringBuilder("_");
                sb6.append(sb4.toString());
                // As in renameFile(), a cleaned name starting with '.' gets a leading '_', so ".a"
                // becomes "_.a" before the extension.
                pathBuilder2.append(sb5.startsWith(".") ? sb6.toString() : sb4.toString());
                pathBuilder2.append(substring2);
                placePreviewActivity.targetFile = new File(pathBuilder2.toString());
                // The clash check runs before dismissal, so on a clash the dialog stays open.
                if (placePreviewActivity.targetFile.exists()) {
                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                    return;
                }
                ((InputMethodManager) placePreviewActivity.getSystemService("input_method")).hideSoftInputFromWindow(((View) this.anchor).getWindowToken(), 0);
                ((Dialog) this.payload).dismiss();

                if (file2.exists()) {
                    int i4 = Build.VERSION.SDK_INT;
                    if (i4 >= 30) {
                        // The same API 30 hand-off with request code 1003, here for
                        // PlacePreviewActivity.
                        GalleryHelperMethod.renameItemIn11(placePreviewActivity, file2, 1003);
                        return;
                    }
                    // Below API 30, the in-place File.renameTo path applies only under the primary
                    // external storage root.
                    if (file2.getParent().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        if (file2.renameTo(placePreviewActivity.targetFile)) {
                            placePreviewActivity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file2.getAbsolutePath()});
                            Intent intent4 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            intent4.setData(Uri.fromFile(placePreviewActivity.targetFile));
                            placePreviewActivity.getApplicationContext().sendBroadcast(intent4);
                            MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.targetFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.sourceFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                            PlacePreviewActivity.loadAllMediaFolders();
                            Utils.isCallRefrshFolderItem = true;
                            Utils.isCallRefrshphotofragment = true;
                            Utils.isCallRefrshSearcItem = true;
                            Utils.isCallRefrshfavouriteItem = true;
                            RefreshFlags.needsRefresh = true;
                            placePreviewActivity.currentFile = placePreviewActivity.targetFile;
                            // Favorites are re-keyed from sourceFile's path to targetFile, and the
                            // filled star is shown on the shared preview binding.
                            if (placePreviewActivity.databaseHelper.doesFavoriteExist(placePreviewActivity.sourceFile.getAbsolutePath())) {
                                placePreviewActivity.databaseHelper.removeFromFavorites(placePreviewActivity.sourceFile.getAbsolutePath());
                                CommonHelper.setPlaceImageFromResource(placePreviewActivity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                                placePreviewActivity.addToFavorites(placePreviewActivity.targetFile);
                            }
                            Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_rename_success), 0).show();
                            SearchActivity.searchHandler.sendEmptyMessage(1);
                            PlacePreviewActivity.loadAllMediaFolders();
                            // Delayed follow-up through ActionRunnable2 with this task and code
                            // 10.
                            new Handler().postDelayed(new ActionRunnable2(this, 10), 1000L);
                            return;
                        }
                        Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_rename_fail), 0).show();
                        return;
                    }
                    // The saved card tree URI must match the one rebuilt from the removable volume
                    // below before a grant is used.
                    String sdCardUri = PrefsManager.getInstance().getString3("sdcarduri");
                    Iterator<UriPermission> it2 = placePreviewActivity.getContentResolver().getPersistedUriPermissions().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            ActionDialogBinding dialogBinding = ActionDialogBinding.inflateSdCardSheet(placePreviewActivity.getLayoutInflater());
                            placePreviewActivity.moreOptionsDialog = new BottomSheetDialog(placePreviewActivity, R.style.TransparentDialog);
                            placePreviewActivity.moreOptionsDialog.setContentView((LinearLayout) dialogBinding.root);
                            placePreviewActivity.moreOptionsDialog.setCancelable(true);
                            placePreviewActivity.moreOptionsDialog.setCanceledOnTouchOutside(true);
                            placePreviewActivity.moreOptionsDialog.getWindow().setGravity(80);
                            WindowUtils.setWindowBackground(placePreviewActivity.moreOptionsDialog.getWindow(), 0);
                            placePreviewActivity.moreOptionsDialog.getWindow().setLayout(-1, -2);
                            placePreviewActivity.moreOptionsDialog.show();
                            // The sheet's action and close buttons go to PreviewActionListener
                            // with codes 21 and 22.
                            dialogBinding.actionButton.setOnClickListener(new PreviewActionListener(placePreviewActivity, 21));
                            dialogBinding.closeButton.setOnClickListener(new PreviewActionListener(placePreviewActivity, 22));
                            return;
                        }
                        UriPermission next2 = it2.next();
                        if (next2.isReadPermission() && next2.isWritePermission()) {
                            // tree uri of the first removable storage volume, if any
                            File[] externalFilesDirs = placePreviewActivity.getExternalFilesDirs(null);
                            String treeUri = null;
                            for (File dir : externalFilesDirs) {
                                if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                                    // Same volume-id extraction as in renameFile(): index 2 of the
                                    // path before "/Android", split on "/", followed by an encoded
                                    // colon.
                                    treeUri = CommonHelper.concatThreeStrings("content://com.android.externalstorage.documents/tree/",
                                            dir.getAbsolutePath().split("/Android")[0].split("/")[2], "%3A");
                                    break;
                                }
                            }

                            // A null treeUri never matches, so without a removable volume the loop
                            // ends at the access sheet.
                            if (sdCardUri.equalsIgnoreCase(treeUri)) {
                                String absolutePath6 = file2.getAbsolutePath();
                                String name2 = placePreviewActivity.targetFile.getName();
                                ContentResolver contentResolver2 = placePreviewActivity.getContentResolver();
                                // mediaList items are cast to MediaModel. currentPosition must
                                // point at the file being renamed, since the document URI comes
                                // from that item.
                                MediaModel mediaModel = (MediaModel) placePreviewActivity.mediaList.get(placePreviewActivity.currentPosition);
                                Uri parseFile2 = MediaStore.getDocumentUri(placePreviewActivity, Uri.parse(mediaModel.getDatauri()));
                                try {
                                    // A null result from renameDocument is reported as a clash,
                                    // and any exception as a failure.
                                    if (DocumentsContract.renameDocument(contentResolver2, parseFile2, name2) != null) {
                                        placePreviewActivity.getApplicationContext().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{absolutePath6});
                                        Intent intent5 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                        intent5.setData(Uri.fromFile(placePreviewActivity.targetFile));
                                        placePreviewActivity.getApplicationContext().sendBroadcast(intent5);
                                        MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.targetFile.getAbsolutePath()}, null, new RefreshScanListener(7));
                                        MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.currentFile.getAbsolutePath()}, null, new RefreshScanListener(7));
                                        MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.sourceFile.getAbsolutePath()}, null, new RefreshScanListener(7));
                                        PlacePreviewActivity.loadAllMediaFolders();
                                        Utils.isCallRefrshFolderItem = true;
                                        Utils.isCallRefrshphotofragment = true;
                                        Utils.isCallRefrshSearcItem = true;
                                        Utils.isCallRefrshfavouriteItem = true;
                                        RefreshFlags.needsRefresh = true;
                                        placePreviewActivity.currentFile = placePreviewActivity.targetFile;
                                        if (placePreviewActivity.databaseHelper.doesFavoriteExist(placePreviewActivity.sourceFile.getAbsolutePath())) {
                                            placePreviewActivity.databaseHelper.removeFromFavorites(placePreviewActivity.sourceFile.getAbsolutePath());
                                            PlacePreviewActivity.previewBinding.imgFav.setImageDrawable(placePreviewActivity.getResources().getDrawable(R.drawable.img_fill_star));
                                            placePreviewActivity.addToFavorites(placePreviewActivity.targetFile);
                                        }
                                        Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_rename_success), 0).show();
                                        SearchActivity.searchHandler.sendEmptyMessage(1);
                                        PlacePreviewActivity.loadAllMediaFolders();
                                        // DelayedPlaceRefresh with code 1 runs the follow-up one
                                        // second later.
                                        new Handler().postDelayed(new DelayedPlaceRefresh(placePreviewActivity, 1), 1000L);
                                        return;
                                    }
                                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                                    return;
                                } catch (Exception unused2) {
                                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_rename_fail), 0).show();
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    // Source file missing: the same message as a name clash is shown.
                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_is_already_exists), 0).show();
                    return;
                }
            // PreviewActivity uses the separate renameFile() method for the same flow.
            case 2:
                renameFile();
                return;
            // Task body for kind 3. Cancellation is checked before any work, after the one-time
            // preparation, after the callable, and again on failure. Whenever it is seen, the
            // token source is cancelled and neither setResult nor setException is called.
            default:
                CancellableTaskRunner cancellableTaskRunner = (CancellableTaskRunner) this.subject;
                CancellationToken cancellationToken = (CancellationToken) this.input;
                boolean isCancellationRequested = cancellationToken.isCancellationRequested();
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.anchor;
                if (isCancellationRequested) {
                    cancellationTokenSource.cancel();
                    return;
                }
                // The runner's cancelled flag is used here to record that prepare() has run. It
                // stays false until a task prepares the runner and is then set to true, so later
                // tasks on the same runner skip prepare().
                AtomicBoolean atomicBoolean = cancellableTaskRunner.cancelled;
                try {
                    Object call;
                    try {
                        if (!atomicBoolean.get()) {
                            // If prepare() throws, the flag is not set, so the next task on this
                            // runner calls prepare() again.
                            cancellableTaskRunner.prepare();
                            atomicBoolean.set(true);
                        }
                        if (cancellationToken.isCancellationRequested()) {
                            cancellationTokenSource.cancel();
                            return;
                        }
                        // The callable runs on the thread running this task. Its return value,
                        // which may be null, is held until cancellation is checked once more.
                        call = ((Callable) this.payload).call();
                    } catch (RuntimeException e) {
                        // Runtime errors from prepare() or the callable are wrapped in an
                        // MlKitException with code INTERNAL. That is a checked Exception, so the
                        // outer catch passes it to setException. Checked exceptions from call()
                        // reach that catch unwrapped.
                        throw new MlKitException("Internal error has occurred when executing ML Kit tasks", MlKitException.INTERNAL, e);
                    }
                    // A result that arrives after cancellation was requested is discarded, and the
                    // source is cancelled instead.
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                    } else {
                        ((TaskCompletionSource) this.owner).setResult(call);
                    }
                } catch (Exception e2) {
                    // A failure seen after cancellation was requested is dropped in favour of
                    // cancelling the source, so the completion source gets no exception.
                    if (cancellationToken.isCancellationRequested()) {
                        cancellationTokenSource.cancel();
                        return;
                    }
                    ((TaskCompletionSource) this.owner).setException(e2);
                }
                return;
        }
    }
}
