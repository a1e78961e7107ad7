/*
 * Keeps StatusShowActivity's header buttons and current position in step with its ViewPager.
 * Scroll callbacks switch between the close and resolutionly images, depending on whether
 * mediaHelper has a task for the page's file name. Selecting a page pauses any live
 * PrivateAudioFragment, then records the new position and refreshes the view.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.activity.StatusShowActivity;
import com.telvebex.privategallery.album.model.LatestStatusModel;

public final class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final StatusShowActivity activity;

    public PageChangeListener2(StatusShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager passes the index of the leftmost visible page, so during a drag the buttons
        // follow that page. The index must be valid in statusList.
        if (this.activity.mediaHelper.hasTask(((LatestStatusModel) this.activity.statusList.get(position)).getFileName())) {
            ((ImageView) StatusShowActivity.binding.close).setVisibility(View.VISIBLE);
            ((ImageView) StatusShowActivity.binding.resolutionly).setVisibility(View.GONE);
        } else {
            ((ImageView) StatusShowActivity.binding.close).setVisibility(View.GONE);
            ((ImageView) StatusShowActivity.binding.resolutionly).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {
        PrivateAudioFragment fragment = PrivateAudioFragment.currentInstance;
        if (fragment != null) {
            fragment.onPause();
        }
        this.activity.currentPosition = position;
        this.activity.updateStatusView();
    }
}
