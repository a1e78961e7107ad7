/*
 * Runs one of several album-screen actions on an AllFolderFragment, chosen by the taskId given to
 * the constructor: 0 starts deleting or moving the single selected album, 1 rebuilds the adapter
 * list with pinned albums first, 2 drops favorites for the selected media, 3 reloads albums on the
 * UI thread after a move, and any other value toggles pin state. Most of the work goes through
 * static state on AllFolderFragment (selectedItems, pendingDeleteList, albumList, folderAdapter),
 * so each task sees what earlier tasks left there. Tasks chain by posting new instances through
 * runOnUiThread: task 2 posts task 3, and the pin toggle posts task 1.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AlbumActionRunnable implements Runnable {
    /**
     * Selects the branch of run(); any value other than 0 to 3 falls to the pin toggle.
     */
    public final int taskId;
    public final AllFolderFragment fragment;

    public AlbumActionRunnable(AllFolderFragment fragment, int i) {
        this.taskId = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AllFolderFragment fragment = this.fragment;
        switch (this.taskId) {
            case 0:
                // The deleting flag stops a second run from starting another delete flow while one
                // is open; in this class it is cleared only on the wrong-selection-count path
                // below.
                if (!fragment.deleting) {
                    fragment.deleting = true;
                    // Deleting works on exactly one selected album; any other count, including
                    // zero, falls through to the selectonly1item toast.
                    if (AllFolderFragment.selectedItems.size() == 1) {
                        // folderitem resolves the selection to its media; a null result or more
                        // than 500 items leads to the limit dialog instead, so 500 files proceed
                        // and 501 do not.
                        List<MediaModel> selectedItems = Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems);
                        if (selectedItems != null && selectedItems.size() <= 500) {
                            // On API 30 and up the confirmation comes later from
                            // DeleteRequestRunnable, so a progress dialog covers the wait; isAdded
                            // and getContext guard against a fragment that has already left its
                            // activity.
                            if (Build.VERSION.SDK_INT >= 30 && fragment.isAdded() && fragment.getContext() != null) {
                                fragment.showProgressDialog();
                            }
                            if (fragment.isAdded()) {
                                // The media list is fetched from folderitem a second time here;
                                // each path becomes a File appended to the static
                                // pendingDeleteList, which the refresh tasks clear later.
                                for (MediaModel mediaModel : Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems)) {
                                    File file = new File(mediaModel.getFilePath());
                                    AllFolderFragment.pendingDeleteList.add(file);
                                }
                                if (Build.VERSION.SDK_INT >= 30) {
                                    // DeleteRequestRunnable gets task 0 and the pending files on a
                                    // new thread, and the in-app dialog below is skipped.
                                    new Thread(new DeleteRequestRunnable(0, fragment, AllFolderFragment.pendingDeleteList)).start();
                                    return;
                                }
                                // Below API 30 an in-app confirmation dialog is shown, full width
                                // and content height (-1 is MATCH_PARENT, -2 WRAP_CONTENT), and
                                // back press or an outside touch dismisses it.
                                ActionDialogBinding deleteDialogSheetBinding = ActionDialogBinding.inflate(fragment.getLayoutInflater());
                                fragment.extraDialog = new Dialog(fragment.getActivity(), R.style.TransparentDialog);
                                fragment.extraDialog.setContentView(deleteDialogSheetBinding.root);
                                fragment.extraDialog.getWindow().setLayout(-1, -2);
                                WindowUtils.setWindowBackground(fragment.extraDialog.getWindow(), 0);
                                fragment.extraDialog.setCancelable(true);
                                fragment.extraDialog.setCanceledOnTouchOutside(true);
                                fragment.extraDialog.show();
                                TextView tv2 = fragment.extraDialog.findViewById(R.id.tv_1);
                                TextView tv3 = fragment.extraDialog.findViewById(R.id.tv_2);
                                TextView delet_btn_view = fragment.extraDialog.findViewById(R.id.btn_delete);
                                // The recyclemove preference picks the wording: false, which is
                                // also the default when the key is unset, shows move texts, and
                                // true shows delete texts; the button listeners are the same
                                // either way.
                                boolean deleteMode = PrefsManager.getInstance().getBoolean2("recyclemove", false);
                                if (!deleteMode) {
                                    tv3.setText(fragment.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_move_this_file));
                                    delet_btn_view.setText(fragment.getActivity().getResources().getText(R.string.move));
                                    tv2.setText(fragment.getActivity().getResources().getText(R.string.txt_move_alert));
                                } else {
                                    tv3.setText(fragment.getActivity().getResources().getText(R.string.txt_are_you_sure_you_want_to_delete_this_file));
                                    delet_btn_view.setText(fragment.getActivity().getResources().getText(R.string.txt_delete));
                                    tv2.setText(fragment.getActivity().getResources().getText(R.string.txt_delete_alert));
                                }
                                // Close and confirm clicks are handed to AlbumClickListener with
                                // tasks 0 and 1.
                                deleteDialogSheetBinding.closeButton.setOnClickListener(new AlbumClickListener(fragment, 0));
                                delet_btn_view.setOnClickListener(new AlbumClickListener(fragment, 1));
                                return;
                            }
                            return;
                        }
                        if (fragment.isAdded() && fragment.getContext() != null) {
                            fragment.showLimitDialog();
                            return;
                        }
                        return;
                    }
                    fragment.deleting = false;
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        // Toast duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.selectonly1item), 0).show();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Rebuilds the adapter list after a pin change or delete. A list that is empty
                // (size 0) shows the no-data layout (0 is VISIBLE) and hides the list (8 is
                // GONE). A null albumList takes the else branch, where iterating it would throw.
                AllFolderFragment.pendingDeleteList.clear();
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.exitSelectionMode();
                if (AllFolderFragment.albumList != null && AllFolderFragment.albumList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    // pinned albums are listed before the others
                    AllFolderFragment.folderAdapter.albums = new ArrayList<>();
                    // Two passes keep the original order inside each group: for A (pinned), B, C
                    // (pinned) the adapter ends with A, C, B.
                    ArrayList<Album> pinnedAlbums = new ArrayList<>();
                    ArrayList<Album> otherAlbums = new ArrayList<>();
                    for (Album album : (List<Album>) AllFolderFragment.albumList) {
                        if (album.isPinned()) {
                            pinnedAlbums.add(album);
                        } else {
                            otherAlbums.add(album);
                        }
                    }
                    AllFolderFragment.folderAdapter.albums.addAll(pinnedAlbums);
                    AllFolderFragment.folderAdapter.albums.addAll(otherAlbums);
                    AllFolderFragment.folderAdapter.notifyItemChanged(AllFolderFragment.folderAdapter.albums.size() - 1);
                }
                // Closes the progress dialog for both the empty and the non-empty outcome.
                fragment.dismissProgressDialog();
                return;
            case 2:
                // Runs on the worker thread started by FileMoveRunnable's default task; each
                // selected media path that is recorded as a favorite is removed from the favorites
                // store, one path at a time.
                for (MediaModel mediaModel2 : Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems)) {
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel2.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel2.getFilePath());
                    }
                }
                // selectedItems is emptied first, then the list folderitem returns for that
                // now-empty selection is cleared, and the fragment's pendingFolderList too, so the
                // next selection starts with nothing left over.
                AllFolderFragment.selectedItems.clear();
                Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems).clear();
                fragment.pendingFolderList.clear();
                // View work must run on the main thread, so the reload is posted there as task 3.
                fragment.getActivity().runOnUiThread(new AlbumActionRunnable(fragment, 3));
                return;
            case 3:
                // A tempCounter of 1 selects the added-to-private message; any other value shows
                // the moved-success message.
                if (fragment.tempCounter == 1) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.txt_file_moved_success), 0).show();
                }
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.exitSelectionMode();
                // Albums are read again through getFolderMedia and pushed to the static adapter;
                // an empty result shows the no-data layout (0 is VISIBLE, 8 is GONE).
                AllFolderFragment.albumList = MediaGettingHelper.getFolderMedia(fragment.getActivity());
                AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                if (AllFolderFragment.albumList != null && AllFolderFragment.albumList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    fragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                }
                fragment.refreshFolders();
                fragment.dismissProgressDialog();
                return;
            default:
                // Pin state is toggled for each album from the MessagePinnedStatus preferences
                // (mode 0, private) under the key "sender_" plus the id. For example, id 42 stored
                // as true is saved as false and the album is unpinned, while a missing key counts
                // as false, so that album becomes pinned.
                for (Album album : AllFolderFragment.selectedItems) {
                    String senderId = album.getId();
                    boolean pinned = fragment.getActivity().getSharedPreferences("MessagePinnedStatus", 0).getBoolean("sender_" + senderId, false);
                    if (pinned) {
                        fragment.savePinnedStatus(album.getId(), false);
                        album.setPinned(false);
                    } else {
                        fragment.savePinnedStatus(album.getId(), true);
                        album.setPinned(true);
                    }
                }
                // Task 1 then reorders the list on the UI thread, so newly pinned albums move to
                // the top.
                fragment.getActivity().runOnUiThread(new AlbumActionRunnable(fragment, 1));
                return;
        }
    }
}
