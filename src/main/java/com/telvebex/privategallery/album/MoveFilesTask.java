/*
 * Runs one of several screen actions off the UI thread, picked by classId and applied to the
 * screen object held in arg. AsyncTask calls onPreExecute on the UI thread to show a toast or a
 * non-cancelable progress dialog. doInBackground then does the work, and the move paths call
 * publishProgress after each batch, which reaches onProgressUpdate. Finally onPostExecute receives
 * doInBackground's result, shows the outcome, clears the selection, reloads the screen and sets
 * shared refresh flags in Utils and RefreshFlags. The fragment paths read static selection lists
 * in the background and clear them afterwards, so those lists must stay unchanged while the task
 * runs.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Background task shared by several screens; classId selects the screen and the work done
 * (moving selected files in batches of 50, removing favourites or restoring private files).
 */
public final class MoveFilesTask extends AsyncTask {
    /**
     * Screen object the task acts on. Each classId casts it to a different fragment or activity
     * type, so the classId given must match the object's class or the casts throw
     * ClassCastException.
     */
    public final Object arg;
    /**
     * Destination directory path for the move paths, read as a String and joined with each file
     * name to build the new path. For classId 2 and 5, onPreExecute replaces it with the progress
     * Dialog that onPostExecute dismisses, so anything passed there is discarded.
     */
    public Object arg2;
    /**
     * Selects the branch in all four callbacks: 0 to 5 each name a specific screen, and any other
     * value takes the VideoFragment path.
     */
    public final int classId;

    /**
     * Stores str in arg2, where the move paths expect the destination directory path.
     */
    public MoveFilesTask(Object obj, String str, int i) {
        this.classId = i;
        this.arg = obj;
        this.arg2 = str;
    }

    /**
     * Leaves arg2 null. This suits classId 2 and 5, whose onPreExecute fills arg2 with a Dialog;
     * the move paths need the other constructor to get a destination.
     */
    public MoveFilesTask(BaseActivity baseActivity, int i) {
        this.classId = i;
        this.arg = baseActivity;
    }

