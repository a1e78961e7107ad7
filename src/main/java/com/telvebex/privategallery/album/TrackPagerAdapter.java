/*
 * Supplies fragments and tab titles to a pager through FragmentPagerAdapter. Both constructors
 * store the application context, the page source and a list of tab type codes. The page count and
 * the pages come from the source, and each title comes from the code at the same position in that
 * list.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Kind 0 pages a SparseArray of fragments and kind 1 a single TrackSelectionFragment page; the
 * constructor used fixes the kind.
 */
public final class TrackPagerAdapter extends FragmentPagerAdapter {
    public final Context appContext;
    /**
     * Entries are boxed ints: 1 for audio, 2 for quality, 3 for subtitles. The list must cover
     * every position that is asked for.
     */
    public final ArrayList tabTypes;
    public final Object source;
    public final int kind;

    public TrackPagerAdapter(FragmentManager fragmentManager, Context context, SparseArray source, ArrayList arrayList) {
        super(fragmentManager);
        this.kind = 0;
        // Stores the application context rather than the context passed in, so the adapter holds
        // no reference to the latter.
        this.appContext = context.getApplicationContext();
        this.source = source;
        this.tabTypes = arrayList;
    }

    public TrackPagerAdapter(FragmentManager fragmentManager, Context context, TrackSelectionFragment source, ArrayList arrayList) {
        super(fragmentManager);
        this.kind = 1;
        this.appContext = context.getApplicationContext();
        this.source = source;
        this.tabTypes = arrayList;
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                // SparseArray.size counts stored entries, not the largest key, so keys 2 and 7
                // give two pages.
                return ((SparseArray)source).size();
            default:
                return 1;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (kind) {
            case 0:
                // valueAt takes an index into the stored entries, not a key. With keys 2 and 7,
                // position 1 returns the fragment under key 7.
                return (Fragment) ((SparseArray)source).valueAt(position);
            default:
                // Every position yields the same fragment, and getCount keeps positions at 0.
                return (TrackSelectionFragment)source;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        CharSequence charSequence = "";
        int i2;
        Context context;
        switch (kind) {
            case 0:
                // A null entry throws NullPointerException on unboxing.
                i2 = (Integer) this.tabTypes.get(position);
                if (i2 == 1) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.exo_track_selection_title_audio);
                } else if (i2 == 2) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.quality);
                } else if (i2 == 3) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.subtitles);
                } else {
                    // Kind 0 accepts only codes 1 to 3; any other code, such as 4, throws.
                    throw new IllegalArgumentException();
                }
            default:
                i2 = (Integer) this.tabTypes.get(position);
                if (i2 == 1) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.exo_track_selection_title_audio);
                } else if (i2 == 2) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.quality);
                } else if (i2 == 3) {
                    context = this.appContext;
                    return context.getResources().getString(R.string.subtitles);
                } else {
                    // Kind 1 tolerates unknown codes and shows an empty title.
                    return charSequence;
                }
        }
    }
}
