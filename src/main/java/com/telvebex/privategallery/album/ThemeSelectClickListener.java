/*
 * Records a layout choice from the dialog binding's options in the activity's viewType and swaps
 * three option icons to match.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

public final class ThemeSelectClickListener implements View.OnClickListener {
    public final int firstResId;
    public final int secondResId;
    public final int action;


    public final MoveDialogBinding holder;
    public final ShowPrivateDataActivity activity;

    /**
     * The arguments come in this order: activity, binding, the two icon resources, then the action
     * code.
     */
    public ThemeSelectClickListener(ShowPrivateDataActivity showPrivateDataActivity, MoveDialogBinding moveDialogBinding, int i, int i2, int i3) {
        this.action = i3;
        this.activity = showPrivateDataActivity;
        this.holder = moveDialogBinding;
        this.firstResId = i;
        this.secondResId = i2;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            // Action 0 sets viewType 0 and gives image3 the second icon; action 1 sets viewType 2
            // and gives image4 the second icon; any other code sets viewType 1 and gives both
            // image3 and image4 the second icon. optionImage2 gets the first icon in every branch.
            case 0:

                // viewType is not applied here; PrivateDataDialogClickListener passes it to
                // setGridColumns when its non-zero action is clicked.
                activity.viewType = 0;
                holder.optionImage2.setImageResource(firstResId);
                holder.optionImage3.setImageResource(secondResId);
                holder.optionImage4.setImageResource(firstResId);
                return;
            case 1:

                activity.viewType = 2;
                holder.optionImage2.setImageResource(firstResId);
                holder.optionImage3.setImageResource(firstResId);
                holder.optionImage4.setImageResource(secondResId);
                return;
            default:
                activity.viewType = 1;
                holder.optionImage2.setImageResource(firstResId);
                holder.optionImage3.setImageResource(secondResId);
                holder.optionImage4.setImageResource(secondResId);
                return;
        }
    }
}
