/*
 * Supplies the full-screen pages of a media preview pager, one page per MediaModel entry in the
 * list. instantiateItem inflates the item layout, loads the file path into a zoomable PhotoView
 * with Glide, shows a play button for videos, and adds the page to the container. The page view it
 * returns is also the key object that isViewFromObject and destroyItem compare against. The
 * constructor used fixes mode: 0 for PlacePreviewActivity and 1 for PreviewActivity, and the owner
 * is cast to that type wherever it is used.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class PreviewPagerAdapter extends PagerAdapter {

    public final PreviewBaseActivity owner;
    public final PreviewBaseActivity context;
    public final ArrayList mediaList;
    public final LayoutInflater inflater;

    public final int mode;

    public PreviewPagerAdapter(PlacePreviewActivity owner, PlacePreviewActivity context, ArrayList mediaList) {
        mode = 0;
        this.owner = owner;
        this.context = context;
        this.mediaList = mediaList;
        // The inflater is looked up once through the "layout_inflater" service name and reused for
        // every page.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public PreviewPagerAdapter(PreviewActivity owner, PreviewActivity context, ArrayList mediaList) {
        mode = 1;
        this.owner = owner;
        this.context = context;
        this.mediaList = mediaList;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Checks the bound against the owner's own mediaList field and ignores positions outside 0 to
     * size - 1. The owner must be a PlacePreviewActivity or the cast throws ClassCastException.
     */
    public void replaceMediaAt(int position, MediaModel newMedia) {
        if (position >= 0) {
            PlacePreviewActivity activity = (PlacePreviewActivity) owner;
            if (position < activity.mediaList.size()) {
                activity.mediaList.set(position, (MediaModel) newMedia);
                // After the entry is replaced, the activity is finished and the position, file
                // name and file path are saved under "positionn", "filename" and "filepath", with
                // Globclass.onpreviewback set.
                activity.finish();
                PrefsManager.getInstance().putInt2(position, "positionn");
                PrefsManager.getInstance().putString2("filename", newMedia.getFileName());
                PrefsManager.getInstance().putString2("filepath", newMedia.getFilePath());
                Globclass.onpreviewback = true;
            }
        }
    }

    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (mode) {
            case 0: {
                // Removes the same root view that instantiateItem added and returned.
                container.removeView((LinearLayout) object);
                break;
            }
            default:
                container.removeView((LinearLayout) object);
                break;
        }
    }

    public final int getCount() {
        switch (mode) {
            case 0:
                return mediaList.size();
            default:
                return mediaList.size();
        }
    }

    public final int getItemPosition(Object object) {
        switch (mode) {
            case 0:
                // POSITION_NONE marks every page as stale, so notifyDataSetChanged makes the
                // ViewPager rebuild all live pages instead of keeping old views.
                return PagerAdapter.POSITION_NONE;
            default:
                return PagerAdapter.POSITION_NONE;
        }
    }

    public final CharSequence getPageTitle(int position) {
        switch (mode) {
            case 0:
                // Titles are one-based: position 2 gives "Page 3".
                return "Page " + (position + 1);
            default:
                return "Page " + (position + 1);
        }
    }

    public final Object instantiateItem(ViewGroup container, final int position) {
        switch (mode) {
            case 0:
                View view = inflater.inflate(R.layout.item, container, false);
                // A tag such as "position:3" records which entry the page shows.
                view.setTag("position:" + position);
                String fileUri = ((MediaModel) mediaList.get(position)).getFilePath();
                // The extension is the text from the last dot, lowercased, so a path ending in
                // clip.MKV gives .mkv and shows the play button. The path must contain a dot,
                // because lastIndexOf returns -1 otherwise and substring(-1) throws.
                int n = fileUri.lastIndexOf(".");
                String extension = fileUri.substring(n).toLowerCase();
                PhotoView imageView = (PhotoView) view.findViewById(R.id.photo_view);
                ImageView playButton = (ImageView) view.findViewById(R.id.img_play_pause);
                Glide.with((PlacePreviewActivity) owner).load(((MediaModel) mediaList.get(position)).getFilePath()).into(imageView);
                if (extension.equals(".mp4") || extension.equals(".avi") || extension.equals(".mkv")) {
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    playButton.setVisibility(View.GONE);
                }
                // The tap handlers receive this adapter and the fixed number 4 (5 in mode 1); the
                // play button's handler also receives the page position.
                imageView.setOnClickListener(new BackClickListener(this, 4));
                playButton.setOnClickListener(new ItemClickListener(position, 4, this));
                Objects.requireNonNull(container);
                container.addView(view);
                return view;
            default:
                // Mode 1 fails early with the position and list size in the message, instead of
                // waiting for get to throw; a null list reports size 0.
                if (mediaList == null || position < 0 || position >= mediaList.size()) {
                    throw new IndexOutOfBoundsException("Invalid position: " + position + ", size: " + (mediaList != null ? mediaList.size() : 0));
                }

                View view2 = inflater.inflate(R.layout.item, container, false);
                view2.setTag("position:" + position);

                String uri = ((MediaModel) mediaList.get(position)).getFilePath();
                PhotoView image = view2.findViewById(R.id.photo_view);
                ImageView video = view2.findViewById(R.id.img_play_pause);

                Glide.with((PreviewActivity) owner).load(((MediaModel) mediaList.get(position)).getFilePath()).into(image);
                // Mode 1 asks PreviewActivity.isVideoFile about the path instead of using the
                // inline extension list.
                if (PreviewActivity.isVideoFile(uri)) {
                    video.setVisibility(View.VISIBLE);
                } else {
                    video.setVisibility(View.GONE);
                }

                image.setOnClickListener(new BackClickListener(this, 5));
                video.setOnClickListener(new ItemClickListener(position, 5, this));
                Objects.requireNonNull(container);
                container.addView(view2);
                return view2;
        }
    }

    public final boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                // Pages are keyed by their own root view, so an identity check is enough; the cast
                // assumes the item layout's root is a LinearLayout, as destroyItem does.
                return view == (LinearLayout) object;
            default:
                return view == (LinearLayout) object;
        }
    }
}
