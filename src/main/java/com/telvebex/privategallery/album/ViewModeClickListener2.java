/*
 * Handles taps on the three view-mode choices in the sheet that PopupClickListener builds; each
 * tap sets activity.viewMode and marks one of optionImage2, optionImage3 and optionImage4. The
 * caller assigns the two resource fields, so their meaning depends on the code. The mode takes
 * effect only when the sheet's OK button runs applyViewMode.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

public final class ViewModeClickListener2 implements View.OnClickListener {
    public final int action;
    public final ShowFolderItemActivity activity;
    /**
     * firstRes is the selected icon for code 0 and the unselected one for codes 1 and 2; secondRes
     * is the other one.
     */
    public final int firstRes;
    public final int secondRes;
    public final MoveDialogBinding views;

    public ViewModeClickListener2(ShowFolderItemActivity activity2, MoveDialogBinding moveDialogBinding, int i, int i2, int i3) {
        this.action = i3;
        this.activity = activity2;
        this.views = moveDialogBinding;
        this.firstRes = i;
        this.secondRes = i2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.viewMode = 1;
                MoveDialogBinding views = this.views;
                views.optionImage2.setImageResource(this.firstRes);
                views.optionImage3.setImageResource(this.secondRes);
                views.optionImage4.setImageResource(this.secondRes);
                return;
            case 1:
                // E.g. code 1, with firstRes unselected and secondRes selected, marks only
                // optionImage3, the same icon PopupClickListener marks for a saved mode 0.
                this.activity.viewMode = 0;
                MoveDialogBinding views2 = this.views;
                views2.optionImage2.setImageResource(this.firstRes);
                views2.optionImage3.setImageResource(this.secondRes);
                views2.optionImage4.setImageResource(this.firstRes);
                return;
            default:
                this.activity.viewMode = 2;
                MoveDialogBinding views3 = this.views;
                views3.optionImage2.setImageResource(this.firstRes);
                views3.optionImage3.setImageResource(this.firstRes);
                views3.optionImage4.setImageResource(this.secondRes);
                return;
        }
    }
}
