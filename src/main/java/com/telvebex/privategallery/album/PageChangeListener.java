/*
 * Restyles a PlaceViewActivity's grid and map tabs whenever its view pager settles on a page, so
 * the tab for the current page is highlighted. Only page selection is handled; scroll callbacks do
 * nothing.
 */
package com.telvebex.privategallery.album;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.place.PlaceViewActivity;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PlaceViewActivity activity;

    public PageChangeListener(PlaceViewActivity placeViewActivity) {
        this.activity = placeViewActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    /**
     * The index i is ignored and the pager's current item is read instead; for a page other than 0
     * or 1 both tabs keep their previous look.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        PlaceViewActivity placeViewActivity = this.activity;
        // On page 0 the grid tab gets white text over the gridbg drawable while the map tab turns
        // purple on a transparent background (colour 0); on page 1 the roles are swapped, with the
        // mapbg drawable.
        if (placeViewActivity.viewPager.getCurrentItem() == 0) {
            placeViewActivity.gridTab.setTextColor(placeViewActivity.getResources().getColor(R.color.white));
            placeViewActivity.gridTab.setBackground(placeViewActivity.getResources().getDrawable(R.drawable.gridbg));
            placeViewActivity.mapTab.setBackgroundColor(0);
            placeViewActivity.mapTab.setTextColor(placeViewActivity.getResources().getColor(R.color.purple));
        } else if (placeViewActivity.viewPager.getCurrentItem() == 1) {
            placeViewActivity.gridTab.setTextColor(placeViewActivity.getResources().getColor(R.color.purple));
            placeViewActivity.gridTab.setBackgroundColor(0);
            placeViewActivity.mapTab.setBackground(placeViewActivity.getResources().getDrawable(R.drawable.mapbg));
            placeViewActivity.mapTab.setTextColor(placeViewActivity.getResources().getColor(R.color.white));
        }
    }
}
