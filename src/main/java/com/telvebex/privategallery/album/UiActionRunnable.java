/*
 * One Runnable whose integer action code picks a UI step on one of several gallery screens:
 * toggling select-all for place media, photos or videos, hiding bars in the image, place, preview
 * and trash viewers, and clearing selections. Every branch works through static fields on other
 * activities, fragments and their bindings, so each code depends on those fields being set before
 * it runs. Codes 0 and 3 do nothing. Any code the switch does not list falls to the default, which
 * clears the video selection.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.MediaAdapter;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.util.ArrayList;
import java.util.List;

public final class UiActionRunnable implements Runnable {
    /**
     * Shared instance for code 0, whose run does nothing.
     */
    public static final UiActionRunnable EMPTY = new UiActionRunnable(0);
    public final int action;

    public UiActionRunnable(int action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // Only code 3 gets a custom name; EMPTY uses code 0, so it prints the default Object text
        // even though it is also a no-op.
        if (action != 3) {
            return super.toString();
        }
        return "EmptyRunnable";
    }

    private final void noOp() {
    }

    private final void noOpAlt() {
    }

    @Override
    public final void run() {
        // Each branch returns, so no code ever falls through into the next one.
        switch (action) {
            case 0:
                return;
            case 1: {
                // Code 1 toggles select-all for the place media list and uses place.MediaAdapter,
                // unlike code 6.
                MediaAdapter adapter = DataDisplayActivity.mediaAdapter;
                DataDisplayActivity activity = adapter.activity;
                ArrayList moveList = adapter.mediaList;
                // With 10 items and 3 selected, 3 < 10 selects all 10; the next run sees 10 < 10
                // as false and clears.
                if (activity.selectedItems.size() < moveList.size()) {
                    // Selecting all also closes the search keyboard and swaps the header and
                    // search card for the selection bars; the clear branch leaves those layouts as
                    // they are.
                    activity.selectedItems.clear();
                    activity.selectedItems.addAll(moveList);
                    ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
                    activity.searchCardLayout.setVisibility(View.GONE);
                    CommonHelper.setCountTextList(DataDisplayActivity.mediaAdapter.activity.selectedItems, new StringBuilder(), " /", activity.selectedCountText);
                    CommonHelper.setCountTextList(adapter.mediaList, new StringBuilder(), " ", activity.totalText);
                    activity.selectCardLayout.setVisibility(View.VISIBLE);
                    activity.headerLayout.setVisibility(View.GONE);
                    activity.bottomSelectedLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.selectedItems.clear();
                }
                adapter.notifyDataSetChanged();
                // The counts are written again here so that the clear branch, which skipped the
                // writes above, still shows current numbers.
                CommonHelper.setCountTextList(adapter.activity.selectedItems, new StringBuilder(), " /", activity.selectedCountText);
                CommonHelper.setCountTextList(adapter.mediaList, new StringBuilder(), " ", activity.totalText);
                return;
            }
            case 2:
                DataDisplayActivity.mediaAdapter.updateCounters();
                DataDisplayActivity.mediaAdapter.resetView();
                return;
            case 3:
                return;
            case 4:
                // Codes 4 and 5 hide parts of the image viewer and apply the same 4811 flag value
                // to the root as the other hide branches.
                OpenImageActivity.binding.controlsTop.setVisibility(View.GONE);
                OpenImageActivity.binding.dividerView.setVisibility(View.GONE);
                OpenImageActivity.binding.shadowView.setVisibility(View.GONE);
                OpenImageActivity.binding.rootLayout.setSystemUiVisibility(4811);
                return;
            case 5:
                OpenImageActivity.binding.toolbarLayout.setVisibility(View.GONE);
                OpenImageActivity.binding.rootLayout.setSystemUiVisibility(4811);
                return;
            case 6: {
                // Code 6 uses the top-level MediaAdapter and PhotoFragment's shared selectedPaths.
                com.telvebex.privategallery.album.MediaAdapter adapter = PhotoFragment.photoAdapter;
                List photoList = adapter.items;

                // Selecting everything is capped at 500 items; a notice dialog is shown above that.
                if (photoList.size() > 500) {
                    // On every run with more than 500 photos, a new notice dialog replaces
                    // adapter.dialog, and the select toggle below still runs.
                    adapter.dialog = new Dialog(adapter.fragment.getActivity(), R.style.BottomSheetDialogTheme);
                    adapter.dialog.setContentView(R.layout.dialog_limit);
                    adapter.dialog.setCanceledOnTouchOutside(true);
                    adapter.dialog.getWindow().setGravity(Gravity.CENTER);
                    adapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowUtils.setWindowBackground(adapter.dialog.getWindow(), 0);
                    adapter.dialog.show();

                    TextView tvLimitText = adapter.dialog.findViewById(R.id.limitetext);
                    TextView tvOk = adapter.dialog.findViewById(R.id.ok);
                    ImageView imgClose = adapter.dialog.findViewById(R.id.img_close);
                    tvLimitText.setText(adapter.fragment.getActivity().getResources().getString(R.string.limitetext5000));

                    // Both the OK button and the close icon get a DismissClickListener for this
                    // adapter, told apart by codes 0 and 1.
                    tvOk.setOnClickListener(new DismissClickListener(adapter, 0));
                    imgClose.setOnClickListener(new DismissClickListener(adapter, 1));

                    ArrayList selectedPaths = PhotoFragment.selectedPaths;
                    // The list holds at most 500 here, so it is compared against the capped count
                    // and a full selection is cleared on the next tap.
                    if (selectedPaths.size() < Math.min(500, photoList.size())) {
                        selectedPaths.clear();
                        // With 800 photos and none selected, 0 < 500 selects the first 500 in list
                        // order; the next run sees 500 < 500 as false and clears.
                        selectedPaths.addAll(photoList.subList(0, Math.min(500, photoList.size())));
                        adapter.enterSelectMode();
                    } else {
                        selectedPaths.clear();
                        adapter.exitSelectMode();
                    }

                    adapter.notifyDataSetChanged();
                    // Shows the selected count and the full list size in MainActivity's shared
                    // header texts.
                    CommonHelper.setCountTextList(selectedPaths, new StringBuilder(), " /", MainActivity.totalText);
                    CommonHelper.setCountText(photoList, new StringBuilder(), " ", MainActivity.totalText1);
                } else {
                    ArrayList selectedPaths = PhotoFragment.selectedPaths;
                    // At 500 or fewer there is no cap: 120 photos with 40 selected selects all
                    // 120, and the next run clears them.
                    if (selectedPaths.size() < photoList.size()) {
                        selectedPaths.clear();
                        selectedPaths.addAll(photoList);
                        adapter.enterSelectMode();
                    } else {
                        selectedPaths.clear();
                        adapter.exitSelectMode();
                    }
                    adapter.notifyDataSetChanged();
                    CommonHelper.setCountTextList(selectedPaths, new StringBuilder(), " /", MainActivity.totalText);
                    CommonHelper.setCountText(photoList, new StringBuilder(), " ", MainActivity.totalText1);
                }
                return;
            }
            case 7:
                // Clears the photo selection and leaves select mode, whatever was selected before.
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                return;
            case 8:
                // Codes 8 and 11 do the same thing: they hide the place preview's slide bar.
                PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(View.GONE);
                return;
            case 9:
                // Code 9 hides the bottom bar and status view; code 10 hides the top bar.
                // rootLayout is cast to RelativeLayout, so the binding must hold that type.
                PlacePreviewActivity.previewBinding.llBtmBar.setVisibility(View.GONE);
                PlacePreviewActivity.previewBinding.viewStatus.setVisibility(View.GONE);
                ((RelativeLayout) PlacePreviewActivity.previewBinding.rootLayout).setSystemUiVisibility(4811);
                return;
            case 10:
                ((LinearLayout) PlacePreviewActivity.previewBinding.llTopBar).setVisibility(View.GONE);
                ((RelativeLayout) PlacePreviewActivity.previewBinding.rootLayout).setSystemUiVisibility(4811);
                return;
            case 11:
                PlacePreviewActivity.previewBinding.llSlideBar.setVisibility(View.GONE);
                return;
            case 12:
                // Codes 12 and 13 both hide PreviewActivity's slide bar.
                PreviewActivity.previewBinding.llSlideBar.setVisibility(View.GONE);
                return;
            case 13:
                PreviewActivity.previewBinding.llSlideBar.setVisibility(View.GONE);
                return;
            case 14:
                // Codes 14 and 15 hide trash preview controls and apply the 4811 flags to
                // contentView.
                TrashPreviewActivity.binding.topLayout.setVisibility(View.GONE);
                TrashPreviewActivity.binding.imageTab.setVisibility(View.GONE);
                TrashPreviewActivity.binding.contentView.setSystemUiVisibility(4811);
                return;
            case 15:
                TrashPreviewActivity.binding.deleteAction.setVisibility(View.GONE);
                TrashPreviewActivity.binding.contentView.setSystemUiVisibility(4811);
                return;
            case 16: {
                // Code 16 does for videos what code 6 does for photos, with the same 500 cap,
                // using VideoFragment.moveFileList and the adapter's selection-mode calls.
                MediaGridAdapter3 videoAdapter = VideoFragment.adapter;
                List videoList = videoAdapter.items;

                if (videoList.size() > 500) {
                    videoAdapter.dialog = new Dialog(videoAdapter.host.getActivity(), R.style.BottomSheetDialogTheme);
                    videoAdapter.dialog.setContentView(R.layout.dialog_limit);
                    videoAdapter.dialog.setCanceledOnTouchOutside(true);
                    videoAdapter.dialog.getWindow().setGravity(Gravity.CENTER);
                    videoAdapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    WindowUtils.setWindowBackground(videoAdapter.dialog.getWindow(), 0);
                    videoAdapter.dialog.show();

                    TextView tvLimitText = videoAdapter.dialog.findViewById(R.id.limitetext);
                    TextView tvOk = videoAdapter.dialog.findViewById(R.id.ok);
                    ImageView imgClose = videoAdapter.dialog.findViewById(R.id.img_close);
                    tvLimitText.setText(videoAdapter.host.getActivity().getResources().getString(R.string.limitetext5000));

                    // Uses DialogDismissListener with codes 0 and 1 for the OK button and close
                    // icon, in the same way as code 6.
                    tvOk.setOnClickListener(new DialogDismissListener(videoAdapter, 0));
                    imgClose.setOnClickListener(new DialogDismissListener(videoAdapter, 1));

                    ArrayList moveFiles = VideoFragment.moveFileList;
                    if (moveFiles.size() < Math.min(500, videoList.size())) {
                        moveFiles.clear();
                        // moveFileList can never grow past 500, so the check above compares
                        // against the capped count.
                        moveFiles.addAll(videoList.subList(0, Math.min(500, videoList.size())));
                        videoAdapter.enterSelectionMode();
                    } else {
                        moveFiles.clear();
                        videoAdapter.exitSelectionMode();
                    }
                    videoAdapter.notifyDataSetChanged();
                    CommonHelper.setCountTextList(moveFiles, new StringBuilder(), " /", MainActivity.totalText);
                    CommonHelper.setCountText(videoList, new StringBuilder(), " ", MainActivity.totalText1);
                } else {
                    ArrayList moveFiles = VideoFragment.moveFileList;
                    // With 300 videos and 300 selected, 300 < 300 is false, so the list is cleared
                    // and selection mode ends.
                    if (moveFiles.size() < videoList.size()) {
                        moveFiles.clear();
                        moveFiles.addAll(videoList);
                        videoAdapter.enterSelectionMode();
                    } else {
                        moveFiles.clear();
                        videoAdapter.exitSelectionMode();
                    }
                    videoAdapter.notifyDataSetChanged();
                    CommonHelper.setCountTextList(moveFiles, new StringBuilder(), " /", MainActivity.totalText);
                    CommonHelper.setCountText(videoList, new StringBuilder(), " ", MainActivity.totalText1);
                }
                return;
            }
            default:
                // Any code outside 0 to 16, such as 17, lands here and clears the video selection.
                VideoFragment.adapter.clearSelection();
                VideoFragment.adapter.exitSelectionMode();
                return;
        }
    }
}
