/*
 * Handles taps in the video screen's dialogs, popup menu and bottom sheets; the action code picks
 * the branch. Codes 0, 2, 7, 8 and the default close a sheet or dialog, or open the lock settings
 * screen. Code 1 sends the files in privateFileList either to a .TRASH folder or only out of the
 * MediaStore. Codes 3 and 4 open an album picker sheet, code 5 shows a details sheet for the
 * selected files, and code 6 updates favourites on a background thread. Several branches attach
 * new instances of this class, with other codes, to buttons in the sheets they open.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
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
import java.util.concurrent.Executors;

public final class DialogClickListener4 implements View.OnClickListener {
    /**
     * Codes 7 and 8 dismiss bottomSheet. Every code above 8, including the 9 used by the details
     * sheet, dismisses moreSheet.
     */
    public final int action;
    public final VideoFragment fragment;

    public DialogClickListener4(VideoFragment videoFragment, int i) {
        this.action = i;
        this.fragment = videoFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.dialog.dismiss();
                return;
            case 1:
                this.fragment.dialog.dismiss();
                int i = 0;
                long lastStamp = 0L;
                while (true) {
                    ArrayList<String> list = VideoFragment.privateFileList;
                    if (i < list.size()) {
                        File file = new File(String.valueOf(list.get(i)));
                        // When the "recyclemove" preference is false, each file is moved into
                        // .TRASH under external storage and also removed from the MediaStore. When
                        // it is true, the file is only removed from the MediaStore.
                        if (!PrefsManager.getInstance().getBoolean2("recyclemove", false)) {
                            VideoFragment videoFragment = this.fragment;
                            File trashDir = new File(Environment.getExternalStorageDirectory(), ".TRASH");
                            // If the folder neither exists nor can be created, the whole click
                            // returns here. Later files are skipped, privateFileList is not
                            // cleared and selection mode stays on.
                            if (trashDir.exists() || trashDir.mkdirs()) {
                                File sourceFile = new File(file.getPath());
                                // The timestamp prefix, kept above the previous one in this batch,
                                // keeps trash names unique, and the original parent folder is
                                // stored under that name with "_realpath" so the file can be put back.
                                long stamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
                                lastStamp = stamp;
                                // For example, stamp 5000 and clip.mp4 give the trash name
                                // 5000_clip.mp4 and the preference key 5000_clip.mp4_realpath.
                                String str = stamp + "_" + file.getName();
                                PrefsManager.getInstance().putString2(WindowUtils.concat(str, "_realpath"), sourceFile.getParent());
                                GalleryHelperMethod.moveFile(videoFragment.getActivity(), file.getPath(), trashDir.getPath(), str, true);
                                videoFragment.deleteFromMediaStore(videoFragment.getActivity(), file.getPath());
                            } else {
                                return;
                            }
                        } else {
                            VideoFragment videoFragment = this.fragment;
                            videoFragment.deleteFromMediaStore(videoFragment.getActivity(), file.getPath());
                        }
                        i++;
                    } else {
                        // After every path is handled, the list is emptied, favourites for
                        // moveFileList are dropped and selection mode ends. The DelayedAction then
                        // runs 500 ms later on the handler of the current thread's looper.
                        list.clear();
                        for (MediaModel model : VideoFragment.moveFileList) {
                            if (MainActivity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                                MainActivity.dbHelper.removeFromFavorites(model.getFilePath());
                            }
                        }
                        VideoFragment.adapter.clearSelection();
                        VideoFragment.adapter.exitSelectionMode();
                        new Handler().postDelayed(new DelayedAction(this, 11), 500L);
                        return;
                    }
                }
            case 2:
                this.fragment.dialog.dismiss();
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), SetLockAdvancedActivity.class));
                return;
            case 3: {
                this.fragment.popupWindow.dismiss();
                VideoFragment.privateFileList.clear();
                VideoFragment videoFragment = this.fragment;
                // Codes 3 and 4 build the same centred sheet with the dialog_copy layout (gravity
                // 17 is Gravity.CENTER; -1 and -2 are MATCH_PARENT and WRAP_CONTENT). They differ
                // in the AlbumComparator sort code, the AlbumSelectListener code and the
                // close-button code. Code 4 also sets the title and clears writeRequestList.
                videoFragment.bottomSheet = new BottomSheetDialog(videoFragment.getActivity(), R.style.BottomDialogTheme);
                this.fragment.bottomSheet.setContentView(R.layout.dialog_copy);
                this.fragment.bottomSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                this.fragment.bottomSheet.getWindow().setGravity(17);
                this.fragment.bottomSheet.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(this.fragment.bottomSheet.getWindow(), 0);
                this.fragment.bottomSheet.setCancelable(true);
                this.fragment.bottomSheet.setCanceledOnTouchOutside(true);
                Dialog dialog = this.fragment.bottomSheet;
                if (dialog != null && !dialog.isShowing()) {
                    this.fragment.bottomSheet.show();
                }
                ((ImageView) this.fragment.bottomSheet.findViewById(R.id.img_close)).setOnClickListener(new DialogClickListener4(this.fragment, 8));
                RecyclerView recyclerView = (RecyclerView) this.fragment.bottomSheet.findViewById(R.id.recyclerView);
                recyclerView.addOnScrollListener(new GlideScrollStateListener(this.fragment));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), 1, false));
                // Collections.sort reorders the shared list in place, so every other user of
                // mAllAlbumList sees the new order.
                ArrayList albumList = MediaGettingHelper.mAllAlbumList;
                Collections.sort(albumList, new AlbumComparator(20));
                AlbumAdapter2 albumAdapter = new AlbumAdapter2(this.fragment.getActivity(), albumList, new AlbumSelectListener(this.fragment, 1));
                recyclerView.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                this.fragment.popupWindow.dismiss();
                VideoFragment.privateFileList.clear();
                // writeRequestList is emptied only on this path, not in code 3.
                this.fragment.writeRequestList.clear();
                VideoFragment videoFragment = this.fragment;
                videoFragment.bottomSheet = new BottomSheetDialog(videoFragment.getActivity(), R.style.BottomDialogTheme);
                this.fragment.bottomSheet.setContentView(R.layout.dialog_copy);
                this.fragment.bottomSheet.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                this.fragment.bottomSheet.getWindow().setGravity(17);
                this.fragment.bottomSheet.getWindow().setLayout(-1, -2);
                WindowUtils.setWindowBackground(this.fragment.bottomSheet.getWindow(), 0);
                this.fragment.bottomSheet.setCancelable(true);
                this.fragment.bottomSheet.setCanceledOnTouchOutside(true);
                Dialog dialog = this.fragment.bottomSheet;
                if (dialog != null && !dialog.isShowing()) {
                    this.fragment.bottomSheet.show();
                }
                ((ImageView) this.fragment.bottomSheet.findViewById(R.id.img_close)).setOnClickListener(new DialogClickListener4(this.fragment, 7));
                ((TextView) this.fragment.bottomSheet.findViewById(R.id.txt_title)).setText(this.fragment.getActivity().getResources().getString(R.string.txt_move_to));
                RecyclerView recyclerView = (RecyclerView) this.fragment.bottomSheet.findViewById(R.id.recyclerView);
                // Glide loading pauses while the album list scrolls and resumes when it stops.
                recyclerView.addOnScrollListener(new GlideScrollListener3(this.fragment));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), 1, false));
                ArrayList albumList = MediaGettingHelper.mAllAlbumList;
                Collections.sort(albumList, new AlbumComparator(19));
                AlbumAdapter2 albumAdapter = new AlbumAdapter2(this.fragment.getActivity(), albumList, new AlbumSelectListener(this.fragment, 0));
                recyclerView.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                this.fragment.popupWindow.dismiss();
                DialogLayoutHolder holder = DialogLayoutHolder.inflate(this.fragment.getLayoutInflater());
                VideoFragment videoFragment = this.fragment;
                // Unlike the centred picker, the details sheet sits at the bottom (gravity 80 is
                // Gravity.BOTTOM) and uses TransparentDialog as its theme.
                videoFragment.moreSheet = new BottomSheetDialog(videoFragment.getActivity(), R.style.TransparentDialog);
                this.fragment.moreSheet.setContentView(holder.rootLayout);
                this.fragment.moreSheet.setCancelable(true);
                this.fragment.moreSheet.setCanceledOnTouchOutside(true);
                this.fragment.moreSheet.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(this.fragment.moreSheet.getWindow(), 0);
                this.fragment.moreSheet.getWindow().setLayout(-1, -2);
                this.fragment.moreSheet.show();
                // Both texts show the number of selected files followed by a space. The folder
                // shown is the parent of the first selected file only, and it stays unset when
                // nothing is selected.
                holder.itemSelectedText.setText(VideoFragment.moveFileList.size() + " ");
                holder.totalText.setText(VideoFragment.moveFileList.size() + " ");
                if (!VideoFragment.moveFileList.isEmpty()) {
                    String filePath = ((MediaModel) VideoFragment.moveFileList.get(0)).getFilePath();
                    String path = new File(filePath).getParentFile().getPath();
                    holder.pathText.setText(path);
                }
                // Code 9 falls to the default branch, which dismisses moreSheet.
                holder.okText.setOnClickListener(new DialogClickListener4(this.fragment, 9));
                return;
            }
            case 6:
                this.fragment.popupWindow.dismiss();
                // FavoriteUpdateRunnable2 dismisses this progress dialog after its background
                // pass. Each tap creates a new single-thread executor.
                this.fragment.showProgressDialog();
                Executors.newSingleThreadExecutor().execute(new FavoriteUpdateRunnable2(this, 0));
                return;
            case 7:
                this.fragment.bottomSheet.dismiss();
                return;
            case 8:
                this.fragment.bottomSheet.dismiss();
                return;
            default:
                this.fragment.moreSheet.dismiss();
                return;
        }
    }
}
