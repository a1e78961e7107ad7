/*
 * Holds direct references to the views of an album list screen: the header icons, a search field,
 * an empty-state layout, a content layout and the RecyclerView, all built by the caller and handed
 * in once through the constructor.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AlbumLayoutBinding implements ViewBinding {
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final ImageView moreIcon;
    public final RelativeLayout rootView;
    public final LinearLayout emptyLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView albumList;
    public final EditText searchInput;

    public AlbumLayoutBinding(RelativeLayout rootView, ImageView backIcon, ImageView searchIcon, ImageView moreIcon, LinearLayout emptyLayout, RelativeLayout contentLayout, RecyclerView albumList, EditText searchInput) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.moreIcon = moreIcon;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.albumList = albumList;
        this.searchInput = searchInput;
    }

    /**
     * ViewBinding requires getRoot; it returns the rootView passed to the constructor, the
     * layout's top container.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
