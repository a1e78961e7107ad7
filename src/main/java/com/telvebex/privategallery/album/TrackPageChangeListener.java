/*
 * Keeps the dialog's page-number label in step with the pager: while scrolling, it shows "1.",
 * "2." or "3." for current item 0, 1 or 2.
 */
package com.telvebex.privategallery.album;

import androidx.viewpager.widget.ViewPager;

public final class TrackPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AudioTrackSelector dialog;
    public final ViewPager viewPager;
    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int i3) {

        // Reads the current item rather than the scrolled position, and items past 2 leave the
        // label as it was.
        if(this.viewPager.getCurrentItem() == 0){
            this.dialog.pageNumberView.setText("1.");
        }
        else if(this.viewPager.getCurrentItem() == 1){
            this.dialog.pageNumberView.setText("2.");

        }
        else if(this.viewPager.getCurrentItem() == 2){
            this.dialog.pageNumberView.setText("3.");

        }

    }

    @Override
    public void onPageSelected(int i) {
    }

    public TrackPageChangeListener(AudioTrackSelector audioTrackSelector,ViewPager viewPager1) {
        this.dialog = audioTrackSelector;
        this.viewPager = viewPager1;
    }
}
