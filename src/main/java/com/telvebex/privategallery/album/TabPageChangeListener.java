/*
 * Keeps MainActivity's tab bar in step with the ViewPager. On each page selection it clears four
 * static selection lists in VideoFragment and PhotoFragment. It then gives the tab for the new
 * page its selected drawable and purple text, and resets the other three tabs to the icons and
 * text colour passed in. Pages 0 to 2 also switch which of the static totalText and totalText1
 * views is visible, while page 3 leaves them as they were. The scroll callbacks do nothing.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.activity.MainActivity;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;
    /**
     * Drawable ids of the unselected tab icons and the colour value for unselected labels, all
     * supplied by the creator and fixed for the listener's life.
     */
    public final int allIcon;
    public final int otherIcon;
    public final int photoIcon;
    public final int unselectedTextColor;
    public final int videoIcon;

    /**
     * The parameters come in a different order from the fields (photo, text colour, video, other,
     * all), so callers must pass them in this order.
     */
    public TabPageChangeListener(MainActivity mainActivity, int photoIcon, int unselectedTextColor, int videoIcon, int otherIcon, int allIcon) {
        this.activity = mainActivity;
        this.photoIcon = photoIcon;
        this.unselectedTextColor = unselectedTextColor;
        this.videoIcon = videoIcon;
        this.otherIcon = otherIcon;
        this.allIcon = allIcon;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The lists are cleared before the tabs are redrawn, so switching pages drops items picked
        // on the previous page. This also happens for an index outside 0 to 3.
        VideoFragment.moveFileList.clear();
        PhotoFragment.selectedPaths.clear();
        VideoFragment.privateFileList.clear();
        PhotoFragment.pendingPaths.clear();
        int other = this.otherIcon;
        int video = this.videoIcon;
        int photo = this.photoIcon;
        int textColor = this.unselectedTextColor;
        MainActivity mainActivity = this.activity;
        if (i == 0) {
            // Page 0 shows totalText1 in place of totalText, and pages 1 and 2 do the reverse.
            MainActivity.totalText.setVisibility(View.GONE);
            MainActivity.totalText1.setVisibility(View.VISIBLE);
            mainActivity.binding.ivAll.setImageResource(R.drawable.ic_all_selected);
            // The selected colour is read from resources on each selection, while unselected
            // labels take the colour int passed in unchanged.
            mainActivity.binding.txtAll.setTextColor(mainActivity.getResources().getColor(R.color.purple));
            mainActivity.binding.ivPhoto.setImageResource(photo);
            mainActivity.binding.txtPhoto.setTextColor(textColor);
            mainActivity.binding.ivVideo.setImageResource(video);
            mainActivity.binding.txtVideo.setTextColor(textColor);
            mainActivity.binding.ivOther.setImageResource(other);
            mainActivity.binding.txtOther.setTextColor(textColor);
        } else if (i == 1) {
            MainActivity.totalText.setVisibility(View.VISIBLE);
            MainActivity.totalText1.setVisibility(View.GONE);
            mainActivity.binding.ivAll.setImageResource(this.allIcon);
            mainActivity.binding.txtAll.setTextColor(textColor);
            mainActivity.binding.ivPhoto.setImageResource(R.drawable.ic_photo_selected);
            mainActivity.binding.txtPhoto.setTextColor(mainActivity.getResources().getColor(R.color.purple));
            mainActivity.binding.ivVideo.setImageResource(video);
            mainActivity.binding.txtVideo.setTextColor(textColor);
            mainActivity.binding.ivOther.setImageResource(other);
            mainActivity.binding.txtOther.setTextColor(textColor);
        } else if (i == 2) {
            MainActivity.totalText.setVisibility(View.VISIBLE);
            MainActivity.totalText1.setVisibility(View.GONE);
            mainActivity.binding.ivAll.setImageResource(this.allIcon);
            mainActivity.binding.txtAll.setTextColor(textColor);
            mainActivity.binding.ivPhoto.setImageResource(photo);
            mainActivity.binding.txtPhoto.setTextColor(textColor);
            mainActivity.binding.ivVideo.setImageResource(R.drawable.ic_video_selected);
            mainActivity.binding.txtVideo.setTextColor(mainActivity.getResources().getColor(R.color.purple));
            mainActivity.binding.ivOther.setImageResource(other);
            mainActivity.binding.txtOther.setTextColor(textColor);
        } else if (i == 3) {
            // Page 3 changes only the tab icons and labels, so the total views keep the visibility
            // set for the page before. An index above 3 changes no tab at all.
            mainActivity.binding.ivAll.setImageResource(this.allIcon);
            mainActivity.binding.txtAll.setTextColor(textColor);
            mainActivity.binding.ivPhoto.setImageResource(photo);
            mainActivity.binding.txtPhoto.setTextColor(textColor);
            mainActivity.binding.ivVideo.setImageResource(video);
            mainActivity.binding.txtVideo.setTextColor(textColor);
            mainActivity.binding.ivOther.setImageResource(R.drawable.ic_other_selected);
            mainActivity.binding.txtOther.setTextColor(mainActivity.getResources().getColor(R.color.purple));
        }
    }
}
