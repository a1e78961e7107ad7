/*
 * Holds typed views for an item-info dialog and for two other screens that share its field set.
 * inflate builds only the dialog form (variant 2), looking up nine child views in turn and failing
 * on the first one that is absent. The constructors scatter different widget types across the same
 * fields, so code reading a field must know the variant. getRoot chooses between sizely and
 * rootView by variant.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;

// Shared binding for three layouts; variant selects which view is the root.
public final class StatusShowBinding implements ViewBinding {
    /**
     * 0, 1 or 2, set by the constructor; it decides which field getRoot returns.
     */
    public final int variant;
    public final LinearLayout rootView;
    public final ImageView close;
    public final View resolutionly;
    /**
     * The RelativeLayout root in variants 0 and 1, but an inner LinearLayout in variant 2, where
     * casting it to RelativeLayout would fail.
     */
    public final ViewGroup sizely;
    public final TextView tvLastModify;
    public final View tvName;
    public final View tvPath;
    /**
     * Declared as View because it holds a PhotoView in variant 0, an ImageView in variant 1 and a
     * TextView in variant 2.
     */
    public final View tvResolution;
    public final View tvSize;
    public final View txtOk;

    /**
     * Variant 2, the only form inflate creates; here the first LinearLayout argument is the root.
     */
    public StatusShowBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.variant = 2;
        this.rootView = linearLayout;
        this.close = imageView;
        this.resolutionly = linearLayout2;
        this.sizely = linearLayout3;
        this.tvLastModify = textView;
        this.tvName = textView2;
        this.tvPath = textView3;
        this.tvResolution = textView4;
        this.tvSize = textView5;
        this.txtOk = textView6;
    }

    public StatusShowBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, PhotoView photoView, RelativeLayout relativeLayout2, TextView textView, TextView textView2, View view, View view2) {
        this.variant = 0;
        this.sizely = relativeLayout;
        this.close = imageView;
        this.rootView = linearLayout;
        this.resolutionly = linearLayout2;
        this.tvResolution = photoView;
        this.tvPath = relativeLayout2;
        this.tvLastModify = textView;
        this.tvName = textView2;
        this.tvSize = view;
        this.txtOk = view2;
    }

    /**
     * Variant 1 sets every field; the PullBackFrame lands in tvName and the ViewPagerFixed in
     * txtOk.
     */
    public StatusShowBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, PullBackFrame pullBackFrame, RelativeLayout relativeLayout2, TextView textView, ViewPagerFixed viewPagerFixed, View view) {
        this.variant = 1;
        this.sizely = relativeLayout;
        this.close = imageView;
        this.resolutionly = imageView2;
        this.tvResolution = imageView3;
        this.rootView = linearLayout;
        this.tvName = pullBackFrame;
        this.tvPath = relativeLayout2;
        this.tvLastModify = textView;
        this.txtOk = viewPagerFixed;
        this.tvSize = view;
    }

    public static StatusShowBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialoge_show_info, (ViewGroup) null, false);
        // i always holds the ID currently being looked up, so a failed check drops straight
        // through to the throw with that ID; a missing tv_path leaves i at R.id.tv_path.
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.close);
        if (imageView != null) {
            i = R.id.resolutionly;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.resolutionly);
            if (linearLayout != null) {
                i = R.id.sizely;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.sizely);
                if (linearLayout2 != null) {
                    i = R.id.tv_last_modify;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_last_modify);
                    if (textView != null) {
                        i = R.id.tv_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_name);
                        if (textView2 != null) {
                            i = R.id.tv_path;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_path);
                            if (textView3 != null) {
                                i = R.id.tv_resolution;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_resolution);
                                if (textView4 != null) {
                                    i = R.id.tv_size;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_size);
                                    if (textView5 != null) {
                                        i = R.id.txtOk;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtOk);
                                        if (textView6 != null) {
                                            // Casting the inflated view to LinearLayout assumes
                                            // the layout's root is one; otherwise this throws
                                            // ClassCastException.
                                            return new StatusShowBinding((LinearLayout) inflate, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, because a complete lookup returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Only variants 0 and 1 cast sizely to RelativeLayout, matching what their constructors
        // stored; variant 2 returns the LinearLayout rootView.
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.sizely;
            case 1:
                return (RelativeLayout) this.sizely;
            default:
                return this.rootView;
        }
    }
}
