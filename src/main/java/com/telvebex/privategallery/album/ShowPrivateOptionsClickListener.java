/*
 * Handles the two entries of a popup menu on the private-data screen, reaching
 * ShowPrivateDataActivity through ActivityResultHandler.target. Action 0 opens a bottom dialog for
 * choosing the grid column count, with the saved choice marked. Each row is wired to a
 * ThemeSelectClickListener, and the close image and OK text to a PrivateDataDialogClickListener.
 * Any other action turns on select mode and rebinds the grid. Both paths first dismiss the popup
 * and, when the activity's items list is empty, show a no-data toast instead.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class ShowPrivateOptionsClickListener implements View.OnClickListener {
    /**
     * 0 opens the column dialog; every other value enters select mode.
     */
    public final int action;
    public final ActivityResultHandler owner;
    public final PopupWindow popup;

    public ShowPrivateOptionsClickListener(ActivityResultHandler activityResultHandler, PopupWindow popupWindow, int i) {
        this.action = i;
        this.owner = activityResultHandler;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.dismiss();
                // target is cast to ShowPrivateDataActivity, so an owner whose target is any other
                // type makes this throw ClassCastException.
                ShowPrivateDataActivity showPrivateDataActivity = (ShowPrivateDataActivity) this.owner.target;
                if (!showPrivateDataActivity.items.isEmpty()) {
                    ShowPrivateDataActivity showPrivateDataActivity2 = (ShowPrivateDataActivity) this.owner.target;
                    MoveDialogBinding inflateColumnDialog = MoveDialogBinding.inflateColumnDialog(showPrivateDataActivity2.getLayoutInflater());
                    // The new dialog is stored in the activity's dialog field, replacing whatever
                    // it held.
                    showPrivateDataActivity2.dialog = new Dialog(showPrivateDataActivity2, R.style.TransparentDialog);
                    showPrivateDataActivity2.dialog.setContentView(inflateColumnDialog.layoutRoot);
                    showPrivateDataActivity2.dialog.setCancelable(true);
                    showPrivateDataActivity2.dialog.setCanceledOnTouchOutside(true);
                    // Gravity 80 is Gravity.BOTTOM, and the layout of -1 by -2 below is
                    // MATCH_PARENT width by WRAP_CONTENT height, giving a full-width sheet at the
                    // bottom.
                    showPrivateDataActivity2.dialog.getWindow().setGravity(80);
                    WindowUtils.setWindowBackground(showPrivateDataActivity2.dialog.getWindow(), 0);
                    showPrivateDataActivity2.dialog.getWindow().setLayout(-1, -2);
                    showPrivateDataActivity2.dialog.show();
                    // resourceFromAttr is the theme's unselected radio drawable and
                    // resourceFromAttr2 the selected one; each row image shows one of them.
                    int resourceFromAttr = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, showPrivateDataActivity2);
                    int resourceFromAttr2 = Utils.getResourceFromAttr(R.attr.selectRadioSrcIV, showPrivateDataActivity2);
                    // The stored preference picks the marked row: 0 marks optionImage3 (3 columns),
                    // 1 marks optionImage2 (2 columns) and 2 marks optionImage4 (4 columns). Any
                    // other value leaves all three images as inflated.
                    showPrivateDataActivity2.viewType = Utils.getInstance().getInt(showPrivateDataActivity2, "prefViewAsPrivateItem");
                    ImageView imageView = inflateColumnDialog.optionImage3;
                    ImageView imageView2 = inflateColumnDialog.optionImage2;
                    // Each of the three known values gives resourceFromAttr2 to exactly one image
                    // and resourceFromAttr to the other two.
                    if (showPrivateDataActivity2.viewType == 0) {
                        imageView.setImageResource(resourceFromAttr2);
                        imageView2.setImageResource(resourceFromAttr);
                        inflateColumnDialog.optionImage4.setImageResource(resourceFromAttr);
                    } else {
                        int i = showPrivateDataActivity2.viewType;
                        if (i == 1) {
                            imageView.setImageResource(resourceFromAttr);
                            imageView2.setImageResource(resourceFromAttr2);
                            inflateColumnDialog.optionImage4.setImageResource(resourceFromAttr);
                        } else if (i == 2) {
                            imageView.setImageResource(resourceFromAttr);
                            imageView2.setImageResource(resourceFromAttr);
                            inflateColumnDialog.optionImage4.setImageResource(resourceFromAttr2);
                        }
                    }
                    ((LinearLayout) inflateColumnDialog.optionContainer).setOnClickListener(new ThemeSelectClickListener(showPrivateDataActivity2, inflateColumnDialog, resourceFromAttr, resourceFromAttr2, 1));
                    // optionLayout1 gets the two drawables in reverse order compared with the
                    // other two rows.
                    inflateColumnDialog.optionLayout1.setOnClickListener(new ThemeSelectClickListener(showPrivateDataActivity2, inflateColumnDialog, resourceFromAttr2, resourceFromAttr, 2));
                    // The trailing numbers 1, 2 and 0 go to optionContainer, optionLayout1 and
                    // optionLayout2, and ThemeSelectClickListener acts on them.
                    inflateColumnDialog.optionLayout2.setOnClickListener(new ThemeSelectClickListener(showPrivateDataActivity2, inflateColumnDialog, resourceFromAttr, resourceFromAttr2, 0));
                    // The close image and the OK text share one listener class, told apart by 0
                    // and 1.
                    inflateColumnDialog.optionImage1.setOnClickListener(new PrivateDataDialogClickListener(showPrivateDataActivity2, 0));
                    inflateColumnDialog.okText.setOnClickListener(new PrivateDataDialogClickListener(showPrivateDataActivity2, 1));
                    return;
                }
                // With an empty list the popup is already gone and only the toast appears; no
                // dialog is built.
                Toast.makeText(showPrivateDataActivity.getApplicationContext(), showPrivateDataActivity.getString(R.string.txt_no_data_found), 0).show();
                return;
            default:
                this.popup.dismiss();
                ShowPrivateDataActivity showPrivateDataActivity3 = (ShowPrivateDataActivity) this.owner.target;
                if (!showPrivateDataActivity3.items.isEmpty()) {
                    // Entering select mode from the menu preselects nothing, unlike a long press,
                    // which adds the pressed item.
                    showPrivateDataActivity3.selectMode = true;
                    ((ShowPrivateDataActivity) this.owner.target).showSelectionBar();
                    ((ShowPrivateDataActivity) this.owner.target).adapter.notifyDataSetChanged();
                    return;
                }
                Toast.makeText(((ShowPrivateDataActivity) this.owner.target).getApplicationContext(), ((ShowPrivateDataActivity) this.owner.target).getString(R.string.txt_no_data_found), 0).show();
                return;
        }
    }
}
