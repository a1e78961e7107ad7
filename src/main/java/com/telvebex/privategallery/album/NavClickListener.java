/*
 * Click listener for a PlaceViewActivity whose action code, fixed at construction, either goes
 * back or switches the activity's view pager to its first or second page.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.place.PlaceViewActivity;

public final class NavClickListener implements View.OnClickListener {
    public final PlaceViewActivity activity;
    public final int action;

    public NavClickListener(PlaceViewActivity placeViewActivity, int i) {
        this.action = i;
        this.activity = placeViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the back action, 1 selects page 0, and any other code selects page 1.
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                this.activity.viewPager.setCurrentItem(0);
                return;
            default:
                this.activity.viewPager.setCurrentItem(1);
                return;
        }
    }
}
