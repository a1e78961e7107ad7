/*
 * Handles the two entries of the favourites options popup: mode 0 opens a bottom dialog for
 * choosing how favourites are shown, and any other mode starts selection mode. Both first dismiss
 * the popup and act only when the activity's favouriteList has items; otherwise they show a
 * no-data toast. The activity is reached through the callback's target field, which must be a
 * FavouriteActivity.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class ViewOptionsPopupListener implements View.OnClickListener {
    /**
     * 0 selects the view-as dialog; every other value runs the selection branch.
     */
    public final int mode;
    public final ActivityResultHandler callback;
    public final PopupWindow popupWindow;

    public ViewOptionsPopupListener(ActivityResultHandler activityResultHandler, PopupWindow popupWindow, int i) {
        this.mode = i;
        this.callback = activityResultHandler;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Shows the "view as" dialog with the current choice marked
                this.popupWindow.dismiss();
                ActivityResultHandler activityResultHandler = this.callback;
                boolean empty = ((FavouriteActivity) activityResultHandler.target).favouriteList.isEmpty();
                FavouriteActivity favouriteActivity = (FavouriteActivity) activityResultHandler.target;
                if (!empty) {
                    MoveDialogBinding dialogBinding = MoveDialogBinding.inflateColumnDialog(favouriteActivity.getLayoutInflater());
                    Dialog dialog = new Dialog(favouriteActivity, R.style.TransparentDialog);
                    // The dialog is stored in the activity's loadingDialog field, replacing any
                    // earlier one.
                    favouriteActivity.loadingDialog = dialog;
                    dialog.setContentView(dialogBinding.layoutRoot);
                    favouriteActivity.loadingDialog.setCancelable(true);
                    favouriteActivity.loadingDialog.setCanceledOnTouchOutside(true);
                    // Gravity 80 is Gravity.BOTTOM, so the dialog sits at the bottom at full
                    // width.
                    favouriteActivity.loadingDialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(favouriteActivity.loadingDialog.getWindow(), 0);
                    favouriteActivity.loadingDialog.getWindow().setLayout(-1, -2);
                    if (!favouriteActivity.loadingDialog.isShowing()) {
                        favouriteActivity.loadingDialog.show();
                    }
                    int unselectedIcon = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, favouriteActivity);
                    int selectedIcon = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, favouriteActivity);
                    // The saved mode is read fresh each time and copied into the activity, so the
                    // marked radio matches the preference.
                    int viewMode = Utils.getInstance().getInt(favouriteActivity, "prefViewAsFavouriteItem");
                    favouriteActivity.viewMode = viewMode;
                    ImageView radio2 = dialogBinding.optionImage4;
                    ImageView radio0 = dialogBinding.optionImage3;
                    ImageView radio1 = dialogBinding.optionImage2;
                    // Mode 0 marks optionImage3, 1 marks optionImage2 and 2 marks optionImage4.
                    // Any other value leaves the icons as the layout defines them.
                    if (viewMode == 0) {
                        radio1.setImageResource(unselectedIcon);
                        radio0.setImageResource(selectedIcon);
                        radio2.setImageResource(unselectedIcon);
                    } else if (viewMode == 1) {
                        radio1.setImageResource(selectedIcon);
                        radio0.setImageResource(unselectedIcon);
                        radio2.setImageResource(unselectedIcon);
                    } else if (viewMode == 2) {
                        radio1.setImageResource(unselectedIcon);
                        radio0.setImageResource(unselectedIcon);
                        radio2.setImageResource(selectedIcon);
                    }
                    // Each option row gets a ViewModeClickListener for its mode: optionLayout1 for
                    // 1, optionLayout2 for 2 and optionContainer for 0. Option 1 receives the
                    // selected icon first, the other two the unselected icon first.
                    dialogBinding.optionLayout1.setOnClickListener(new ViewModeClickListener(favouriteActivity, dialogBinding, selectedIcon, unselectedIcon, 1));
                    dialogBinding.optionLayout2.setOnClickListener(new ViewModeClickListener(favouriteActivity, dialogBinding, unselectedIcon, selectedIcon, 2));
                    ((LinearLayout) dialogBinding.optionContainer).setOnClickListener(new ViewModeClickListener(favouriteActivity, dialogBinding, unselectedIcon, selectedIcon, 0));
                    dialogBinding.optionImage1.setOnClickListener(new BackClickListener2(favouriteActivity, 1));
                    dialogBinding.okText.setOnClickListener(new BackClickListener2(favouriteActivity, 2));
                } else {
                    Toast.makeText(favouriteActivity.getApplicationContext(), favouriteActivity.getString(R.string.txt_no_data_found), 0).show();
                }
                return;
            }
            default: {
                // Enters selection mode
                this.popupWindow.dismiss();
                ActivityResultHandler activityResultHandler = this.callback;
                // isSelecting is set before notifyDataSetChanged, so the rebound cells, which
                // check it in onBindViewHolder, show their overlays. The current selectedItems
                // list is kept as it is.
                if (!((FavouriteActivity) activityResultHandler.target).favouriteList.isEmpty()) {
                    ((FavouriteActivity) activityResultHandler.target).isSelecting = true;
                    ((FavouriteActivity) activityResultHandler.target).enterSelectionMode();
                    ((FavouriteActivity) activityResultHandler.target).adapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(((FavouriteActivity) activityResultHandler.target).getApplicationContext(), ((FavouriteActivity) activityResultHandler.target).getString(R.string.txt_no_data_found), 0).show();
                return;
            }
        }
    }
}
