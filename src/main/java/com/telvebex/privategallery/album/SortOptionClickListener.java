/*
 * Reacts to taps in the sort sheet that PopupClickListener builds. Codes 0 to 2 set
 * activity.sortBy to date, name or size, relabel the two direction rows and move the field radio.
 * Codes 3 and 4 set sortAscending to true or false and move the direction radio. These changes
 * reach the activity at once, but the list is re-sorted and the choice saved only when the apply
 * button runs FolderItemClickListener2.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class SortOptionClickListener implements View.OnClickListener {
    public final int action;
    public final ShowFolderItemActivity activity;
    /**
     * The theme-resolved selected radio icon; the unselected icon is looked up on each direction
     * tap.
     */
    public final int selectedRes;
    public final SelectorViews views;

    public SortOptionClickListener(ShowFolderItemActivity activity2, SelectorViews selectorViews, int i, int i2) {
        this.action = i2;
        this.activity = activity2;
        this.views = selectorViews;
        this.selectedRes = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShowFolderItemActivity activity = this.activity;
                activity.sortBy = 0;
                SelectorViews selectorViews = this.views;
                selectorViews.firstLabel.setText(R.string.txt_from_new_to_old);
                selectorViews.secondLabel.setText(R.string.txt_from_old_to_new);
                // The chosen radio is set after resetRadioIcons, so it is the last image applied
                // to that view.
                activity.resetRadioIcons(selectorViews);
                selectorViews.dateRadio.setImageResource(this.selectedRes);
                return;
            case 1:
                ShowFolderItemActivity activity2 = this.activity;
                activity2.sortBy = 1;
                SelectorViews selectorViews2 = this.views;
                // The direction labels follow the field, e.g. name gives A to Z first and Z to A
                // second, while sortAscending and the direction radio stay as they were.
                selectorViews2.firstLabel.setText(R.string.from_a_to_z);
                selectorViews2.secondLabel.setText(R.string.from_z_to_a);
                activity2.resetRadioIcons(selectorViews2);
                selectorViews2.nameRadio.setImageResource(this.selectedRes);
                return;
            case 2:
                ShowFolderItemActivity activity3 = this.activity;
                activity3.sortBy = 2;
                SelectorViews selectorViews3 = this.views;
                selectorViews3.firstLabel.setText(R.string.from_large_to_small);
                selectorViews3.secondLabel.setText(R.string.from_small_to_large);
                activity3.resetRadioIcons(selectorViews3);
                selectorViews3.sizeRadio.setImageResource(this.selectedRes);
                return;
            case 3:
                ShowFolderItemActivity activity4 = this.activity;
                // Both direction radios get the unselected icon first, then ascendingRadio gets
                // the selected one, so exactly one is marked; sortBy is untouched.
                activity4.sortAscending = Boolean.TRUE;
                SelectorViews selectorViews4 = this.views;
                int resourceFromAttr = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, activity4);
                selectorViews4.descendingRadio.setImageResource(resourceFromAttr);
                ImageView imageView = selectorViews4.ascendingRadio;
                imageView.setImageResource(resourceFromAttr);
                imageView.setImageResource(this.selectedRes);
                return;
            default:
                ShowFolderItemActivity activity5 = this.activity;
                // This mirrors the ascending case: descendingRadio ends up marked and
                // sortAscending becomes false.
                activity5.sortAscending = Boolean.FALSE;
                SelectorViews selectorViews5 = this.views;
                int resourceFromAttr2 = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, activity5);
                ImageView imageView2 = selectorViews5.descendingRadio;
                imageView2.setImageResource(resourceFromAttr2);
                selectorViews5.ascendingRadio.setImageResource(resourceFromAttr2);
                imageView2.setImageResource(this.selectedRes);
                return;
        }
    }
}
