package com.telvebex.privategallery.album;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;

import java.util.ArrayList;

/**
 * Pager of the recycle bin preview: one zoomable PhotoView page per MediaItem3 (first = name,
 * second = content uri, third = file path). Tapping a page toggles the bars (BackClickListener 9).
 */
public final class MediaPagerAdapter2 extends PagerAdapter {
    public final TrashPreviewActivity activity;
    public final Context context;
    /**
     * Every entry must be a MediaItem3. The raw list is only checked by the cast in
     * instantiateItem.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;

    public MediaPagerAdapter2(TrashPreviewActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    /**
     * POSITION_NONE makes the pager rebuild its pages after notifyDataSetChanged, so a restored or
     * deleted item does not leave a stale page behind.
     */
    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = this.inflater.inflate(R.layout.item, container, false);
        // A tag such as "position:3" lets the page be found by tag. It is fixed at inflation and
        // is not updated when items shift.
        view.setTag("position:" + position);
        MediaItem3 item = (MediaItem3) this.items.get(position);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
        ImageView playIcon = (ImageView) view.findViewById(R.id.img_play_pause);
        // Same source as the trash grid: the content uri from API 30 on, the file path below.
        Object source = Build.VERSION.SDK_INT >= 30 ? item.second : item.third;
        Glide.with(this.context).load(source).into(photoView);
        // Trashed videos are only previewed, so the play icon just marks them as videos.
        playIcon.setVisibility(isVideo(item.third) ? View.VISIBLE : View.GONE);
        photoView.setOnClickListener(new BackClickListener(this, 9));
        // The page must be in the container before it is returned. The pager then matches it to
        // its key through isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // object is the View that instantiateItem returned, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is enough.
        return view == object;
    }

    /**
     * Same case-sensitive suffix list as TrashAdapter.
     */
    public static boolean isVideo(String path) {
        // For example, "a.MOV" and "a.mov" match but "a.MP4" does not. A null path gives false.
        return path != null && (path.endsWith(".MOV") || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".mov") || path.endsWith(".avi") || path.endsWith(".wmv"));
    }
}
