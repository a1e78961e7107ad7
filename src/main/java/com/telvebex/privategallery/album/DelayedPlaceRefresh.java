/*
 * Runs one of several deferred actions for the place preview screen, chosen by the action code.
 * Code 0 flags MediaDisplayActivity as returning from back and then finishes, 1 just finishes, 2
 * drops the current item after a deletion, and 3 goes back. Any other code is a slideshow step: it
 * advances the pager and reposts this same runnable on the activity's slideshowHandler, so each
 * run schedules the next while that handler is non-null.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;

public final class DelayedPlaceRefresh implements Runnable {
    public final int action;
    public final PlacePreviewActivity activity;

    public DelayedPlaceRefresh(PlacePreviewActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                MediaDisplayActivity.isBackPressed = true;
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                PlacePreviewActivity previewActivity = this.activity;
                // The current item is removed only if the index is in range. The adapter refresh
                // and the search refresh message are sent either way.
                if (previewActivity.currentPosition >= 0 && previewActivity.currentPosition < previewActivity.mediaList.size()) {
                    previewActivity.mediaList.remove(previewActivity.currentPosition);
                }
                previewActivity.pagerAdapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // An emptied list ends the screen.
                if (previewActivity.mediaList.isEmpty()) {
                    previewActivity.scheduleFinish();
                    return;
                }
                // Removing the last page leaves the index one past the end, so it is clamped. For
                // example, 3 items at position 2 leave 2 items after removal, and position becomes
                // 1.
                if (previewActivity.currentPosition >= previewActivity.mediaList.size()) {
                    previewActivity.currentPosition = previewActivity.mediaList.size() - 1;
                }
                previewActivity.currentFile = new File(((MediaModel) previewActivity.mediaList.get(previewActivity.currentPosition)).getFilePath());
                // The star icon is refreshed for the item that now sits at the position.
                if (previewActivity.databaseHelper.doesFavoriteExist(previewActivity.currentFile.getAbsolutePath())) {
                    CommonHelper.setPlaceImageFromResource(previewActivity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                    return;
                } else {
                    CommonHelper.setPlaceImageFromResource(previewActivity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
                    return;
                }
            case 3:
                this.activity.onBackPressed();
                return;
            default:
                ((ViewPagerFixed) PlacePreviewActivity.previewBinding.viewPager).setCurrentItem(++this.activity.currentPosition, true);
                // Slideshow delay in milliseconds; any unlisted setting falls back to two seconds
                int count = 2000;
                int n = activity.slideshowInterval;
                // Settings 1 to 10 map to that many seconds; for example, 4 gives 4000 ms.
                if (n == 1) {
                    count = 1000;
                } else if (n == 3) {
                    count = 3000;
                } else if (n == 4) {
                    count = 4000;
                } else if (n == 5) {
                    count = 5000;
                } else if (n == 6) {
                    count = 6000;
                } else if (n == 7) {
                    count = 7000;
                } else if (n == 8) {
                    count = 8000;
                } else if (n == 9) {
                    count = 9000;
                } else if (n == 10) {
                    count = 10000;
                }

                // Posting this same instance moves the slideshow on one page per interval. With no
                // handler, the slideshow stops after this step.
                final Handler handler = this.activity.slideshowHandler;
                if (handler != null) {
                    handler.postDelayed(this, count);
                    return;
                }
                return;
        }
    }
}
