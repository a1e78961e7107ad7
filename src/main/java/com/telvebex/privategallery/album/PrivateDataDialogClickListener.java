/*
 * Closes the activity's dialog on click: code 0 only dismisses it, while any other code also
 * reapplies the grid columns from the stored viewType and layoutManager.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

public final class PrivateDataDialogClickListener implements View.OnClickListener {
    public final ShowPrivateDataActivity activity;
    public final int action;


    public PrivateDataDialogClickListener(ShowPrivateDataActivity showPrivateDataActivity, int i) {
        this.action = i;
        this.activity = showPrivateDataActivity;
    }


    @Override
    public final void onClick(View view) {
        ShowPrivateDataActivity showPrivateDataActivity = this.activity;
        switch (action) {
            case 0:
                showPrivateDataActivity.dialog.dismiss();
                return;
            default:
                showPrivateDataActivity.dialog.dismiss();
                // viewType holds the value last set by ThemeSelectClickListener, so a choice made
                // there takes effect only here.
                showPrivateDataActivity.setGridColumns(showPrivateDataActivity.viewType, showPrivateDataActivity.layoutManager);
                return;
        }
    }
}
