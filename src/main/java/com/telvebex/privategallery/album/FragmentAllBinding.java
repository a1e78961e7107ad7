/*
 * Holds the views of one inflated layout: a root RelativeLayout with a container, a progress bar,
 * a fast-scroll recycler view and a view-type icon. A variant number is stored alongside, but
 * getRoot returns the same root view for every variant.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;

public final class FragmentAllBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout containerLayout;
    public final ProgressBar progressBar;
    public final CustomeScrollRecyclerView recyclerView;
    public final RelativeLayout root;
    public final ImageView viewType;

    /**
     * The views arrive already found; the constructor only stores references and does no lookup or
     * null check.
     */
    public FragmentAllBinding(RelativeLayout rootView2, LinearLayout containerLayout2, ProgressBar progressBar2, CustomeScrollRecyclerView recyclerView2, ImageView viewType2, int variant2) {
        this.variant = variant2;
        this.root = rootView2;
        this.containerLayout = containerLayout2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.viewType = viewType2;
    }

    @Override
    public final View getRoot() {
        // Variant 0, 1 and any other value all resolve to root, so the variant never changes what
        // getRoot returns.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
