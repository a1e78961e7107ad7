/*
 * Page-change listener that keeps PrivateViewActivity's current-item fields in step with the
 * ViewPager while scrolling. It stores the position and rebuilds the file path under hideDir from
 * the item's first field. It also pauses the latest video preview and writes the file's
 * last-modified date and time into the activity's binding.
 */
package com.telvebex.privategallery.album;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public final class PrivateViewPageListener implements
        ViewPager.OnPageChangeListener {
    public final PrivateViewActivity activity;

    public PrivateViewPageListener(PrivateViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the first page shown, so during a forward swipe these fields still name the
        // page being left.
        this.activity.position = position;
        this.activity.filePath = this.activity.hideDir + File.separator + ((MediaItem3) this.activity.mediaList.get(this.activity.position)).first;
        this.activity.currentFile = new File(this.activity.filePath);
        PrivateVideoFragment currentInstance = PrivateVideoFragment.currentInstance;
        if (currentInstance != null) {
            // Pauses whichever fragment created its view last, which is not necessarily the page
            // on screen.
            currentInstance.onPause();
        }
        String lastModifiedDate = Utils.getLastModifiedDate(this.activity.currentFile.getAbsolutePath());
        PrivateViewActivity.binding.textImageTab.setText(lastModifiedDate);
        String lastModifiedTime = Utils.getLastModifiedTime(this.activity.currentFile.getAbsolutePath());
        PrivateViewActivity.binding.titleSelect.setText(lastModifiedTime);
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
