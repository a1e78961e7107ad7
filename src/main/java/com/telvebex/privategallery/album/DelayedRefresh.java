/*
 * Runs a deferred step for the preview screen, chosen by mode. Modes 0 and 1 close the screen and
 * mode 3 acts as the back button. Mode 2 removes the current item after it has been deleted or
 * moved and updates the screen state. Every other mode is one slideshow step, which moves forward
 * by one page and schedules itself again.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;

import java.io.File;

public final class DelayedRefresh implements Runnable {
    public final PreviewActivity activity;
    public final int mode;

    public DelayedRefresh(PreviewActivity activity,int mode) {
        this.mode=mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (mode)    { case 0: {
            {
                activity.finish();
            }
            break;

        }


            case 1: {

                {
                    activity.finish();

                }

                break;

            }


            case 2:  {
                // This assumes currentIndex still points at the item that was just removed from
                // storage.
                activity.mediaList.remove(activity.currentIndex);
                activity.pagerAdapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // If the list is now empty there is nothing left to preview, so the screen closes
                // after a delay.
                if(activity.mediaList.isEmpty()) {
                    activity.finishAfterDelay();

                } else {
                    // Removing the last item leaves the index one past the end, so it is clamped.
                    // For example, deleting index 4 from 5 items leaves 4 items, and the index
                    // becomes 3.
                    if (activity.currentIndex >= activity.mediaList.size()) {
                        activity.currentIndex = activity.mediaList.size() - 1;
                    }
                    activity.currentFile = new File(activity.mediaList.get(activity.currentIndex).getFilePath());
                    if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
                        CommonHelper.setImageFromResource(activity, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav);
                    } else {
                        CommonHelper.setImageFromResource(activity, R.drawable.ic_favorite_folder_item_black, PreviewActivity.previewBinding.imgFav);
                    }
                }
                break;

            }

            case 3: {
                activity.onBackPressed();
                break;
            }     default: {

            {
                // Slideshow step: advance and schedule the next one
                ((ViewPagerFixed) PreviewActivity.previewBinding.viewPager).setCurrentItem(++activity.currentIndex, true);
                // The delay is slideshowSeconds times 1000 ms for values 1 to 10. The value 2 and
                // any value outside 1 to 10 keep the 2000 ms default.
                int speed = 2000;
                switch (activity.slideshowSeconds) {
                    case 1:
                        speed = 1000;
                        break;
                    case 2:
                        break;
                    case 3:
                        speed = 3000;
                        break;
                    case 4:
                        speed = 4000;
                        break;
                    case 5:
                        speed = 5000;
                        break;
                    case 6:
                        speed = 6000;
                        break;
                    case 7:
                        speed = 7000;
                        break;
                    case 8:
                        speed = 8000;
                        break;
                    case 9:
                        speed = 9000;
                        break;
                    case 10:
                        speed = 10000;
                        break;
                }

                    // The runnable posts itself again, which keeps the slideshow going until
                    // cancelSlideshow is called or the handler is cleared.
                    if (activity.slideshowHandler != null) {
                        activity.slideshowHandler.postDelayed(this, speed);
                    }

                // The index has already been incremented above. With 3 items and currentIndex 2,
                // the step moves to 3, which equals the size, so the slideshow stops and the
                // screen closes.
                if (activity.mediaList.size() == activity.currentIndex) {
                    activity.cancelSlideshow();
                    activity.finish();
                }
            }
        }
        }
    }
}
