/*
 * Each instance is fixed to one target fragment by the option passed at construction. Every target
 * receives the same activity value, colorUnused, read when the click happens rather than when the
 * listener was built.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;

/**
 * Dismisses the view-as sheet, then applies the activity's current setting to one fragment
 * chosen by option.
 */
public final class MainDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int option;

    public MainDialogClickListener(MainActivity mainActivity, int i) {
        this.option = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        MainActivity mainActivity = this.activity;
        // The sheet is dismissed before the option check. An option other than 0, 1 or 2 therefore
        // still closes it and does nothing more.
        mainActivity.bottomSheetDialog.dismiss();
        i = this.option;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    VideoFragment.setGridColumns(mainActivity.colorUnused);
                    return;
                }
                return;
            } else {
                PhotoFragment.setViewMode(mainActivity.colorUnused);
                return;
            }
        }
        int i2 = mainActivity.colorUnused;
        AllFolderFragment.setViewAsFolder(i2);
    }
}
