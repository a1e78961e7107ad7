/*
 * Holds the views of one of two private-data screen layouts, so callers reach them through fields
 * instead of repeated lookups. Each constructor takes views that were already found and stores
 * them. Which fields hold which kind of view depends on the constructor, so code that reads list
 * or divider must check variant first. getRoot hands the outer LinearLayout to the ViewBinding
 * machinery in either case.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;

// View binding shared by two layouts; variant tells which constructor filled it.
public final class ActivityShowPrivateDataBinding implements ViewBinding {

    /**
     * 0 comes from the constructor taking a CustomeScrollRecyclerView and 1 from the one taking a
     * plain RecyclerView; no other value is ever set.
     */
    public final int variant;
    public final LinearLayout bottomBar;
    public final LinearLayout container;
    /**
     * Typed as View because it holds an ImageView under variant 0 but the RecyclerView under
     * variant 1.
     */
    public final View divider;
    public final ImageView fifthImage;
    public final ImageView firstImage;
    public final FrameLayout frame;
    public final ImageView fourthImage;
    /**
     * Typed as ViewGroup because it holds the CustomeScrollRecyclerView under variant 0 but a
     * LinearLayout under variant 1, so casting it to a recycler view is only valid when variant is
     * 0.
     */
    public final ViewGroup list;
    public final FrameLayout overlay;
    public final ProgressBar progress;
    public final LinearLayout root;
    public final ImageView secondImage;
    public final TextView subtitleText;
    public final ImageView thirdImage;
    public final LinearLayout toolbar;
    public final TextView titleText;

    public ActivityShowPrivateDataBinding(LinearLayout linearLayout, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout2, ProgressBar progressBar, CustomeScrollRecyclerView recyclerView, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout3, LinearLayout linearLayout4, FrameLayout frameLayout2, TextView textView, TextView textView2) {
        this.variant = 0;
        this.root = linearLayout;
        this.firstImage = imageView;
        this.frame = frameLayout;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.container = linearLayout2;
        this.progress = progressBar;
        this.list = recyclerView;
        this.fifthImage = imageView5;
        this.divider = imageView6;
        this.bottomBar = linearLayout3;
        this.toolbar = linearLayout4;
        this.overlay = frameLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * The parameter order differs from the first constructor: container comes second here, the
     * RecyclerView lands in divider, and the fifth LinearLayout lands in list.
     */
    public ActivityShowPrivateDataBinding(LinearLayout linearLayout, LinearLayout linearLayout2, ImageView imageView, FrameLayout frameLayout, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout3, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageView5, LinearLayout linearLayout4, LinearLayout linearLayout5, FrameLayout frameLayout2, TextView textView, TextView textView2) {
        this.variant = 1;
        this.root = linearLayout;
        this.container = linearLayout2;
        this.firstImage = imageView;
        this.frame = frameLayout;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.bottomBar = linearLayout3;
        this.progress = progressBar;
        this.divider = recyclerView;
        this.fifthImage = imageView5;
        this.toolbar = linearLayout4;
        this.list = linearLayout5;
        this.overlay = frameLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Both branches return root, so the result does not depend on variant.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
