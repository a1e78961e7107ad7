/*
 * Keeps the trash preview screen in step with the pager. On each page change it resets the
 * rotation of the shown photo, records the selected position and loads that item's file and its
 * last-modified date and time into the header. The scroll callbacks do nothing.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public final class PageChangeListener4 implements ViewPager.OnPageChangeListener {
    public final TrashPreviewActivity activity;

    public PageChangeListener4(TrashPreviewActivity trashPreviewActivity) {
        this.activity = trashPreviewActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        // The rotation reset uses the pager's own current item, whose page is found by the tag
        // "position:N", e.g. "position:3" for the fourth page.
        int currentItem = TrashPreviewActivity.binding.viewPager.getCurrentItem();
        TrashPreviewActivity trashPreviewActivity = this.activity;
        trashPreviewActivity.currentPosition = currentItem;
        View findViewWithTag = TrashPreviewActivity.binding.viewPager.findViewWithTag("position:" + this.activity.currentPosition);
        if (findViewWithTag != null) {
            PhotoView photoView = (PhotoView) findViewWithTag.findViewById(R.id.photo_view);
            if (photoView != null) {
                photoView.setRotation(0.0f);
            }
        }
        // The index passed to the callback then becomes currentPosition and selects the item in
        // mediaItems, so it must lie within the list.
        this.activity.currentPosition = i;
        TrashPreviewActivity trashPreviewActivity2 = this.activity;
        trashPreviewActivity2.currentFile = new File(((MediaItem3) trashPreviewActivity2.mediaItems.get(trashPreviewActivity2.currentPosition)).third);
        String lastModifiedDate = Utils.getLastModifiedDate(this.activity.currentFile.getAbsolutePath());
        TrashPreviewActivity.binding.textImageTab.setText(lastModifiedDate);
        String lastModifiedTime = Utils.getLastModifiedTime(this.activity.currentFile.getAbsolutePath());
        TrashPreviewActivity.binding.titleSelect.setText(lastModifiedTime);
    }
}
