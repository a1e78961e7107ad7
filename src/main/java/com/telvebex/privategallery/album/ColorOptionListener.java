/*
 * Handles a tap on one of three options in the move dialog. Each mode first calls applyRadioTint
 * on the dialog binding. It then sets the given image on that option's view and stores the
 * option's number in pageCount. Mode 0 sets optionImage3 and stores 0. Mode 1 sets optionImage4
 * and stores 1. Every other mode sets optionImage2 and stores 2.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.PreviewActivity;

public final class ColorOptionListener implements View.OnClickListener {
    public final PreviewActivity activity;
    public final MoveDialogBinding holder;
    public final int imageResId;
    public final int mode;


    public ColorOptionListener(  PreviewActivity activity,  MoveDialogBinding moveDialogBinding, int imageResId,int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = moveDialogBinding;
        this.imageResId = imageResId;

    }
    @Override
    public final void onClick(View view) {
        PreviewActivity activity = this.activity;
        switch (mode) {

            case 0: {
                {
                    // The tint is applied before the chosen image is set, so this option's view
                    // ends up showing imageResId.
                    activity.applyRadioTint(holder);
                    holder.optionImage3.setImageResource(imageResId);
                    activity.pageCount = 0;
                    break;
                }    }
            case 1: {
                {
                    activity.applyRadioTint(holder);
                    holder.optionImage4.setImageResource(imageResId);
                    activity.pageCount = 1;
                    break;
                }    }
            default: {
                {
                    activity.applyRadioTint(holder);
                    holder.optionImage2.setImageResource(imageResId);
                    activity.pageCount = 2;
                    break;
                }    }
        }
    }
}
