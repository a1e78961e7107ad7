/*
 * Updates the sort dialog when one of its radio rows is tapped. Modes 0 to 2 choose the field:
 * date, name or size. Each of these stores the mode on MainActivity, relabels the two order rows
 * to fit that field, resets the icons through MainActivity and marks the chosen radio. Mode 3 and
 * every other value choose the order instead, storing a Boolean flag and marking ascending or
 * descending.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class SortOrderClickListener implements View.OnClickListener {
    /**
     * Set at construction and never changed, so each instance always runs the same branch.
     */
    public final int mode;
    public final MainActivity activity;
    public final SelectorViews holder;
    /**
     * Drawable resource for the selected radio state, applied to one radio after the icons are
     * reset.
     */
    public final int selectedIconRes;

    public SortOrderClickListener(MainActivity mainActivity, SelectorViews selectorViews, int i, int i2) {
        this.mode = i2;
        this.activity = mainActivity;
        this.holder = selectorViews;
        this.selectedIconRes = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.adCounterUnused = 0;
                this.holder.firstLabel.setText(R.string.txt_from_new_to_old);
                this.holder.secondLabel.setText(R.string.txt_from_old_to_new);
                // Called before the chosen radio gets selectedIconRes, so that icon wins over
                // whatever the reset sets.
                this.activity.setRadioSelectorIcons(this.holder);
                this.holder.dateRadio.setImageResource(this.selectedIconRes);
                return;
            case 1:
                this.activity.adCounterUnused = 1;
                // For example, mode 1 stores 1, labels the rows from A to Z and from Z to A, and
                // marks nameRadio.
                this.holder.firstLabel.setText(R.string.from_a_to_z);
                this.holder.secondLabel.setText(R.string.from_z_to_a);
                this.activity.setRadioSelectorIcons(this.holder);
                this.holder.nameRadio.setImageResource(this.selectedIconRes);
                return;
            case 2:
                this.activity.adCounterUnused = 2;
                this.holder.firstLabel.setText(R.string.from_large_to_small);
                this.holder.secondLabel.setText(R.string.from_small_to_large);
                this.activity.setRadioSelectorIcons(this.holder);
                this.holder.sizeRadio.setImageResource(this.selectedIconRes);
                return;
            // Mode 3 sets the flag to TRUE and marks the ascending radio (the second order row). The
            // default case sets FALSE and marks descending. Both icons are reset before one is
            // marked, so exactly one shows as selected.
            case 3:
                this.activity.flagUnused2 = Boolean.TRUE;
                int resFromAttr = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this.activity);
                this.holder.descendingRadio.setImageResource(resFromAttr);
                this.holder.ascendingRadio.setImageResource(resFromAttr);
                this.holder.ascendingRadio.setImageResource(this.selectedIconRes);
                return;
            // Modes beyond 3, such as 4, land here as well.
            default:
                this.activity.flagUnused2 = Boolean.FALSE;
                int resFromAttr2 = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this.activity);
                this.holder.descendingRadio.setImageResource(resFromAttr2);
                this.holder.ascendingRadio.setImageResource(resFromAttr2);
                this.holder.descendingRadio.setImageResource(this.selectedIconRes);
                return;
        }
    }
}
