/*
 * Dispatches clicks from several screens through one listener whose type code picks the action.
 * The target field holds the screen or adapter, and extra holds the thing the click is about. Type
 * 0 confirms an image edit, 1 creates an album from a typed name, 2 asks the system to delete the
 * selected media, 3 and the default branch toggle an item in a capped selection, 4 passes a folder
 * path to a callback, 5 shares a status file, and 6 marks a language as chosen. Each branch casts
 * target and extra to the types it expects, so the type code must match the objects passed with
 * it, or the cast throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.CustomEditText;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;
import com.telvebex.privategallery.album.model.LanguageItem;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class AlbumNameConfirmListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 to 6 name specific branches, and any other value falls to the
     * trash-selection branch.
     */
    public final int type;
    /**
     * The activity or adapter that the branch acts on; its runtime class depends on type.
     */
    public final Object target;
    /**
     * Per-branch payload: a Bitmap, text field, Dialog, MediaModel, path string, File,
     * LanguageItem or MediaItem3, as type dictates.
     */
    public final Object extra;
    public AlbumNameConfirmListener(int i, Object targetObj, Object extraObj) {
        this.type = i;
        this.target = targetObj;
        this.extra = extraObj;
    }
    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                ImageEditorActivity editorActivity = (ImageEditorActivity) this.target;
                Bitmap b = (Bitmap) this.extra;
                // A null bitmap means there is nothing to save, so only a toast is shown.
                if (b != null) {
                    // If a tool panel is open, the click commits that panel and puts the editor
                    // heading back in the title. Panels are checked in this fixed order, and only
                    // the first visible one is saved.
                    if (editorActivity.filterLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.filterLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else if (editorActivity.brightnessLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.brightnessLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else if (editorActivity.contrastLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.contrastLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else if (editorActivity.blurLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.blurLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else if (editorActivity.saturationLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.saturationLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else if (editorActivity.hueLayout.getVisibility() == View.VISIBLE) {
                        editorActivity.saveLayout(editorActivity.hueLayout);
                        editorActivity.titleText.setText(editorActivity.getString(R.string.txt_editor));
                    } else {
                        // With no panel open, the active filter is applied and a confirmation
                        // dialog is built fresh, replacing any earlier backDialog reference.
                        editorActivity.applyFilter(editorActivity.activePanel);
                        editorActivity.backDialog = new Dialog(editorActivity);
                        // -2 is WRAP_CONTENT for both width and height.
                        editorActivity.backDialog.getWindow().setLayout(-2, -2);
                        WindowUtils.setWindowBackground(editorActivity.backDialog.getWindow(), 0);
                        editorActivity.backDialog.setContentView(R.layout.dialog_back);
                        editorActivity.backDialog.setCancelable(true);
                        editorActivity.backDialog.setCanceledOnTouchOutside(true);
                        View button = (TextView) editorActivity.backDialog.findViewById(R.id.txtDialogConfirm);
                        TextView warningText = (TextView) editorActivity.backDialog.findViewById(R.id.txtWarning);
                        TextView headerText = editorActivity.backDialog.findViewById(R.id.dialog_conform_txt_header);
                        headerText.setText(editorActivity.getString(R.string.txt_alert));
                        warningText.setText(editorActivity.getString(R.string.txt_are_you_sure_you_wants_save_this_file));
                        editorActivity.backDialog.setOnDismissListener(d -> {
                        });
                        // Both dialog buttons route back through SaveDialogClickListener with this
                        // listener: code 0 for the close icon and 1 for confirm. What each one
                        // does is decided there.
                        editorActivity.backDialog.findViewById(R.id.img_close).setOnClickListener(new SaveDialogClickListener(this, 0));
                        ((View) button).setOnClickListener(new SaveDialogClickListener(this, 1));
                        if (!editorActivity.backDialog.isShowing()) {
                            editorActivity.backDialog.show();
                        }
                    }
                } else {
                    Toast.makeText(editorActivity.getApplicationContext(),
                            editorActivity.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                // The input dialog closes before validation, so an empty or rejected name only
                // yields a toast, and the user has to open the dialog again.
                mainActivity.dialogUnused.dismiss();
                // Trimming makes a name of only spaces count as empty.
                String albumName = ((CustomEditText) this.extra).getText().toString().trim();
                if (!albumName.isEmpty()) {
                    // The literal name unknown is rejected as invalid.
                    if (!albumName.equals("unknown")) {
                        File folderPublicPictures = new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
                        boolean mediaStorePath = false;
                        byte created;
                        // Calling exists() first means an existing Pictures folder counts as
                        // success without calling mkdirs().
                        if (folderPublicPictures.exists() || folderPublicPictures.mkdirs()) {
                            created = 1;
                        } else {
                            created = 0;
                        }
                        if (created != 0) {
                            // A MediaStore row describing the folder is inserted. The date columns
                            // are in seconds, hence the division by 1000. For an album named Trip
                            // the relative path is Pictures/Trip.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, albumName);
                            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                    CommonHelper.appendThreeStrings(new StringBuilder(), Environment.DIRECTORY_PICTURES, "/", albumName));
                            values.put(MediaStore.MediaColumns.MIME_TYPE, "vnd.android.document/directory");
                            values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                            values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

                            ContentResolver contentResolver = mainActivity.getContentResolver();
                            Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            // A failed insert is only logged. mediaStorePath is still set, so the
                            // flow continues as if the row exists.
                            try {
                                contentResolver.insert(mediaUri, values);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mediaStorePath = true;
                        }
                        if (mediaStorePath) {
                            mainActivity.getClass();
                            // The album screen opens on a folder of the same name under Downloads,
                            // not on the Pictures folder made above.
                            File folderDownloads = new File(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), albumName);
                            // For a new Downloads folder, the created toast shows even if mkdirs
                            // fails, but the screen opens only on success. An existing folder
                            // opens at once, with an already-exists toast.
                            if (!folderDownloads.exists()) {
                                boolean downloadCreated = folderDownloads.mkdirs();
                                Toast.makeText(mainActivity, mainActivity.getString(R.string.album_created), Toast.LENGTH_SHORT).show();
                                if (downloadCreated) {
                                    Intent intent = new Intent(mainActivity, MediaDisplayActivity.class);
                                    intent.putExtra("newfolderpath", folderDownloads.getPath());
                                    mainActivity.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(mainActivity, MediaDisplayActivity.class);
                                intent.putExtra("newfolderpath", folderDownloads.getPath());
                                mainActivity.startActivity(intent);
                                Toast.makeText(mainActivity, mainActivity.getString(R.string.folder_is_already_exists), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mainActivity, mainActivity.getString(R.string.failed_to_create_album), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.please_enter_valid_name), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.please_enter_an_album_name), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // The confirmation dialog closes first; the rest builds one system delete request
                // for the selection.
                Dialog dialog = (Dialog) this.extra;
                dialog.dismiss();
                MediaDisplayActivity mediaDisplayActivity = (MediaDisplayActivity) this.target;
                // Selected paths are appended to the static pendingFiles list. It is shared and
                // not cleared here, so files from earlier rounds stay in it and are queried again.
                Iterator<MediaModel> it = mediaDisplayActivity.selectedList.iterator();
                while (it.hasNext()) {
                    MediaModel model = it.next();
                    File selectedFile = new File(model.getFilePath());
                    MediaDisplayActivity.pendingFiles.add(selectedFile);
                }
                ArrayList<File> pendingFiles = MediaDisplayActivity.pendingFiles;
                // isPendingRefresh is set here and not reset in this listener. While it is set,
                // further clicks add files to pendingFiles but send no request.
                if (!MediaDisplayActivity.isPendingRefresh) {
                    MediaDisplayActivity.isPendingRefresh = true;
                    ArrayList<Uri> uriList = new ArrayList<>();
                    for (File file : pendingFiles) {
                        String path = file.getAbsolutePath();
                        Cursor cursor = null;
                        try {
                            // Each file is looked up by its DATA path in the Files table to get
                            // its _ID.
                            String[] projection = {MediaStore.Files.FileColumns._ID};
                            String selection = MediaStore.Files.FileColumns.DATA + "=?";
                            cursor = mediaDisplayActivity.getContentResolver().query(
                                    MediaStore.Files.getContentUri("external"),
                                    projection,
                                    selection,
                                    new String[]{path},
                                    null
                            );

                            int column_index = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                            // A found row becomes a Video or Images content URI, depending on
                            // isVideoFile. For example, _ID 42 gives that collection's URI with
                            // /42 appended.
                            if (cursor.moveToFirst()) {
                                String id = String.valueOf(cursor.getInt(column_index));
                                Uri baseUri = MediaDisplayActivity.isVideoFile(path) ?
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                uriList.add(Uri.withAppendedPath(baseUri, id));
                            } else {
                                Uri uri = MediaDisplayActivity.getMediaUri(file, mediaDisplayActivity);
                                String[] args = null;
                                mediaDisplayActivity.getContentResolver().delete(uri, null, args);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    if (!uriList.isEmpty()) {
                        // createDeleteRequest exists from API 30 on. Its PendingIntent shows a
                        // system dialog asking the user to confirm, and the result returns to the
                        // activity with request code 1010. Older versions get a generic error
                        // toast.
                        if (Build.VERSION.SDK_INT >= 30 && !uriList.isEmpty()) {
                            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(mediaDisplayActivity.getContentResolver(), uriList);
                            try {
                                mediaDisplayActivity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 1010, null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e2) {
                                e2.printStackTrace();
                                break;
                            }
                        } else {
                            Toast.makeText(MediaDisplayActivity.instance, MediaDisplayActivity.instance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case 3:
                MediaGridAdapter gridAdapter = (MediaGridAdapter) this.target;

                // Tapping a selected item deselects it. An unselected item is added unless the
                // selection already holds exactly 500; in that case a toast shows and the method
                // returns before any refresh.
                if (gridAdapter.activity.selectedList.contains((MediaModel) this.extra)) {
                    gridAdapter.activity.selectedList.remove((MediaModel) this.extra);
                } else {
                    if (gridAdapter.activity.selectedList.size() != 500) {
                        gridAdapter.activity.importButton.setVisibility(View.VISIBLE);
                        gridAdapter.activity.selectedList.add((MediaModel) this.extra);
                        gridAdapter.activity.selectAllIcon.setVisibility(View.VISIBLE);
                        gridAdapter.activity.selectText.setVisibility(View.GONE);
                        gridAdapter.activity.totalCountText.setVisibility(View.VISIBLE);
                        gridAdapter.activity.totalCountLabel.setVisibility(View.VISIBLE);

                    } else {
                        Toast.makeText(gridAdapter.activity,
                                gridAdapter.activity.getResources().getString(R.string.limitetext5000),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // After each change the grid redraws, and the labels show the selected count and
                // the adapter's total item count.
                gridAdapter.notifyDataSetChanged();
                CommonHelper.setCountTextList(gridAdapter.activity.selectedList, new StringBuilder(), " /", gridAdapter.activity.totalCountText);
                CommonHelper.setCountText(gridAdapter.items, new StringBuilder(), " ", gridAdapter.activity.totalCountLabel);

                // When the last item is deselected, the selection controls hide and the prompt
                // text returns.
                if (gridAdapter.activity.selectedList.size() == 0) {
                    gridAdapter.activity.selectedList.clear();
                    gridAdapter.activity.selectText.setVisibility(View.VISIBLE);
                    gridAdapter.activity.totalCountText.setVisibility(View.GONE);
                    gridAdapter.activity.totalCountLabel.setVisibility(View.GONE);
                    gridAdapter.activity.selectAllIcon.setVisibility(View.GONE);
                    gridAdapter.activity.importButton.setVisibility(View.GONE);
                }

                break;
            case 4:
                // The parent directory of the picked path goes to the adapter's listener; for
                // example, /a/b/c.jpg gives /a/b.
                String path = new File((String) this.extra).getParent();
                ((AlbumAdapter2) this.target).listener.onPathPicked(path);
                break;
            case 5:
                File file = (File) this.extra;
                // Only a lowercase .mp4 extension is shared as video, and every other extension is
                // shared as an image. The name must contain a dot, since substring(-1) throws.
                if (file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4")) {
                    WpStatusesUtils.shareVideo(((StatusItemHolder) this.target).activity, file.getAbsolutePath());
                } else {
                    WpStatusesUtils.shareImage(((StatusItemHolder) this.target).activity, file.getAbsolutePath());
                }
                break;
            case 6:
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                // The tapped language becomes the activity's choice, and the flag image becomes
                // fully opaque and clickable if the binding exists.
                adapter.context.selectedLanguage = (LanguageItem) this.extra;

                if (adapter.context.binding != null) {
                    adapter.context.binding.languageFlagImage.setAlpha(1f);
                    adapter.context.binding.languageFlagImage.setClickable(true);
                }

                adapter.context.selectedLanguage.setLanguageSelect(true);
                // Items whose name differs from the tapped one are unmarked; those with the same
                // name are left as they were.
                for (int i = 0; i < adapter.languageItems.size(); i++) {
                    if (!((LanguageItem) adapter.languageItems.get(i)).getName().equals(((LanguageItem) this.extra).getName())) {
                        ((LanguageItem) adapter.languageItems.get(i)).setLanguageSelect(false);
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            default:
                TrashAdapter trashAdapter = (TrashAdapter) this.target;
                // With exactly 100 items selected the click is ignored, so nothing is added or
                // removed. Below that, the item is toggled.
                if (trashAdapter.activity.selectedItems.size() != 100) {
                    if (trashAdapter.activity.selectedItems.contains((MediaItem3) this.extra)) {
                        trashAdapter.activity.selectedItems.remove((MediaItem3) this.extra);
                    } else {
                        trashAdapter.activity.selectedItems.add((MediaItem3) this.extra);
                        trashAdapter.activity.selectLayout.setVisibility(View.VISIBLE);
                        trashAdapter.activity.selectText.setVisibility(View.GONE);
                        trashAdapter.activity.totalText.setVisibility(View.VISIBLE);
                        trashAdapter.activity.selectAllIcon.setVisibility(View.VISIBLE);
                        trashAdapter.activity.totalTextAlt.setVisibility(View.VISIBLE);
                    }
                    trashAdapter.notifyDataSetChanged();
                    CommonHelper.setCountTextList(trashAdapter.activity.selectedItems, new StringBuilder(), " /", trashAdapter.activity.totalText);
                    // The second label shows the adapter's total item count, formatted the same
                    // way as the list.
                    CommonHelper.setCountTextList(trashAdapter.items, new StringBuilder(), " ", trashAdapter.activity.totalTextAlt);

                    // When the selection empties, its controls hide and the prompt text returns.
                    if (trashAdapter.activity.selectedItems.size() == 0) {
                        trashAdapter.activity.selectedItems.clear();
                        trashAdapter.activity.selectText.setVisibility(View.VISIBLE);
                        trashAdapter.activity.totalText.setVisibility(View.GONE);
                        trashAdapter.activity.totalTextAlt.setVisibility(View.GONE);
                        trashAdapter.activity.selectAllIcon.setVisibility(View.GONE);
                        trashAdapter.activity.selectLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
