/*
 * Keeps the preview screen's state in step with the selected pager page. onPageSelected updates
 * the shared currentIndex and currentFile. It resets the zoom of the selected page and may reload
 * its bitmap while an ad flag is set. It then refreshes the date, time, favourite star and edit
 * and rotate buttons for that file. The scroll callbacks do nothing.
 */
package com.telvebex.privategallery.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;

import java.io.File;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final PreviewActivity activity;

    public PagerChangeListener(PreviewActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {

        activity.currentIndex = position;

        if (activity.mediaList != null || activity.mediaList.size() != 0) {

            activity.currentFile = new File(activity.mediaList.get(activity.currentIndex).getFilePath());
      }

                // Pages are found by their tag in the form "position:" plus the index, so the
                // adapter must tag its views the same way.
                View viewAt = ((ViewPagerFixed) activity.previewBinding.viewPager).findViewWithTag("position:" + activity.currentIndex);
                if (viewAt != null) {
                    PhotoView imageView = viewAt.findViewById(R.id.photo_view);
                    // Scale 1.0 around the view's centre, without animation, resets any zoom left
                    // from an earlier visit to this page.
                    imageView.setScale(1.0f, imageView.getRight() / 2, imageView.getBottom() / 2, false);
                    if (activity.adLoaded) {
                        // After adLoaded is set, the bitmap is reloaded on two page selections,
                        // and then the flag is cleared. For example, counter goes from 0 to 1 and
                        // then to 2, where it resets to 0.
                        activity.counter++;
                        if (activity.counter == 2) {
                            activity.counter = 0;
                            activity. adLoaded = false;
                        }
                        // The image is decoded at full size on the calling thread, straight from
                        // the list path.
                        Bitmap bitmap = BitmapFactory.decodeFile(activity.mediaList.get(activity.currentIndex).getFilePath());
                        imageView.setImageBitmap(bitmap);
                    }
                }

            // If the list path no longer exists after a rename, renamedFile is used instead.
            if (!activity.currentFile.exists() && activity.renamedFile != null) {

               activity.currentFile = activity.renamedFile;
           }

            String formattedDate = Utils.getLastModifiedDate(activity.currentFile.getAbsolutePath());
           activity.previewBinding.txtDate.setText(formattedDate);
            String formattedTime = Utils.getLastModifiedTime(activity.currentFile.getAbsolutePath());
            activity.previewBinding.txtTime.setText(formattedTime);

            if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
                CommonHelper.setImageFromResource(activity, R.drawable.img_fill_star, activity.previewBinding.imgFav);
            } else {
                CommonHelper.setImageFromResource(activity, R.drawable.ic_favorite_folder_item_black, activity.previewBinding.imgFav);

            }
            // The edit button is shown only for non-video files that are not from the WhatsApp
            // source.
            if (!activity.fromWhatsapp) {
                if (PreviewActivity.isVideoFile(activity.currentFile.getName())) {
                    activity.previewBinding.llEdit.setVisibility(View.GONE);
                } else {
                    activity.previewBinding.llEdit.setVisibility(View.VISIBLE);
                }
            } else {
                activity.previewBinding.llEdit.setVisibility(View.GONE);
            }

            // The extension checks are case-sensitive, so ".JPG" matches neither group. A path
            // matching neither group leaves the rotate button as it was.
            if (activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".jpg") || activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".jpeg") || activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".png")) {
                activity.previewBinding.buttonRotateLeft.setVisibility(View.VISIBLE);
            } else if (activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".mp4") || activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".avi") || activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".mkv") || activity.mediaList.get(activity.currentIndex).getFilePath().endsWith(".ts")) {
                activity.previewBinding.buttonRotateLeft.setVisibility(View.GONE);

          }

        }
    }
