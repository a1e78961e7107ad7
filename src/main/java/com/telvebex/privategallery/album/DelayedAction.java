/*
 * Runs one deferred step chosen by mode: reloading album and folder lists, focusing the search
 * box, refreshing adapters, showing the wallpaper toast, routing the splash screen, reloading
 * trash, dropping a previewed item, resolving files to MediaStore URIs for a write request, hiding
 * lock buttons or clearing player flags. The target is cast to a different holder type in each
 * branch, so whoever builds this must pair each mode with its matching holder. Most branches touch
 * views or show toasts. Case 12 queries and deletes through the ContentResolver and goes through
 * runOnUiThread only to dismiss the progress dialog.
 */
package com.telvebex.privategallery.album;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DelayedAction
        implements Runnable {
    /**
     * Branch selector read in run: modes 0 to 17 except 8 have their own branch, and every other
     * value, 8 included, falls to the default branch.
     */
    public final int mode;

    /**
     * Holder whose concrete type depends on mode, for example a FolderItemClickListener for modes
     * 0 and 2, a WallpaperSetTask for 4 to 6 and a ZoomGestureListener for 15 and the default
     * branch.
     */
    public final Object target;
    /**
     * Nothing checks here that the object fits the mode; a mismatch only shows up when run casts
     * it, as a ClassCastException.
     */
    public DelayedAction(Object object,int mode) {
        this.mode=mode;
        this.target=object;
    }

    public final void run() {
        switch (mode){
            // Reloads the open album's media and the whole folder list, then either leaves the
            // screen or refreshes the grid.
            case 0:{
                   ShowFolderItemActivity showFolderItemActivity = ((FolderItemClickListener) this.target).activity;
                    // After an image is saved in the editor, the album id comes from the
                    // activity's private folder id; otherwise it is the "id" extra the activity
                    // was started with.
                    if (ImageEditorActivity.imageSaved) {
                        ShowFolderItemActivity.albumId = String.valueOf(((FolderItemClickListener) target).activity.getPrivateFolderId());
                    } else {
                        ShowFolderItemActivity.albumId = ((FolderItemClickListener) target).activity.getIntent().getStringExtra("id");
                    }
                    // albumId is a static field, so the id chosen above stays set on the class
                    // after this branch returns.
                    showFolderItemActivity.mediaList = MediaGettingHelper.getMediaFromAlbum(((FolderItemClickListener) this.target).activity, ShowFolderItemActivity.albumId);
                    MediaGettingHelper.getAllMediaFolders(((FolderItemClickListener) this.target).activity);
                    ShowFolderItemActivity currentActivity = ((FolderItemClickListener) this.target).activity;
                    // Only a non-null, empty list closes the screen; a null list goes to
                    // refreshMedia just as a non-empty one does.
                    if (currentActivity.mediaList != null && currentActivity.mediaList.size() == 0) {
                        ((FolderItemClickListener) this.target).activity.onBackPressed();
                    } else {
                        ((FolderItemClickListener) this.target).activity.adapter.refreshMedia(((FolderItemClickListener) this.target).activity.mediaList);
                    }
                    return;
                }
            case 1:{ // Load
                // Mode 1 is the only branch whose target is a FolderItemLoader; it just rescans
                // all media folders.
                MediaGettingHelper.getAllMediaFolders(((FolderItemLoader) target).activity);
                    return;
                }
            case 2:{//Search
                // The viewStatus binding view is used as the search field; it is focused before
                // the keyboard request because showSoftInput acts on the view that holds focus.
                EditText editSearch = ((EditText)((FolderItemClickListener) target).activity.binding.viewStatus);

                ShowFolderItemActivity showFolderItemActivity = ((FolderItemClickListener)this.target).activity;

                // "input_method" is the input method service name, and flag 1 asks for an implicit
                // keyboard show.
                @SuppressLint("WrongConstant") InputMethodManager imm =(InputMethodManager) showFolderItemActivity.getSystemService("input_method");
                editSearch.requestFocus();
                imm.showSoftInput(editSearch,1);
                return;
            }
            case 3:{//REfresh Data
                ((ShowPrivateDataActivity)target).adapter.notifyDataSetChanged();
                // Besides redrawing the private-data list, the search screen's static handler gets
                // an empty message with what set to 1.
                SearchActivity.searchHandler.sendEmptyMessage((int)1);
                return;
            }

            // Cases 4, 5 and 6 all do the same thing: a short toast with the wallpaper success
            // text, shown on the application context.
            case 4:{//Wallpaper
                Context context = ((WallpaperSetTask)this.target).activity;
                String message = ((WallpaperSetTask)this.target).activity.getString(R.string.txt_wallpaper_set_success);
                Toast.makeText((Context)context.getApplicationContext(), (CharSequence)message, (int)0).show();
                return;
            }

            case 5:{
                Context context = ((WallpaperSetTask)this.target).activity;
                String message = ((WallpaperSetTask)this.target).activity.getString(R.string.txt_wallpaper_set_success);
                Toast.makeText((Context)context.getApplicationContext(), (CharSequence)message, (int)0).show();
                return;
            }
            case 6:{
                Context context = ((WallpaperSetTask)this.target).activity;
                String message = ((WallpaperSetTask)this.target).activity.getString(R.string.txt_wallpaper_set_success);
                Toast.makeText((Context)context.getApplicationContext(), (CharSequence)message, (int)0).show();
                return;
            }

            // With no network nothing happens here; with a network, an updatenow value of "yes"
            // opens the update dialog instead of moving past the splash screen.
            case 7:{
                if (SplashActivity.isNetworkAvailable(((SplashActivity)target))) {
                    if (Globclass.updatenow.equals("yes")) {
                        Firebase_remote_confing_class.openAppUpdateDialog();
                    } else {
                        ((SplashActivity)target).navigateNext();
                    }
                }
                return;
            }



            // The trash list is emptied and redrawn before the reload, so old rows are gone first;
            // API 30 and up reload with refreshTrashList, older versions with loadTrashFiles.
            case 9:{
                ((TrashDialogClickListener)target).owner.activity.trashItems.clear();
                ((TrashDialogClickListener)target).owner.activity.adapter.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT >= 30) {
                    ((TrashDialogClickListener)target).owner.activity.refreshTrashList();
                } else {
                    ((TrashDialogClickListener)target).owner.activity.loadTrashFiles();
                }
                return;
            }

            // Raises the four Utils refresh flags and RefreshFlags.needsRefresh, then rescans
            // folders and drops the viewed item from the preview list.
            case 10:{
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;

                MediaGettingHelper.getAllMediaFolders(((ClickAction2)this.target).activity);
                ((ClickAction2)this.target).activity.mediaItems.remove(((ClickAction2)target).activity.currentPosition);

                ((ClickAction2)this.target).activity.adapter.notifyDataSetChanged();

                SearchActivity.searchHandler.sendEmptyMessage((int)1);
                // After the removal, currentPosition points at the item that slid into its place:
                // with items a, b, c at position 1, b is removed and c becomes current. An empty
                // list instead sets fromDataRemove and calls scheduleDelayedUpdate.
                ArrayList list = ((ClickAction2)this.target).activity.mediaItems;
                if (list != null && list.size() == 0) {
                    Utils.fromDataRemove = true;

                    ((ClickAction2)this.target).activity.scheduleDelayedUpdate();
                } else {
                    ((ClickAction2)this.target).activity.currentFile =
                            new File(((ClickAction2)this.target).activity.mediaItems.get(((ClickAction2)this.target).activity.currentPosition).third);
                    // The new current file's last-modified date and time are written into the
                    // static TrashPreviewActivity binding, in textImageTab and titleSelect.
                    String lastModifiedDate =
                            Utils.getLastModifiedDate(((ClickAction2)this.target).activity.currentFile.getAbsolutePath());

                    TrashPreviewActivity.binding.textImageTab.setText(lastModifiedDate);
                    String lastModifiedTime = Utils.getLastModifiedTime(((ClickAction2)this.target).activity.currentFile.getAbsolutePath());

                    TrashPreviewActivity.binding.titleSelect.setText(lastModifiedTime);
                }
                return;

            }


            // Refreshes the video fragment's folders, takes MediaGettingHelper.mAllVideoList as
            // its list, and shows containerLayout when that list is non-null and empty; otherwise,
            // a null list included, the static VideoFragment.adapter gets the list.
            case 11:{
                ((DialogClickListener4)this.target).fragment.refreshMediaFolders();

                ((DialogClickListener4)this.target).fragment.mediaList = MediaGettingHelper.mAllVideoList;
                if (((DialogClickListener4)this.target).fragment.mediaList != null && ((DialogClickListener4)this.target).fragment.mediaList.size() == 0) {
                    ((DialogClickListener4)this.target).fragment.binding.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    VideoFragment.adapter.replaceItems(((DialogClickListener4)this.target).fragment.mediaList);
                }
                return;
            }

            // For each file awaiting write access, MediaStore is looked up by its _data path. A
            // match adds a URI to selectedFileList; no match deletes the entry by id. An error on one
            // file is logged and the loop moves to the next; the cursor is always closed.
            case 12:{

                {

                    // The fragment is reached through the runnable's extra field, cast to
                    // AlbumSelectListener.
                    MultiTaskRunnable2 runnable = (MultiTaskRunnable2)target;
                    String[] projection = new String[]{"_id"};
                    Iterator iterator = ((AlbumSelectListener) (runnable.extra)).fragment.writeRequestList.iterator();

                    while (iterator.hasNext()) {
                        File file =  (File) iterator.next();
                        String[] selectionArgs = new String[]{file.getPath()};
                        Cursor cursor = null;

                        try {
                            // Asks the external files collection for a row whose _data column
                            // equals the file's path, returning only the _id column.
                            cursor = ((AlbumSelectListener) (runnable.extra)).fragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", selectionArgs, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                // Found in MediaStore: keep its URI for the write request
                                String mediaId = String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")));
                                // The id is read as an int and turned into text before
                                // buildMediaUri combines it with the file.
                                Uri mediaUri = ((AlbumSelectListener) (runnable.extra)).fragment.buildMediaUri(file, mediaId);
                                ((AlbumSelectListener) (runnable.extra)).fragment.selectedFileList.add(mediaUri);
                            } else {
                                // Not found by path: delete the entry by its id
                                Uri mediaUri = VideoFragment.getMediaUri(file, ((AlbumSelectListener) (runnable.extra)).fragment.getActivity());
                                // For an unmatched file, the delete uses the URI from getMediaUri
                                // and the value from getMediaIdOrPath as the _id argument.
                                String mediaIdOrPath = VideoFragment.getMediaIdOrPath(file, ((AlbumSelectListener) (runnable.extra)).fragment.getActivity());

                                String selection = "_id = ?";
                                String[] selectionArgs2 = new String[]{mediaIdOrPath};
                                ((AlbumSelectListener) (runnable.extra)).fragment.getActivity().getContentResolver().delete(mediaUri, selection, selectionArgs2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    // Collected URIs go to a write-access request only on API 30 and up, and only
                    // if there are any; with none, the progress dialog is dismissed.
                    if (Build.VERSION.SDK_INT >= 30) {
                        VideoFragment fragment = ((AlbumSelectListener) (runnable.extra)).fragment;
                        if (!fragment.selectedFileList.isEmpty()) {
                            VideoFragment.requestWriteAccess(fragment, ((AlbumSelectListener) (runnable.extra)).fragment.selectedFileList);
                        } else {
                            // dismissProgressDialog is handed to runOnUiThread as a method
                            // reference, so it runs on the activity's UI thread whichever thread
                            // runs this case.
                            fragment.getActivity().runOnUiThread(fragment::dismissProgressDialog);
                        }
                    }
                }
                return;

            }

            // Cases 13 and 16 hide the lock button of the activity behind an
            // AnimationEndDispatcher's listener, cast to ActionClickListener4 and
            // ControlClickListener respectively; cases 14 and 17 hide it with those listeners as
            // the direct target.
            case 13:{
                ((ActionClickListener4) ((AnimationEndDispatcher) this.target).listener).activity.lockButton.setVisibility(View.GONE);

                return;
            }

            case 14:{
                ((ActionClickListener4)(this.target)).activity.lockButton.setVisibility(View.GONE);

                return;
            }
            // Clears the isPlayerKept flag of the VideoPlayerActivity reached through a
            // ZoomGestureListener.
            case 15:{
                ((VideoPlayerActivity) ((ZoomGestureListener)(this.target)).activity).isPlayerKept = false;
                return;

            }

            case 16:{
                ((ControlClickListener) ((AnimationEndDispatcher) this.target).listener).activity.lockButton.setVisibility(View.GONE);

                return;
            }

            case 17:{
                ((ControlClickListener)(this.target)).activity.lockButton.setVisibility(View.GONE);

                return;
            }


            // Any mode without its own case lands here, so the target must be a
            // ZoomGestureListener whose activity is a WpVideoPlayerActivity; it clears isInPip.
            default:{
                ((WpVideoPlayerActivity) ((ZoomGestureListener)(this.target)).activity).isInPip = false;
                return;

            }


        }
    }
}
