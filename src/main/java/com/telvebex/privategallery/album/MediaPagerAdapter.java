/*
 * Supplies the pages of a ViewPager from one list, choosing a viewer fragment for each item by its
 * file extension. The type given at construction decides how items are read: type 0 casts them to
 * LatestStatusModel and uses getFilePath(), while any other type casts them to MediaItem3 and uses
 * its third field. Video paths go to a video-playing fragment under the "video_path" argument, and
 * every other path goes to an image fragment under "image_path". getItemPosition always returns
 * POSITION_NONE, so every page is rebuilt when notifyDataSetChanged is called.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.util.ArrayList;

public final class MediaPagerAdapter extends FragmentPagerAdapter {
    public final int type;
    /**
     * Holds LatestStatusModel elements when type is 0 and MediaItem3 elements otherwise; a
     * mismatch throws ClassCastException when the page is built or its id is asked for.
     */
    public final ArrayList items;

    public MediaPagerAdapter(ArrayList arrayList, FragmentManager fragmentManager, int type) {
        super(fragmentManager);
        this.type = type;
        this.items = arrayList;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        switch (this.type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int i) {
        switch (this.type) {
            case 0:
                LatestStatusModel latestStatusModel = (LatestStatusModel) items.get(i);
                // The extension match is case-sensitive and only .MOV and .mov are listed in both
                // cases, so for example "clip.MP4" fails every test and opens in
                // PreviewImageFragment.
                if (latestStatusModel.getFilePath().endsWith(".MOV") || latestStatusModel.getFilePath().endsWith(".mp4") || latestStatusModel.getFilePath().endsWith(".mkv") || latestStatusModel.getFilePath().endsWith(".mov") || latestStatusModel.getFilePath().endsWith(".avi") || latestStatusModel.getFilePath().endsWith(".wmv")) {
                    String filePath = latestStatusModel.getFilePath();
                    // PrivateAudioFragment reads "video_path" in its onCreate and plays that path
                    // in a VideoView, so this key must match.
                    PrivateAudioFragment privateAudioFragment = new PrivateAudioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", filePath);
                    privateAudioFragment.setArguments(bundle);
                    return privateAudioFragment;
                }
                String filePath2 = latestStatusModel.getFilePath();
                PreviewImageFragment previewImageFragment = new PreviewImageFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("image_path", filePath2);
                previewImageFragment.setArguments(bundle2);
                return previewImageFragment;
            default:
                String str = ((MediaItem3) items.get(i)).third;
                if (str.endsWith(".MOV") || str.endsWith(".mp4") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".avi") || str.endsWith(".wmv")) {
                    PrivateVideoFragment privateVideoFragment = new PrivateVideoFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("video_path", str);
                    privateVideoFragment.setArguments(bundle3);
                    return privateVideoFragment;
                }
                ImageFragment imageFragment = new ImageFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putString("image_path", str);
                imageFragment.setArguments(bundle4);
                return imageFragment;
        }
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final long getItemId(int i) {
        switch (this.type) {
            case 0:
                // FragmentPagerAdapter builds fragment tags from this id, so two items with equal
                // hashCode values would share a tag and reuse one fragment.
                return ((LatestStatusModel) items.get(i)).hashCode();
            default:
                return ((MediaItem3) items.get(i)).hashCode();
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getItemPosition(Object obj) {
        switch (this.type) {
            case 0:
                // -2 is PagerAdapter.POSITION_NONE, which makes the pager treat every existing
                // page as removed and recreate it after a data change.
                return -2;
            default:
                return -2;
        }
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        switch (this.type) {
            case 0:
                return "Page " + (i + 1);
            default:
                return "Page " + (i + 1);
        }
    }
}
