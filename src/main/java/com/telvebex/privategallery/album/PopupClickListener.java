/*
 * Handles three actions from a PopupWindow on the folder-item screen; the constructor's integer
 * picks the action, and each tap first dismisses the popup. Codes 0 and 1 build a fresh bottom
 * sheet, store it in activity.bottomSheetMore, and mark the current choice read from preferences.
 * They also attach ViewModeClickListener2 or SortOptionClickListener to the options, and
 * FolderItemClickListener2 to the close and confirm buttons. Those listeners change the activity's
 * viewMode, sortBy and sortAscending directly, and FolderItemClickListener2 dismisses whichever
 * sheet bottomSheetMore holds at tap time. Any other code turns on selection mode.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class PopupClickListener implements View.OnClickListener {
    public final int action;
    public final PopupActionListener owner;
    public final PopupWindow window;

    public PopupClickListener(PopupActionListener popupActionListener, PopupWindow popupWindow, int i) {
        this.action = i;
        this.owner = popupActionListener;
        this.window = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupActionListener popupActionListener = this.owner;
        PopupWindow popupWindow = this.window;
        switch (this.action) {
            case 0:
                popupWindow.dismiss();
                ShowFolderItemActivity activity = popupActionListener.activity;
                int i = ShowFolderItemActivity.position;
                MoveDialogBinding inflateColumnDialog = MoveDialogBinding.inflateColumnDialog(activity.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.TransparentDialog);
                // Each opening replaces bottomSheetMore, so the FolderItemClickListener2 instances
                // wired below dismiss this sheet and not an earlier one.
                activity.bottomSheetMore = bottomSheetDialog;
                bottomSheetDialog.setContentView(inflateColumnDialog.layoutRoot);
                // Because the sheet is cancelable and closes on an outside touch, it can close
                // without any button, and then the chosen mode is never applied.
                activity.bottomSheetMore.setCancelable(true);
                activity.bottomSheetMore.setCanceledOnTouchOutside(true);
                // 80 is Gravity.BOTTOM, and setLayout(-1, -2) is MATCH_PARENT wide by WRAP_CONTENT
                // tall, so the sheet spans the screen width along the bottom.
                activity.bottomSheetMore.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(activity.bottomSheetMore.getWindow(), 0);
                activity.bottomSheetMore.getWindow().setLayout(-1, -2);
                if (!activity.bottomSheetMore.isShowing()) {
                    activity.bottomSheetMore.show();
                }
                int resourceFromAttr = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, activity);
                int resourceFromAttr2 = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, activity);
                // The saved mode is loaded into viewMode on every opening, which replaces any
                // choice an earlier sheet made but never applied.
                int i2 = Utils.getInstance().getInt(activity, "prefViewAsFolderItem");
                activity.viewMode = i2;
                ImageView imageView = inflateColumnDialog.optionImage2;
                ImageView imageView2 = inflateColumnDialog.optionImage3;
                ImageView imageView3 = inflateColumnDialog.optionImage4;
                // The saved mode maps to an icon this way: 0 marks optionImage3, 1 marks
                // optionImage2 and 2 marks optionImage4; any other stored value leaves the icons
                // as inflated.
                if (i2 == 0) {
                    imageView.setImageResource(resourceFromAttr);
                    imageView2.setImageResource(resourceFromAttr2);
                    imageView3.setImageResource(resourceFromAttr);
                } else if (i2 == 1) {
                    imageView.setImageResource(resourceFromAttr2);
                    imageView2.setImageResource(resourceFromAttr);
                    imageView3.setImageResource(resourceFromAttr);
                } else if (i2 == 2) {
                    imageView.setImageResource(resourceFromAttr);
                    imageView2.setImageResource(resourceFromAttr);
                    imageView3.setImageResource(resourceFromAttr2);
                }
                // The argument order flips which resource counts as selected: for code 0 firstRes
                // is the selected icon, and for codes 1 and 2 secondRes is. Tapping optionLayout1
                // therefore sets viewMode 1 and marks optionImage2, which matches the mapping
                // above.
                ViewModeClickListener2 viewModeClickListener2 = new ViewModeClickListener2(activity, inflateColumnDialog, resourceFromAttr2, resourceFromAttr, 0);
                inflateColumnDialog.optionLayout1.setOnClickListener(viewModeClickListener2);
                ViewModeClickListener2 viewModeClickListener22 = new ViewModeClickListener2(activity, inflateColumnDialog, resourceFromAttr, resourceFromAttr2, 1);
                inflateColumnDialog.optionLayout2.setOnClickListener(viewModeClickListener22);
                // The third choice is wired on optionContainer; code 2 sets viewMode 2 and marks
                // optionImage4.
                ViewModeClickListener2 viewModeClickListener23 = new ViewModeClickListener2(activity, inflateColumnDialog, resourceFromAttr, resourceFromAttr2, 2);
                ((LinearLayout) inflateColumnDialog.optionContainer).setOnClickListener(viewModeClickListener23);
                // optionImage1 only closes the sheet; okText closes it and applies the chosen
                // mode.
                FolderItemClickListener2 folderItemClickListener2 = new FolderItemClickListener2(activity, 1);
                inflateColumnDialog.optionImage1.setOnClickListener(folderItemClickListener2);
                FolderItemClickListener2 folderItemClickListener22 = new FolderItemClickListener2(activity, 2);
                inflateColumnDialog.okText.setOnClickListener(folderItemClickListener22);
                return;
            case 1:
                popupWindow.dismiss();
                ShowFolderItemActivity activity2 = popupActionListener.activity;
                int i3 = ShowFolderItemActivity.position;
                SelectorViews inflate = SelectorViews.inflate(activity2.getLayoutInflater());
                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(activity2, R.style.TransparentDialog);
                activity2.bottomSheetMore = bottomSheetDialog2;
                bottomSheetDialog2.setContentView(inflate.layoutRoot);
                activity2.bottomSheetMore.setCancelable(true);
                activity2.bottomSheetMore.setCanceledOnTouchOutside(true);
                activity2.bottomSheetMore.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(activity2.bottomSheetMore.getWindow(), 0);
                activity2.bottomSheetMore.getWindow().setLayout(-1, -2);
                if (!activity2.bottomSheetMore.isShowing()) {
                    activity2.bottomSheetMore.show();
                }
                // The selected radio icon comes from the selectRadioSrcIV theme attribute, so it
                // follows the active theme.
                int resourceFromAttr3 = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, activity2);
                // The sort field and direction are reloaded from preferences on every opening;
                // FolderItemClickListener2's default case writes them back after sorting.
                activity2.sortBy = Utils.getInstance().getInt(activity2, "prefSortByFolderItem");
                // Boolean.valueOf boxes the stored flag, which keeps sortAscending non-null for
                // FolderItemClickListener2, since it unboxes the value.
                activity2.sortAscending = Boolean.valueOf(Utils.getInstance().GetBoolean(activity2, "prefSortOrderFolderItem"));
                activity2.resetRadioIcons(inflate);
                int resourceFromAttr4 = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, activity2);
                // Both direction radios are cleared first, so the check further down leaves
                // exactly one of them marked.
                ImageView imageView4 = inflate.descendingRadio;
                imageView4.setImageResource(resourceFromAttr4);
                ImageView imageView5 = inflate.ascendingRadio;
                imageView5.setImageResource(resourceFromAttr4);
                int i4 = activity2.sortBy;
                TextView textView = inflate.secondLabel;
                TextView textView2 = inflate.firstLabel;
                // sortBy 0 is date, 1 is name and 2 is size, and each sets the two direction
                // labels to match; any other value marks no field radio and leaves the labels as
                // inflated.
                if (i4 == 0) {
                    inflate.dateRadio.setImageResource(resourceFromAttr3);
                    textView2.setText(R.string.txt_from_new_to_old);
                    textView.setText(R.string.txt_from_old_to_new);
                } else if (i4 == 1) {
                    inflate.nameRadio.setImageResource(resourceFromAttr3);
                    textView2.setText(R.string.from_a_to_z);
                    textView.setText(R.string.from_z_to_a);
                } else if (i4 == 2) {
                    inflate.sizeRadio.setImageResource(resourceFromAttr3);
                    textView2.setText(R.string.from_large_to_small);
                    textView.setText(R.string.from_small_to_large);
                }
                // false marks descendingRadio and true marks ascendingRadio; e.g. sortBy 1 with
                // false marks nameRadio and descendingRadio.
                if (!activity2.sortAscending.booleanValue()) {
                    imageView4.setImageResource(resourceFromAttr3);
                } else {
                    imageView5.setImageResource(resourceFromAttr3);
                }
                // Codes 0 to 4 map to date, name, size, ascending and descending; each one edits
                // sortBy or sortAscending in place and restyles this sheet's views.
                SortOptionClickListener sortOptionClickListener = new SortOptionClickListener(activity2, inflate, resourceFromAttr3, 0);
                inflate.dateOption.setOnClickListener(sortOptionClickListener);
                SortOptionClickListener sortOptionClickListener2 = new SortOptionClickListener(activity2, inflate, resourceFromAttr3, 1);
                inflate.nameOption.setOnClickListener(sortOptionClickListener2);
                SortOptionClickListener sortOptionClickListener3 = new SortOptionClickListener(activity2, inflate, resourceFromAttr3, 2);
                inflate.sizeOption.setOnClickListener(sortOptionClickListener3);
                SortOptionClickListener sortOptionClickListener4 = new SortOptionClickListener(activity2, inflate, resourceFromAttr3, 3);
                inflate.ascendingOption.setOnClickListener(sortOptionClickListener4);
                SortOptionClickListener sortOptionClickListener5 = new SortOptionClickListener(activity2, inflate, resourceFromAttr3, 4);
                inflate.descendingOption.setOnClickListener(sortOptionClickListener5);
                // Cancel (code 3) only dismisses the sheet, so edited values stay on the activity
                // but are neither sorted nor saved; apply (code 4) sorts and saves them.
                FolderItemClickListener2 folderItemClickListener23 = new FolderItemClickListener2(activity2, 3);
                inflate.cancelButton.setOnClickListener(folderItemClickListener23);
                FolderItemClickListener2 folderItemClickListener24 = new FolderItemClickListener2(activity2, 4);
                inflate.applyButton.setOnClickListener(folderItemClickListener24);
                return;
            default:
                popupWindow.dismiss();
                ShowFolderItemActivity activity3 = popupActionListener.activity;
                // selectionMode is set first, then the counts are updated, and
                // notifyDataSetChanged makes the adapter rebind all its rows.
                activity3.selectionMode = true;
                activity3.updateSelectionCounts();
                popupActionListener.activity.adapter.notifyDataSetChanged();
                return;
        }
    }
}
