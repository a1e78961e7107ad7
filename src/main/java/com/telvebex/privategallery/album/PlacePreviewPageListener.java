/*
 * Keeps the place preview's header and controls in step with the page the user swipes to. On each
 * selection it stores the position and file in the activity, and it reloads the page bitmap while
 * a rotation is pending. It then shows the file's last-modified date and time, its favorite star,
 * and whether editing and rotation are offered. It reads and writes activity fields and the static
 * previewBinding, so the binding and mediaList must be set before pages change.
 */
package com.telvebex.privategallery.album;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;

public final class PlacePreviewPageListener implements ViewPager.OnPageChangeListener {
    public final PlacePreviewActivity activity;

    public PlacePreviewPageListener(PlacePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;

        // The page view is found by a tag of the form position:N, for example position:3. It is
        // null when no attached view carries that tag, and then no reload happens.
        View currentImageView =
                ((ViewPagerFixed) PlacePreviewActivity.previewBinding.viewPager)
                        .findViewWithTag("position:" + activity.currentPosition);

        activity.currentFile = new File(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());

        // While isProcessing is set (a rotation was saved), the next two page selections reload the bitmap from disk so
        // the edited file shows. On the second one the counter goes back to 0 and the flag clears.
        if (activity.isProcessing) {
            activity.actionCount++;
            if (activity.actionCount == 2) {
                activity.actionCount = 0;
                activity.isProcessing = false;
            }

            if (currentImageView != null) {
                PhotoView photoView = (PhotoView) currentImageView.findViewById(R.id.photo_view);
                if (photoView != null) {
                    photoView.setImageBitmap(BitmapFactory.decodeFile(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath()));
                }
            }
        }

        // If the listed file no longer exists on disk and targetFile is set, the header describes
        // targetFile instead.
        if (!activity.currentFile.exists() && activity.targetFile != null) {
            activity.currentFile = activity.targetFile;
        }

        String date = Utils.getLastModifiedDate(activity.currentFile.getAbsolutePath());
        PlacePreviewActivity.previewBinding.txtDate.setText(date);

        String time = Utils.getLastModifiedTime(activity.currentFile.getAbsolutePath());
        PlacePreviewActivity.previewBinding.txtTime.setText(time);

        if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
            CommonHelper.setPlaceImageFromResource(activity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
        } else {
            CommonHelper.setPlaceImageFromResource(activity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
        }

        // The edit panel is hidden for videos, and for every item when fromWhatsapp is set.
        if (!activity.fromWhatsapp) {
            if (PlacePreviewActivity.isVideoPath(activity.currentFile.getName())) {
                PlacePreviewActivity.previewBinding.llEdit.setVisibility(View.GONE);
            } else {
                PlacePreviewActivity.previewBinding.llEdit.setVisibility(View.VISIBLE);
            }
        } else {
            PlacePreviewActivity.previewBinding.llEdit.setVisibility(View.GONE);
        }

        // Rotate is shown for lowercase .jpg, .jpeg and .png paths and hidden for the listed video
        // extensions. Any other extension keeps the visibility the previous page left.
        if (((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".jpg") ||
                ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".jpeg") ||
                ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".png")) {
            PlacePreviewActivity.previewBinding.buttonRotateLeft.setVisibility(View.VISIBLE);
        } else if (((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".mp4") ||
                ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".avi") ||
                ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".mkv") ||
                ((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath().endsWith(".ts")) {
            PlacePreviewActivity.previewBinding.buttonRotateLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll progress and state are not used; only the settled selection matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
