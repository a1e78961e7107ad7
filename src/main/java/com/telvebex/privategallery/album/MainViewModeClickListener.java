/*
 * Handles a click on one of three view-mode options. Each click writes a value into the activity's
 * colorUnused field and resets three option images from two icon resources.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;

/**
 * Click handler for one of three view-mode options of the main screen's view-as sheet; the option it stands for is fixed by mode at
 * construction.
 */
public final class MainViewModeClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final MoveDialogBinding holder;
    public final int primaryIconRes;
    public final int secondaryIconRes;

    /**
     * Argument order: i is the primary icon, i2 the secondary icon and i3 the mode.
     */
    public MainViewModeClickListener(MainActivity mainActivity, MoveDialogBinding moveDialogBinding, int i, int i2, int i3) {
        this.mode = i3;
        this.activity = mainActivity;
        this.holder = moveDialogBinding;
        this.primaryIconRes = i;
        this.secondaryIconRes = i2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 stores 1 and marks only optionImage2 primary; mode 1 stores 0 and marks 2 and 4;
        // any other mode stores 2 and marks 2 and 3.
        switch (this.mode) {
            case 0:
                this.activity.colorUnused = 1;
                this.holder.optionImage2.setImageResource(this.primaryIconRes);
                this.holder.optionImage3.setImageResource(this.secondaryIconRes);
                this.holder.optionImage4.setImageResource(this.secondaryIconRes);
                return;
            case 1:
                this.activity.colorUnused = 0;
                this.holder.optionImage2.setImageResource(this.primaryIconRes);
                this.holder.optionImage3.setImageResource(this.secondaryIconRes);
                this.holder.optionImage4.setImageResource(this.primaryIconRes);
                return;
            // Any mode other than 0 or 1 lands here.
            default:
                this.activity.colorUnused = 2;
                this.holder.optionImage2.setImageResource(this.primaryIconRes);
                this.holder.optionImage3.setImageResource(this.primaryIconRes);
                this.holder.optionImage4.setImageResource(this.secondaryIconRes);
                return;
        }
    }
}