    /**
     * Move paths return Boolean.TRUE or FALSE, case 5 returns "success" or null, and case 2 breaks
     * out to the final "success". onPostExecute casts the result to the matching type for each
     * classId.
     */
    @Override 
    public final Object doInBackground(Object[] objArr) {
        int i = this.classId;
        String str;
        Object obj = this.arg;
        switch (i) {
            case 0:
                str = (String) this.arg2;
                AllFolderFragment allFolderFragment = (AllFolderFragment) obj;
                try {
                    // Walks the selection once, leaving destinationDir set to the file of the last
                    // selected item. With an empty selection, destinationDir keeps its earlier
                    // value.
                    Iterator it = Selectedfolderitem.folderitem(allFolderFragment.getActivity(), AllFolderFragment.selectedItems).iterator();
                    while (it.hasNext()) {
                        MediaModel mediaModel = (MediaModel) it.next();
                        allFolderFragment.destinationDir = new File(mediaModel.getFilePath());
                        new File(allFolderFragment.destinationDir.getAbsolutePath());
                    }

                    List subList;
                    // The selection is resolved through folderitem a second time, and this second
                    // list is the one split into batches and moved.
                    List allItems = Selectedfolderitem.folderitem(allFolderFragment.getActivity(), AllFolderFragment.selectedItems);
                    int size = allItems.size();
                    // Number of 50-item batches, rounded up. The double division keeps the
                    // fraction, so 120 items give 2.4 and ceil makes 3 batches of 50, 50 and 20.
                    // An empty selection gives 0, skips the loop and still returns TRUE.
                    int ceil = (int) Math.ceil(((double) size) / 50.0d);
                    for (int i2 = 0; i2 < ceil; i2++) {
                        // The bounds and the items both come from one folderitem result, read
                        // before the first move, so each slice fits that list.
                        subList = allItems.subList(i2 * 50, Math.min((i2 + 1) * 50, size));
                        // File objects are built for the whole batch first, then moved in a second
                        // pass over that batch.
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = subList.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(new File(((MediaModel) it2.next()).getFilePath()));
                        }
                        it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            File file = (File) it2.next();
                            // The scans run only when moveFile returns true. A false return skips
                            // the scans but does not fail the task, so TRUE can come back even
                            // when some files stayed in place.
                            if (GalleryHelperMethod.moveFile(allFolderFragment.getActivity(), file.getAbsolutePath(), str, file.getName(), true)) {
                                // Both the old and the new path are scanned, so the media store
                                // drops the entry at the source and indexes the file at its new
                                // location.
                                MediaScannerConnection.scanFile(allFolderFragment.getActivity(), new String[]{file.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(allFolderFragment.getActivity(), new String[]{new File(str, file.getName()).getAbsolutePath()}, null, null);
                            }
                        }
                        // Percent done after this batch, in integer math: with 3 batches the
                        // values are 33, 66 and 100, and the last batch always gives 100.
                        publishProgress(new Integer[]{Integer.valueOf(((i2 + 1) * 100) / ceil)});
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    // Any exception stops the remaining batches. Files already moved stay moved,
                    // progress already shown stays shown, and FALSE reports failure.
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            case 1:
                str = (String) this.arg2;
                DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) obj;
                try {
                    // Same batching as case 0, but on the activity's own selectedItems list and
                    // with the activity itself as the Context. The loop leaves currentFile at the
                    // last selected item.
                    Iterator it3 = dataDisplayActivity.selectedItems.iterator();
                    while (it3.hasNext()) {
                        MediaModel mediaModel2 = (MediaModel) it3.next();
                        dataDisplayActivity.currentFile = new File(mediaModel2.getFilePath());
                        new File(dataDisplayActivity.currentFile.getAbsolutePath());
                    }
                    ArrayList arrayList3 = dataDisplayActivity.selectedItems;
                    // size2 is read once. If selectedItems shrinks while this runs, subList gets
                    // bounds past the end and throws, and the catch returns FALSE.
                    int size2 = arrayList3.size();
					List subList2;
                    int ceil2 = (int) Math.ceil(((double) size2) / 50.0d);
                    for (int i3 = 0; i3 < ceil2; i3++) {
                        subList2 = arrayList3.subList(i3 * 50, Math.min((i3 + 1) * 50, size2));
                        ArrayList arrayList4 = new ArrayList();
                        Iterator it4 = subList2.iterator();
                        while (it4.hasNext()) {
                            arrayList4.add(new File(((MediaModel) it4.next()).getFilePath()));
                        }
                        it4 = arrayList4.iterator();
                        while (it4.hasNext()) {
                            File file2 = (File) it4.next();
                            if (GalleryHelperMethod.moveFile(dataDisplayActivity, file2.getAbsolutePath(), str, file2.getName(), true)) {
                                MediaScannerConnection.scanFile(dataDisplayActivity, new String[]{file2.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(dataDisplayActivity, new String[]{new File(str, file2.getName()).getAbsolutePath()}, null, null);
                            }
                        }
                        // Same percentage rule as case 0; for example, 2 batches report 50 and
                        // then 100.
                        publishProgress(new Integer[]{Integer.valueOf(((i3 + 1) * 100) / ceil2)});
                    }
                    return Boolean.TRUE;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return Boolean.FALSE;
                }
            case 2:
                // Removes each selected item's path from the favourites database. Unlike the move
                // paths, this loop has no try/catch and publishes no progress, and it ends with
                // break so the method returns "success".
                for (MediaModel mediaModel3 : (ArrayList<MediaModel>) ((FavouriteActivity) obj).selectedItems) {
                    ((FavouriteActivity) obj).databaseHelper.removeFromFavorites(mediaModel3.getFilePath());
                }
                break;
            case 3:
                str = (String) this.arg2;
                try {
                    // PhotoFragment.selectedPaths is static: it is read here on the background
                    // thread and cleared in onPostExecute on the UI thread. This loop leaves
                    // folder set to the last selected file.
                    Iterator it5 = PhotoFragment.selectedPaths.iterator();
                    while (it5.hasNext()) {
                        MediaModel mediaModel4 = (MediaModel) it5.next();
                        ((PhotoFragment) obj).folder = new File(mediaModel4.getFilePath());
                        new File(((PhotoFragment) obj).folder.getAbsolutePath());
                    }

                    List subList3;
                    // Same 50-item batches as case 0, sliced straight from the static list. For
                    // example, 51 items make batches of 50 and 1, with progress 50 and then 100.
                    int size3 = PhotoFragment.selectedPaths.size();
                    int ceil3 = (int) Math.ceil(((double) size3) / 50.0d);
                    for (int i4 = 0; i4 < ceil3; i4++) {
                        subList3 = PhotoFragment.selectedPaths.subList(i4 * 50, Math.min((i4 + 1) * 50, size3));
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it6 = subList3.iterator();
                        while (it6.hasNext()) {
                            arrayList5.add(new File(((MediaModel) it6.next()).getFilePath()));
                        }
                        it6 = arrayList5.iterator();
                        while(it6.hasNext()) {
                            File file3 = (File) it6.next();
                            if (GalleryHelperMethod.moveFile(((PhotoFragment) obj).getActivity(), file3.getAbsolutePath(), str, file3.getName(), true)) {
                                MediaScannerConnection.scanFile(((PhotoFragment) obj).getActivity(), new String[]{file3.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(((PhotoFragment) obj).getActivity(), new String[]{new File(str, file3.getName()).getAbsolutePath()}, null, null);
                            }
                        }
                        publishProgress(new Integer[]{Integer.valueOf(((i4 + 1) * 100) / ceil3)});
                    }
                    return Boolean.TRUE;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return Boolean.FALSE;
                }
            case 4:
                str = (String) this.arg2;
                ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) obj;
                try {
                    // Same flow as case 1, on ShowFolderItemActivity's own selectedItems. The loop
                    // leaves currentFile at the last selected item.
                    Iterator it7 = showFolderItemActivity.selectedItems.iterator();
                    while (it7.hasNext()) {
                        MediaModel mediaModel5 = (MediaModel) it7.next();
                        showFolderItemActivity.currentFile = new File(mediaModel5.getFilePath());
                        new File(showFolderItemActivity.currentFile.getAbsolutePath());
                    }
                    List subList4;
                    // arrayList6 and size4 both come from selectedItems before the loop, so each
                    // slice is cut from the same list whose size bounds it.
                    ArrayList arrayList6 = showFolderItemActivity.selectedItems;
                    int size4 = showFolderItemActivity.selectedItems.size();
                    int ceil4 = (int) Math.ceil(((double) size4) / 50.0d);
                    for (int i5 = 0; i5 < ceil4; i5++) {
                        subList4 = arrayList6.subList(i5 * 50, Math.min((i5 + 1) * 50, size4));
                        ArrayList arrayList7 = new ArrayList();
                        Iterator it8 = subList4.iterator();
                        while (it8.hasNext()) {
                            arrayList7.add(new File(((MediaModel) it8.next()).getFilePath()));
                        }
                        it8 = arrayList7.iterator();
                        while (it8.hasNext()) {
                            File file4 = (File) it8.next();
                            if (GalleryHelperMethod.moveFile(showFolderItemActivity, file4.getAbsolutePath(), str, file4.getName(), true)) {
                                MediaScannerConnection.scanFile(showFolderItemActivity, new String[]{file4.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(showFolderItemActivity, new String[]{new File(str, file4.getName()).getAbsolutePath()}, null, null);
                            }
                        }
                        publishProgress(new Integer[]{Integer.valueOf(((i5 + 1) * 100) / ceil4)});
                    }
                    return Boolean.TRUE;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return Boolean.FALSE;
                }
            case 5:
                // Unhides each selected MediaItem3 in turn, with no batching and no progress
                // updates.
                ShowPrivateDataActivity showPrivateDataActivity = (ShowPrivateDataActivity) obj;
                try {
                    Iterator it9 = showPrivateDataActivity.selectedItems.iterator();
                    while (it9.hasNext()) {
                        MediaItem3 mediaItem3 = (MediaItem3) it9.next();
                        // The hidden file's path is hideDir joined with the item's first field by
                        // the platform separator; for example, a first of "a.jpg" gives hideDir +
                        // "/" + "a.jpg" on Android. first, second and third are passed to
                        // unhideFile as they stand.
                        showPrivateDataActivity.unhideFile(showPrivateDataActivity, showPrivateDataActivity.hideDir + File.separator + mediaItem3.first, mediaItem3.second, mediaItem3.first, mediaItem3.third);
                    }
                    // "success" only marks a non-null result, since onPostExecute tests for null
                    // and not for this text.
                    return "success";
                } catch (Exception e5) {
                    // An exception stops the loop, leaving later items as they were, and the null
                    // return tells onPostExecute the action failed.
                    e5.printStackTrace();
                    return null;
                }
            default:
                // Every classId not listed above lands here and treats arg as a VideoFragment.
                str = (String) this.arg2;
                try {
                    // Reads the static VideoFragment.moveFileList, and the loop leaves folder set
                    // to the last item.
                    Iterator it12 = VideoFragment.moveFileList.iterator();
                    while (it12.hasNext()) {
                        MediaModel mediaModel7 = (MediaModel) it12.next();
                        ((VideoFragment) obj).folder = new File(mediaModel7.getFilePath());
                        new File(((VideoFragment) obj).folder.getAbsolutePath());
                    }

					List subList6;
                    int ceil6;
                    int size6 = VideoFragment.moveFileList.size();
                    // Same rounding as case 0: exactly 50 items give 1 batch, with 100 reported
                    // after it.
                    ceil6 = (int) Math.ceil(((double) size6) / 50.0d);
                    for (int i7 = 0; i7 < ceil6; i7++) {
                        // Bounds and items both come from the static
                        // VideoFragment.moveFileList.
                        subList6 = VideoFragment.moveFileList.subList(i7 * 50, Math.min((i7 + 1) * 50, size6));
                        ArrayList arrayList9 = new ArrayList();
                        Iterator it13 = subList6.iterator();
                        while (it13.hasNext()) {
                            arrayList9.add(new File(((MediaModel) it13.next()).getFilePath()));
                        }
                        it13 = arrayList9.iterator();
                        while (it13.hasNext()) {
                            File file6 = (File) it13.next();
                            if (GalleryHelperMethod.moveFile(((VideoFragment) obj).getActivity(), file6.getAbsolutePath(), str, file6.getName(), true)) {
                                MediaScannerConnection.scanFile(((VideoFragment) obj).getActivity(), new String[]{file6.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(((VideoFragment) obj).getActivity(), new String[]{new File(str, file6.getName()).getAbsolutePath()}, null, null);
                            }
                        }
                        publishProgress(new Integer[]{Integer.valueOf(((i7 + 1) * 100) / ceil6)});
                    }
                    return Boolean.TRUE;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return Boolean.FALSE;
                }
        }
        // Reached only from case 2's break; every other branch returns from inside the switch.
        return "success";
    }

    /**
     * Runs on the UI thread with doInBackground's result. Each branch casts obj to what its
     * doInBackground branch returns: Boolean for the moves, and String for cases 2 and 5.
     */
    @Override 
    public final void onPostExecute(Object obj) {
        Boolean bool;
        switch (this.classId) {
            case 0:
                // Cases 0, 1, 3, 4 and the default check the Boolean and show a failure toast.
                bool = (Boolean) obj;
                super.onPostExecute(bool);
                ((AllFolderFragment) this.arg).dismissProgressDialog();
                if (bool.booleanValue()) {
                    // A tempCounter of exactly 1 picks the added-to-private message after a
                    // success; any other value, including 0, picks the generic moved message.
                    if (((AllFolderFragment) this.arg).tempCounter == 1) {
                        Toast.makeText(((AllFolderFragment) this.arg).getActivity(), ((AllFolderFragment) this.arg).getString(R.string.txt_added_to_private), 0).show();
                    } else {
                        Toast.makeText(((AllFolderFragment) this.arg).getActivity(), ((AllFolderFragment) this.arg).getString(R.string.txt_file_moved_success), 0).show();
                    }
                } else {
                    Toast.makeText(((AllFolderFragment) this.arg).getActivity(), ((AllFolderFragment) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                }
                // Both the static selection and the list that folderitem resolves from it are
                // cleared, so the next task starts empty.
                AllFolderFragment.selectedItems.clear();
                Selectedfolderitem.folderitem(((AllFolderFragment) this.arg).getActivity(), AllFolderFragment.selectedItems).clear();
                // The adapter is notified, given albumList and has its selection cleared.
                // refreshFolders reloads the folders only after the refresh flags below are set.
                AllFolderFragment.folderAdapter.notifyDataSetChanged();
                AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                AllFolderFragment.folderAdapter.clearSelection();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // These five flags are set to true by cases 0, 1, 3, 5 and the default, and they
                // are never reset in this class.
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((AllFolderFragment) this.arg).refreshFolders();
                return;
            case 1:
                super.onPostExecute((Boolean) obj);
                ((DataDisplayActivity) this.arg).dismissProgressDialog();
                // After a success, a selectedCount of exactly 1 picks the added-to-private
                // message; otherwise the moved message is shown.
                if (!((Boolean) obj).booleanValue()) {
                    Toast.makeText((Context) this.arg, ((DataDisplayActivity) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                } else if (((DataDisplayActivity) this.arg).selectedCount == 1) {
                    Toast.makeText((Context)this.arg, ((DataDisplayActivity) this.arg).getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText((Context) this.arg, ((DataDisplayActivity) this.arg).getString(R.string.txt_file_moved_success), 0).show();
                }
                ((DataDisplayActivity) this.arg).selectedItems.clear();
                DataDisplayActivity.mediaAdapter.notifyDataSetChanged();
                // The adapter reloads from pendingList, then handler message 1 and updateCounters
                // follow, and getAllMediaFolders reads the folders again after the flags are set.
                DataDisplayActivity.mediaAdapter.reloadMedia(((DataDisplayActivity) this.arg).pendingList);
                DataDisplayActivity.handler.sendEmptyMessage(1);
                DataDisplayActivity.mediaAdapter.updateCounters();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders((DataDisplayActivity) this.arg);
                return;
            case 2:
                // obj is the "success" String from the break path, and arg2 holds the Dialog built
                // in onPreExecute.
                super.onPostExecute((String) obj);
                ((Dialog) this.arg2).dismiss();
                ((FavouriteActivity) this.arg).adapter.clearSelection();
                ((FavouriteActivity) this.arg).exitSelectionMode();
                ((FavouriteActivity) this.arg).favouriteList = ((FavouriteActivity) this.arg).databaseHelper.getAllFavorites();
                // The adapter's own items list is cleared and refilled in place with the
                // favourites just reloaded from the database, then notified.
                FavouriteAdapter favouriteAdapter = ((FavouriteActivity) this.arg).adapter;
                List favouriteItems = favouriteAdapter.items;
                favouriteItems.clear();
                favouriteItems.addAll(((FavouriteActivity) this.arg).favouriteList);
                favouriteAdapter.notifyDataSetChanged();
                // 8 is View.GONE and 0 is View.VISIBLE. The native ad layout shows only when
                // favourites remain and Globclass.Is_Show_Native_FAVOURITE equals "yes".
                if (((FavouriteActivity) this.arg).favouriteList.size() == 0 || !Globclass.Is_Show_Native_FAVOURITE.equals("yes")) {
                    ((FavouriteActivity) this.arg).nativeAdLayout.setVisibility(8);
                } else {
                    ((FavouriteActivity) this.arg).nativeAdLayout.setVisibility(0);
                }
                // The container view is shown only when no favourites remain.
                if (((FavouriteActivity) this.arg).favouriteList.isEmpty()) {
                    ((FavouriteActivity) this.arg).binding.container.setVisibility(0);
                } else {
                    ((FavouriteActivity) this.arg).binding.container.setVisibility(8);
                }
                return;
            case 3:
                bool = (Boolean) obj;
                super.onPostExecute(bool);
                PhotoFragment photoFragment = (PhotoFragment) this.arg;
                photoFragment.dismissProgressDialog();
                if (bool.booleanValue()) {
                    // A selectedCount of exactly 1 picks the added-to-private message after a
                    // success.
                    if (((PhotoFragment) this.arg).selectedCount == 1) {
                        Toast.makeText(((PhotoFragment) this.arg).getActivity(), ((PhotoFragment) this.arg).getString(R.string.txt_added_to_private), 0).show();
                    } else {
                        Toast.makeText(((PhotoFragment) this.arg).getActivity(), ((PhotoFragment) this.arg).getString(R.string.txt_file_moved_success), 0).show();
                    }
                } else {
                    Toast.makeText(((PhotoFragment) this.arg).getActivity(), ((PhotoFragment) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                }
                // Clears the static selection that doInBackground batched from, then resets the
                // adapter to mediaList before loadAllMediaFolders reloads.
                PhotoFragment.selectedPaths.clear();
                PhotoFragment.photoAdapter.notifyDataSetChanged();
                PhotoFragment.photoAdapter.setItems(((PhotoFragment) this.arg).mediaList);
                PhotoFragment.photoAdapter.clearSelectedItems();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                photoFragment.loadAllMediaFolders();
                return;
            case 4:
                // resetSelection runs before the result toast. After a success, an rcode of
                // exactly 1 picks the added-to-private message.
                super.onPostExecute((Boolean) obj);
                ((ShowFolderItemActivity) this.arg).resetSelection();
                if (!((Boolean) obj).booleanValue()) {
                    Toast.makeText((Context) this.arg, ((ShowFolderItemActivity) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                } else if (((ShowFolderItemActivity) this.arg).rcode == 1) {
                    Toast.makeText((Context) this.arg, ((ShowFolderItemActivity) this.arg).getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText((Context) this.arg, ((ShowFolderItemActivity) this.arg).getString(R.string.txt_file_moved_success), 0).show();
                }
                ((ShowFolderItemActivity) this.arg).selectedItems.clear();
                ((ShowFolderItemActivity) this.arg).pendingFiles.clear();
                ((ShowFolderItemActivity) this.arg).adapter.notifyDataSetChanged();
                ((ShowFolderItemActivity) this.arg).adapter.refreshMedia(((ShowFolderItemActivity) this.arg).mediaList);
                ((ShowFolderItemActivity) this.arg).dismissProgressDialog();
                ((ShowFolderItemActivity) this.arg).pendingFiles.clear();
                // Unlike the other move cases, this one sets no refresh flags and hands further
                // work to ShowFolderTaskRunnable on a new thread.
                new Thread(new ShowFolderTaskRunnable(this, 0)).start();
                return;
            case 5:
                // obj is "success" or null from doInBackground, so null means the unhide loop hit
                // an exception.
                super.onPostExecute((String) obj);
                ((Dialog) this.arg2).dismiss();
                // On success the same toast is shown here and again below.
                if (obj == null) {
                    Toast.makeText(((ShowPrivateDataActivity) this.arg).getApplicationContext(), ((ShowPrivateDataActivity) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                } else {
                    Toast.makeText(((ShowPrivateDataActivity) this.arg).getApplicationContext(), ((ShowPrivateDataActivity) this.arg).getString(R.string.txt_remove_from_private), 0).show();
                }
                ((ShowPrivateDataActivity) this.arg).adapter.clearSelection();
                ((ShowPrivateDataActivity) this.arg).exitSelectionMode();
                if (obj != null) {
                    Toast.makeText(((ShowPrivateDataActivity) this.arg).getApplicationContext(), ((ShowPrivateDataActivity) this.arg).getString(R.string.txt_remove_from_private), 0).show();
                }
                ((ShowPrivateDataActivity) this.arg).adapter.setItems(((ShowPrivateDataActivity) this.arg).items);
                ((ShowPrivateDataActivity) this.arg).onResume();
                // The search handler gets message 1, the private list reloads through
                // LoadMediaTask with id 1, and click listeners are set again after that load
                // starts.
                SearchActivity.searchHandler.sendEmptyMessage(1);
                new LoadMediaTask((ShowPrivateDataActivity) this.arg, 1).execute(new Void[0]);
                ((ShowPrivateDataActivity) this.arg).setClickListeners();
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                // onPostExecute already runs on the UI thread, so runOnUiThread runs the
                // DelayedAction with id 3 at once instead of queueing it.
                MediaGettingHelper.getAllMediaFolders((ShowPrivateDataActivity) this.arg);
                ((ShowPrivateDataActivity) this.arg).runOnUiThread(new DelayedAction((ShowPrivateDataActivity) this.arg, 3));
                return;
            default:
                // Like cases 1 and 4, the default checks the Boolean before choosing the message.
                super.onPostExecute((Boolean) obj);
                ((VideoFragment) this.arg).dismissProgressDialog();
                // After a success, a sortOption of exactly 1 selects the added-to-private text.
                if (!((Boolean) obj).booleanValue()) {
                    Toast.makeText(((VideoFragment) this.arg).getActivity(), ((VideoFragment) this.arg).getString(R.string.txt_file_moved_fail), 0).show();
                } else if (((VideoFragment) this.arg).sortOption == 1) {
                    Toast.makeText(((VideoFragment) this.arg).getActivity(), ((VideoFragment) this.arg).getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText(((VideoFragment) this.arg).getActivity(), ((VideoFragment) this.arg).getString(R.string.txt_file_moved_success), 0).show();
                }
                // Clears the static list that doInBackground batched from, then resets the adapter
                // to mediaList. As the last case, this branch ends without a return.
                VideoFragment.moveFileList.clear();
                VideoFragment.adapter.notifyDataSetChanged();
                VideoFragment.adapter.replaceItems(((VideoFragment) this.arg).mediaList);
                VideoFragment.adapter.clearSelection();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((VideoFragment) this.arg).refreshMediaFolders();

        }
    }

    /**
     * Runs on the UI thread before doInBackground. The move paths only show a moving-files toast,
     * while cases 2 and 5 build a progress dialog in arg2 for onPostExecute to dismiss.
     */
    @Override 
    public final void onPreExecute() {
        switch (this.classId) {
            case 0:
                super.onPreExecute();
                Toast.makeText(((AllFolderFragment) this.arg).getActivity(), ((AllFolderFragment) this.arg).getString(R.string.moving_files), 0).show();
                return;
            case 1:
                super.onPreExecute();
                Toast.makeText((Context) this.arg, ((DataDisplayActivity) this.arg).getString(R.string.moving_files), 0).show();
                return;
            case 2:
                super.onPreExecute();
                // The new Dialog replaces arg2. Its window is sized with -2, which is
                // WRAP_CONTENT, for both width and height, so it fits the progress layout.
                this.arg2 = new Dialog((FavouriteActivity) this.arg);
                ((Dialog) this.arg2).getWindow().setLayout(-2, -2);
                WindowUtils.setWindowBackground(((Dialog) this.arg2).getWindow(), 0);
                ((Dialog) this.arg2).setContentView(R.layout.progress_dialog);
                ((Dialog) this.arg2).setCancelable(false);
                // setCancelable(false) keeps back presses from closing the dialog while the task
                // runs. The dialog is shown only if it is not already showing, and both outcomes
                // return.
                if (!((Dialog) this.arg2).isShowing()) {
                    ((Dialog) this.arg2).show();
                    return;
                }
                return;
            case 3:
                super.onPreExecute();
                Toast.makeText(((PhotoFragment) this.arg).getActivity(), ((PhotoFragment) this.arg).getString(R.string.moving_files), 0).show();
                return;
            case 4:
                super.onPreExecute();
                Toast.makeText((Context) this.arg, ((ShowFolderItemActivity) this.arg).getString(R.string.moving_files), 0).show();
                return;
            case 5:
                super.onPreExecute();
                // Same dialog setup as case 2, but shown without the isShowing check. Any String
                // passed in arg2 is overwritten here.
                this.arg2 = new Dialog((ShowPrivateDataActivity) this.arg);
                ((Dialog) this.arg2).getWindow().setLayout(-2, -2);
                WindowUtils.setWindowBackground(((Dialog) this.arg2).getWindow(), 0);
                ((Dialog) this.arg2).setContentView(R.layout.progress_dialog);
                ((Dialog) this.arg2).setCancelable(false);
                ((Dialog) this.arg2).show();
                return;
            default:
                // Any classId outside 0 to 5 gets the VideoFragment toast, matching
                // doInBackground's default branch.
                super.onPreExecute();
                Toast.makeText(((VideoFragment) this.arg).getActivity(), ((VideoFragment) this.arg).getString(R.string.moving_files), 0).show();
                return;
        }
    }

    /**
     * Gets the percentage published after each batch. Cases 2 and 5 never publish progress, and
     * only classId 6 shows a toast for the VideoFragment path.
     */
    @Override 
    public void onProgressUpdate(Object[] objArr) {
        switch (this.classId) {
            case 0:
                Integer[] numArr = (Integer[]) objArr;
                super.onProgressUpdate(numArr);
                // Appends the first published value and a percent sign to the progress string, so
                // a value of 66 shows as the progress text followed by "66%".
                Toast.makeText(((AllFolderFragment) this.arg).getActivity(), ((AllFolderFragment) this.arg).getString(R.string.progress) + numArr[0] + "%", 0).show();
                return;
            case 1:
                Integer[] numArr2 = (Integer[]) objArr;
                super.onProgressUpdate(numArr2);
                Toast.makeText((Context) this.arg, ((DataDisplayActivity) this.arg).getString(R.string.progress) + numArr2[0] + "%", 0).show();
                return;
            case 2:
                super.onProgressUpdate(objArr);
                return;
            case 3:
                Integer[] numArr3 = (Integer[]) objArr;
                super.onProgressUpdate(numArr3);
                Toast.makeText(((PhotoFragment) this.arg).getActivity(), ((PhotoFragment) this.arg).getString(R.string.progress) + numArr3[0] + "%", 0).show();
                return;
            case 4:
                Integer[] numArr4 = (Integer[]) objArr;
                super.onProgressUpdate(numArr4);
                Toast.makeText((Context) this.arg, ((ShowFolderItemActivity) this.arg).getString(R.string.progress) + numArr4[0] + "%", 0).show();
                return;
            case 5:
                super.onProgressUpdate(objArr);
                return;
            // doInBackground handles every unlisted id as VideoFragment, but only id 6 gets
            // progress toasts here. Any other id ends in the default case and shows nothing.
            case 6:
                Integer[] numArr5 = (Integer[]) objArr;
                super.onProgressUpdate(numArr5);
                Toast.makeText(((VideoFragment) this.arg).getActivity(), ((VideoFragment) this.arg).getString(R.string.progress) + numArr5[0] + "%", 0).show();
                return;
            default:
                super.onProgressUpdate(objArr);
        }
    }
}
