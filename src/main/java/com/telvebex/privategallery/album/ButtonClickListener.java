/*
 * Handles the clicks of the favourites screen's toolbar and dialog buttons, with one instance per
 * button and the mode number choosing its action. Modes 0 and 1 dismiss the activity's moreDialog,
 * 2 and 5 go back, 3 opens a popup, 4 toggles select-all, and any other mode runs MoveFilesTask on
 * the selection. Select-all reads the items from the activity's FavouriteAdapter and writes the
 * activity's shared selectedItems list, so the adapter must already exist by the time mode 4
 * fires.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.PopupWindowDialog;

import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {
    public final FavouriteActivity activity;
    /**
     * Picks the action in onClick; any value other than 0 to 5 falls to the default branch.
     */
    public final int mode;

    public ButtonClickListener(FavouriteActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.moreDialog.dismiss();
                return;
            case 1:
                this.activity.moreDialog.dismiss();
                return;
            case 2:
                this.activity.onBackPressed();
                return;
            case 3:
                boolean backPressed = FavouriteActivity.backPressed;
                this.activity.getClass();
                // The popup is anchored to the clicked view and is given an ActivityResultHandler
                // for this activity with code 11.
                new PopupWindowDialog(view, this.activity, new ActivityResultHandler(this.activity, 11));
                return;
            case 4:
                // Select all / deselect all, capped at 500 items
                FavouriteAdapter favouriteAdapter = this.activity.adapter;
                List list = favouriteAdapter.items;
                int size = list.size();
                FavouriteActivity favouriteActivity = favouriteAdapter.activity;
                // Above 500 items the limit dialog is built and shown on every press, before the
                // selection toggles, and the capped toggle below also calls enterSelectionMode or
                // exitSelectionMode.
                if (size > 500) {
                    boolean wasBackPressed = FavouriteActivity.backPressed;
                    favouriteActivity.getClass();
                    Dialog dialog = new Dialog(favouriteActivity, R.style.BottomSheetDialogTheme);
                    // Stored in moreDialog so the OK and close listeners built below (modes 0 and
                    // 1) and the default branch can dismiss it.
                    favouriteActivity.moreDialog = dialog;
                    dialog.setContentView(R.layout.dialog_limit);
                    favouriteActivity.moreDialog.setCanceledOnTouchOutside(true);
                    // Gravity 17 is Gravity.CENTER, and layout -1, -2 is match-parent width by
                    // wrap-content height.
                    favouriteActivity.moreDialog.getWindow().setGravity(17);
                    favouriteActivity.moreDialog.getWindow().setLayout(-1, -2);
                    WindowUtils.setWindowBackground(favouriteActivity.moreDialog.getWindow(), 0);
                    if (!favouriteActivity.moreDialog.isShowing()) {
                        favouriteActivity.moreDialog.show();
                    }
                    TextView textView = (TextView) favouriteActivity.moreDialog.findViewById(R.id.limitetext);
                    TextView textView2 = (TextView) favouriteActivity.moreDialog.findViewById(R.id.ok);
                    ImageView imageView = (ImageView) favouriteActivity.moreDialog.findViewById(R.id.img_close);
                    textView.setText(favouriteActivity.getResources().getString(R.string.limitetext5000));
                    textView2.setOnClickListener(new ButtonClickListener(favouriteActivity, 0));
                    imageView.setOnClickListener(new ButtonClickListener(favouriteActivity, 1));
                    // This toggles: if fewer than the 500 cap are selected it selects, otherwise it
                    // clears. With 800 items, a second press finds 500 selected and clears.
                    if (favouriteActivity.selectedItems.size() < Math.min(500, list.size())) {
                        favouriteActivity.selectedItems.clear();
                        int min = Math.min(500, list.size());
                        favouriteActivity.selectedItems.addAll(list.subList(0, min));
                        favouriteActivity.enterSelectionMode();
                    } else {
                        favouriteActivity.selectedItems.clear();
                        favouriteActivity.exitSelectionMode();
                    }
                    favouriteAdapter.notifyDataSetChanged();
                    TextView textView3 = MainActivity.totalText;
                    StringBuilder builder = new StringBuilder();
                    // Here the counts go to MainActivity's static totalText and totalText1 views:
                    // the selection through setCountTextList, then the full list through
                    // setCountText.
                    CommonHelper.setCountTextList(favouriteActivity.selectedItems, builder, " /", textView3);
                    TextView textView4 = MainActivity.totalText1;
                    StringBuilder builder2 = new StringBuilder();
                    CommonHelper.setCountText(list, builder2, " ", textView4);
                } else {
                    // With 500 or fewer items this is a plain toggle: with 300 items and 120
                    // selected, all 300 get selected, and a second press finds 300 of 300 and
                    // clears. Selection mode is neither entered nor left on this path.
                    if (favouriteActivity.selectedItems.size() < list.size()) {
                        favouriteActivity.selectedItems.clear();
                        favouriteActivity.selectedItems.addAll(list);
                    } else {
                        favouriteActivity.selectedItems.clear();
                    }
                    favouriteAdapter.notifyDataSetChanged();
                    TextView textView5 = favouriteActivity.binding.titleText;
                    StringBuilder builder3 = new StringBuilder();
                    // The title shows the selection count and the subtitle the total, the same
                    // pair that clearSelection and item taps write.
                    CommonHelper.setCountTextList(favouriteActivity.selectedItems, builder3, " /", textView5);
                    TextView textView6 = favouriteActivity.binding.subtitleText;
                    StringBuilder builder4 = new StringBuilder();
                    CommonHelper.setCountText(list, builder4, " ", textView6);
                }
                return;
            case 5:
                this.activity.onBackPressed();
                return;
            default:
                // Any open moreDialog is closed first; the null check covers the case where no
                // dialog was ever built.
                Dialog dialog2 = this.activity.moreDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    this.activity.moreDialog.dismiss();
                }
                if (this.activity.selectedItems.size() > 0) {
                    // MoveFilesTask runs with mode 2 only when something is selected; otherwise a
                    // short toast reports the empty selection.
                    new MoveFilesTask(this.activity, 2).execute(new Void[0]);
                    return;
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.txt_no_item_selected), 0).show();
                    return;
                }
        }
    }
}
