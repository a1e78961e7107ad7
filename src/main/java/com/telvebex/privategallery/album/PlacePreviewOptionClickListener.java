/*
 * Click handler for one option in PlacePreviewActivity's move dialog. It clears every radio icon,
 * marks one option image with imageResId and records the choice in the activity's pendingAction.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class PlacePreviewOptionClickListener implements View.OnClickListener {
    /**
     * 0 marks optionImage3 and sets pendingAction 0; 1 marks optionImage4 and sets 1; any other
     * value marks optionImage2 and sets 2. The image numbers do not follow the action order.
     */
    public final int action;
    public final PlacePreviewActivity activity;
    public final int imageResId;
    public final MoveDialogBinding item;

    public PlacePreviewOptionClickListener(PlacePreviewActivity placePreviewActivity, MoveDialogBinding moveDialogBinding, int i, int i2) {
        this.action = i2;
        this.activity = placePreviewActivity;
        this.item = moveDialogBinding;
        this.imageResId = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PlacePreviewActivity placePreviewActivity = this.activity;
        MoveDialogBinding moveDialogBinding = this.item;
        switch (i) {
            case 0:
                // Resetting first ensures only the clicked option shows the selected icon.
                placePreviewActivity.resetRadioIcons(moveDialogBinding);
                moveDialogBinding.optionImage3.setImageResource(this.imageResId);
                placePreviewActivity.pendingAction = 0;
                break;
            case 1:
                placePreviewActivity.resetRadioIcons(moveDialogBinding);
                moveDialogBinding.optionImage4.setImageResource(this.imageResId);
                placePreviewActivity.pendingAction = 1;
                break;
            default:
                placePreviewActivity.resetRadioIcons(moveDialogBinding);
                moveDialogBinding.optionImage2.setImageResource(this.imageResId);
                placePreviewActivity.pendingAction = 2;
                break;
        }
    }
}
