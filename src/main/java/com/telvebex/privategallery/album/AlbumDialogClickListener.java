/*
 * Handles clicks on PhotoFragment's dialogs, bottom sheets and more-menu popup; the integer passed
 * at construction picks the behaviour. A dialog usually wires its close and confirm buttons to two
 * different ids of this class. Action 1 processes the static PhotoFragment.pendingPaths list,
 * which was filled before the confirm dialog was shown. It either moves each file into a hidden
 * .TRASH folder or deletes its MediaStore row, then removes the selection from favorites. The
 * other actions open copy-to and move-to album sheets, start a print job for the selected images,
 * show a sheet with the selection count and folder, or run a favorites update.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executors;

// One listener class for several dialog buttons; the action id picks the behaviour.
public final class AlbumDialogClickListener implements View.OnClickListener {
    /**
     * Branch id for onClick(): 0 and 1 serve the delete/move confirm dialog, 2 the first-time lock
     * dialog, 3–7 the more-menu entries, 8 and 9 close the album sheets, and any other value
     * closes moveBottomSheet.
     */
    public final int action;
    /**
     * Fragment whose dialogs and shared lists the branches act on; each branch starts by
     * dismissing one of its dialogs or the more-menu popup.
     */
    public final PhotoFragment fragment;

    public AlbumDialogClickListener(PhotoFragment photoFragment, int i) {
        this.action = i;
        this.fragment = photoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PhotoFragment photoFragment = this.fragment;
                photoFragment.secondaryDialog.dismiss();
                return;
            case 1:
                PhotoFragment photoFragment2 = this.fragment;
                // The confirm dialog is closed first; the files are then handled on the click
                // thread.
                photoFragment2.secondaryDialog.dismiss();
                // Holds the last prefix used in this batch; starting at 0 means the first file
                // simply takes the current time.
                long lastStamp = 0L;
                for (int i = 0; i < PhotoFragment.pendingPaths.size(); i++) {
                    File file = new File(String.valueOf(PhotoFragment.pendingPaths.get(i)));
                    // The preference is read again for each file: when false the file goes to
                    // trash, when true its MediaStore entry is deleted outright.
                    if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                        File file2 = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                        // If the trash folder neither exists nor can be created, onClick returns
                        // here, leaving pendingPaths, the remaining files and the favorites
                        // untouched.
                        if (file2.exists() || file2.mkdirs()) {
                            File file3 = new File(file.getPath());
                            // The trash name gets a millisecond prefix, kept above the previous one
                            // in this batch, so equal file names from different folders do not
                            // clash, e.g. "1700000000000_a.jpg".
                            long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                            lastStamp = stamp;
                            String str = stamp + "_" + file.getName();
                            // The original parent folder is stored under a key that
                            // WindowUtils.concat builds from the trash name and "_realpath", so
                            // the source location is keyed by the trash name.
                            PrefsManager.getInstance().putString2(WindowUtils.concat(str, "_realpath"), file3.getParent());
                            // Moves the file into .TRASH under its prefixed name through
                            // GalleryHelperMethod.moveFile.
                            GalleryHelperMethod.moveFile(photoFragment2.getActivity(), file.getPath(), file2.getPath(), str, true);
                        } else {
                            return;
                        }
                    } else {
                        Context activity = photoFragment2.getActivity();
                        String[] strArr = {file.getPath()};
                        ContentResolver contentResolver = activity.getContentResolver();
                        // uri stays null when MediaStore has no row for the path, and then nothing
                        // is deleted.
                        Uri uri = null;
                        try {
                            String[] strArr2 = {"_id"};
                            ContentResolver contentResolver2 = activity.getContentResolver();
                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            if (contentUri != null) {
                                Cursor query = contentResolver2.query(contentUri, strArr2, "_data=?", strArr, null);
                                if (query != null) {
                                    if (query.moveToFirst()) {
                                        // The row id is appended to the Files content URI, giving
                                        // a single-item URI for the delete below.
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
                                // Delete failures are ignored, so a file that cannot be removed
                                // stays in place with no message.
                                contentResolver.delete(uri, null, null);
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                // pendingPaths is static, so it is cleared here to stop the next confirm from
                // reprocessing these files.
                PhotoFragment.pendingPaths.clear();
                // Favorites are checked against selectedPaths, not pendingPaths; the two hold the
                // same files when AlbumActionRunnable2 action 1 built the pending list.
                Iterator<MediaModel> it = PhotoFragment.selectedPaths.iterator();
                while (it.hasNext()) {
                    MediaModel next = it.next();
                    if (MainActivity.dbHelper.doesFavoriteExist(next.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(next.getFilePath());
                    }
                }
                // Follow-up work runs through MultiTaskRunnable id 29 on the UI thread.
                photoFragment2.getActivity().runOnUiThread(new MultiTaskRunnable(this, 29));
                return;
            case 2:
                PhotoFragment photoFragment3 = this.fragment;
                photoFragment3.secondaryDialog.dismiss();
                // Confirm button of the first-time dialog opened by AlbumActionRunnable2 action 3.
                photoFragment3.startActivity(new Intent(photoFragment3.getActivity(), SetLockAdvancedActivity.class));
                return;
            case 3:
                PhotoFragment photoFragment4 = this.fragment;
                photoFragment4.moreMenuPopup.dismiss();
                Context activity2 = photoFragment4.getActivity();
                ArrayList arrayList = PhotoFragment.selectedPaths;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it2.next();
                    // Videos are filtered out, so only images reach the print adapter for the
                    // "PrintImagesJob" print job.
                    if (!PhotoFragment.isVideoFile(mediaModel.getFilePath())) {
                        arrayList2.add(mediaModel);
                    }
                }
                ((PrintManager) activity2.getSystemService("print")).print("PrintImagesJob", new PdfPrintAdapter(photoFragment4, arrayList2, activity2, 2), null);
                return;
            case 4:
                PhotoFragment photoFragment5 = this.fragment;
                photoFragment5.moreMenuPopup.dismiss();
                PhotoFragment.pendingPaths.clear();
                photoFragment5.bottomSheetDialog = new BottomSheetDialog(photoFragment5.getActivity(), R.style.BottomDialogTheme);
                photoFragment5.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                // The dialog theme style is reused as the window animation resource.
                photoFragment5.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                // Gravity 17 is CENTER; width -1 is MATCH_PARENT and height -2 WRAP_CONTENT.
                photoFragment5.bottomSheetDialog.getWindow().setGravity(17);
                photoFragment5.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(photoFragment5.bottomSheetDialog.getWindow(), 0);
                photoFragment5.bottomSheetDialog.setCancelable(true);
                photoFragment5.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog dialog = photoFragment5.bottomSheetDialog;
                // The dialog was just created, so this check passes and show() runs.
                if (dialog != null && !dialog.isShowing()) {
                    photoFragment5.bottomSheetDialog.show();
                }
                ImageView imageView = (ImageView) photoFragment5.bottomSheetDialog.findViewById(R.id.img_close);
                imageView.setOnClickListener(new AlbumDialogClickListener(photoFragment5, 9));
                RecyclerView recyclerView = (RecyclerView) photoFragment5.bottomSheetDialog.findViewById(R.id.recyclerView);
                recyclerView.addOnScrollListener(new ScrollGlideListener(photoFragment5));
                recyclerView.setLayoutManager(new LinearLayoutManager(photoFragment5.getActivity(), 1, false));
                new ArrayList<>();
                // mAllAlbumList is a shared static list that is sorted in place, so other users of
                // the list also see the order from comparator 10.
                ArrayList arrayList3 = MediaGettingHelper.mAllAlbumList;
                Collections.sort(arrayList3, new AlbumComparator(10));
                // TextResultListener id 1 receives the album chosen in this copy-to sheet.
                AlbumAdapter2 albumAdapter2 = new AlbumAdapter2(photoFragment5.getActivity(), arrayList3, new TextResultListener(photoFragment5, 1));
                recyclerView.setAdapter(albumAdapter2);
                albumAdapter2.notifyDataSetChanged();
                return;
            case 5:
                PhotoFragment photoFragment7 = this.fragment;
                photoFragment7.moreMenuPopup.dismiss();
                PhotoFragment.pendingPaths.clear();
                photoFragment7.bottomSheetDialog = new BottomSheetDialog(photoFragment7.getActivity(), R.style.BottomDialogTheme);
                photoFragment7.bottomSheetDialog.setContentView(R.layout.dialog_copy);
                photoFragment7.bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                photoFragment7.bottomSheetDialog.getWindow().setGravity(17);
                photoFragment7.bottomSheetDialog.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(photoFragment7.bottomSheetDialog.getWindow(), 0);
                photoFragment7.bottomSheetDialog.setCancelable(true);
                photoFragment7.bottomSheetDialog.setCanceledOnTouchOutside(true);
                Dialog dialog2 = photoFragment7.bottomSheetDialog;
                if (dialog2 != null && !dialog2.isShowing()) {
                    photoFragment7.bottomSheetDialog.show();
                }
                ((ImageView) photoFragment7.bottomSheetDialog.findViewById(R.id.img_close)).setOnClickListener(new AlbumDialogClickListener(photoFragment7, 8));
                ((TextView) photoFragment7.bottomSheetDialog.findViewById(R.id.txt_title)).setText(photoFragment7.getActivity().getResources().getString(R.string.txt_move_to));
                RecyclerView recyclerView2 = (RecyclerView) photoFragment7.bottomSheetDialog.findViewById(R.id.recyclerView);
                // GlideScrollListener2 pauses image loading while this list scrolls.
                recyclerView2.addOnScrollListener(new GlideScrollListener2(photoFragment7));
                recyclerView2.setLayoutManager(new LinearLayoutManager(photoFragment7.getActivity(), 1, false));
                new ArrayList<>();
                ArrayList arrayList4 = MediaGettingHelper.mAllAlbumList;
                // The same shared list is sorted in place with comparator 9 for the move-to sheet,
                // and TextResultListener id 0 receives the chosen album.
                Collections.sort(arrayList4, new AlbumComparator(9));
                AlbumAdapter2 albumAdapter22 = new AlbumAdapter2(photoFragment7.getActivity(), arrayList4, new TextResultListener(photoFragment7, 0));
                recyclerView2.setAdapter(albumAdapter22);
                albumAdapter22.notifyDataSetChanged();
                return;
            case 6:
                PhotoFragment photoFragment8 = this.fragment;
                photoFragment8.moreMenuPopup.dismiss();
                DialogLayoutHolder holder = DialogLayoutHolder.inflate(photoFragment8.getLayoutInflater());
                photoFragment8.moveBottomSheet = new BottomSheetDialog(photoFragment8.getActivity(), R.style.TransparentDialog);
                photoFragment8.moveBottomSheet.setContentView(holder.rootLayout);
                photoFragment8.moveBottomSheet.setCancelable(true);
                photoFragment8.moveBottomSheet.setCanceledOnTouchOutside(true);
                // Gravity 80 is BOTTOM, which anchors this sheet to the bottom edge.
                photoFragment8.moveBottomSheet.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(photoFragment8.moveBottomSheet.getWindow(), 0);
                photoFragment8.moveBottomSheet.getWindow().setLayout(-1, -2);
                photoFragment8.moveBottomSheet.show();
                ArrayList arrayList5 = PhotoFragment.selectedPaths;
                // Both count fields show the selection size followed by a space.
                holder.itemSelectedText.setText(arrayList5.size() + " ");
                holder.totalText.setText(arrayList5.size() + " ");
                // The folder shown is the first selected item's parent; with an empty selection
                // the path text is left unchanged.
                if (!arrayList5.isEmpty()) {
                    holder.pathText.setText(new File(((MediaModel) arrayList5.get(0)).getFilePath()).getParentFile().getPath());
                }
                // The OK button uses id 10, which falls to the default branch that closes this
                // sheet.
                holder.okText.setOnClickListener(new AlbumDialogClickListener(photoFragment8, 10));
                return;
            case 7:
                PhotoFragment photoFragment9 = this.fragment;
                photoFragment9.moreMenuPopup.dismiss();
                photoFragment9.showProgressDialog();
                // A new single-thread executor runs FavoriteUpdateTask id 0 off the UI thread
                // while the progress dialog is up.
                Executors.newSingleThreadExecutor().execute(new FavoriteUpdateTask(this, 0));
                return;
            case 8:
                PhotoFragment photoFragment10 = this.fragment;
                // Close button of the move-to sheet from action 5.
                photoFragment10.bottomSheetDialog.dismiss();
                return;
            case 9:
                PhotoFragment photoFragment11 = this.fragment;
                // Close button of the copy-to sheet from action 4.
                photoFragment11.bottomSheetDialog.dismiss();
                return;
            default:
                PhotoFragment photoFragment12 = this.fragment;
                // Reached by the OK button of the sheet from action 6, or by any other unlisted
                // id.
                photoFragment12.moveBottomSheet.dismiss();
                return;
        }
    }
}
