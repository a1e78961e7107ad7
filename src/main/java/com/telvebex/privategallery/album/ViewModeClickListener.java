/*
 * Handles the view-mode choices of the move dialog. Each click stores a viewMode on
 * FavouriteActivity and sets the icons of optionImage2 to optionImage4 to imageRes1 or imageRes2.
 * Nothing here applies the mode; BackClickListener2 passes the stored value to setViewMode.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.FavouriteActivity;

public final class ViewModeClickListener implements View.OnClickListener {


    public final int imageRes1;
    public final int imageRes2;
    public final MoveDialogBinding dialogBinding;
    public final FavouriteActivity activity;
    public final int mode;


    public ViewModeClickListener(FavouriteActivity activity, MoveDialogBinding dialogBinding, int imageRes1, int imageRes2, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialogBinding = dialogBinding;
        this.imageRes1 = imageRes1;
        this.imageRes2 = imageRes2;

    }

    @Override
    public final void onClick(View it) {

        // mode 0 stores viewMode 2, mode 1 stores 1, and any other mode stores 0; optionImage2
        // always gets imageRes1.
        switch (mode) {
            case 0:
                activity.viewMode = 2;
                dialogBinding.optionImage2.setImageResource(imageRes1);
                dialogBinding.optionImage3.setImageResource(imageRes1);
                dialogBinding.optionImage4.setImageResource(imageRes2);
                break;
            case 1:
                activity.viewMode = 1;
                dialogBinding.optionImage2.setImageResource(imageRes1);
                dialogBinding.optionImage3.setImageResource(imageRes2);
                dialogBinding.optionImage4.setImageResource(imageRes2);
                break;
            default:
                activity.viewMode = 0;
                dialogBinding.optionImage2.setImageResource(imageRes1);
                dialogBinding.optionImage3.setImageResource(imageRes2);
                dialogBinding.optionImage4.setImageResource(imageRes1);


        }


    }
}
