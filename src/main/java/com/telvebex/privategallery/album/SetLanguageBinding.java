/*
 * Holds typed references to the views of a language-picker screen and two other layouts, and
 * inflate builds only the picker form. The three constructors differ only in parameter types and
 * each writes into the same seven view fields. A field's meaning therefore depends on variant, and
 * getRoot uses variant to pick the root.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

// Shared binding for three layouts; variant selects which view is the root.
public final class SetLanguageBinding implements ViewBinding {
    /**
     * 0, 1 or 2, fixed by whichever constructor ran.
     */
    public final int variant;
    public final LinearLayout rootView;
    /**
     * Root in variant 2 (a RelativeLayout); an inner FrameLayout in variants 0 and 1.
     */
    public final ViewGroup contentFrame;
    public final ImageView language;
    /**
     * Declared as View because variants store different widget types here, such as EditText in
     * variant 2 and TextView in variant 1.
     */
    public final View languageFlag;
    public final View languageFlagImage;
    public final View languageList;
    public final View viewFlag;

    /**
     * Variant 2: the LinearLayout argument goes to rootView but is not the root; contentFrame is.
     */
    public SetLanguageBinding(RelativeLayout relativeLayout, ImageView imageView, EditText editText, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2) {
        this.variant = 2;
        this.contentFrame = relativeLayout;
        this.language = imageView;
        this.languageFlag = editText;
        this.viewFlag = textView;
        this.rootView = linearLayout;
        this.languageFlagImage = linearLayout2;
        this.languageList = textView2;
    }

    public SetLanguageBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, ViewPager viewPager) {
        this.variant = 1;
        this.rootView = linearLayout;
        this.contentFrame = frameLayout;
        this.language = imageView;
        this.languageFlagImage = imageView2;
        this.languageFlag = textView;
        this.viewFlag = textView2;
        this.languageList = viewPager;
    }

    public SetLanguageBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayout2, ImageView imageView2, RecyclerView recyclerView, FrameLayout frameLayout3) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.contentFrame = frameLayout;
        this.language = imageView;
        this.languageFlag = frameLayout2;
        this.languageFlagImage = imageView2;
        this.languageList = recyclerView;
        this.viewFlag = frameLayout3;
    }

    /**
     * Variant 0 on activity_set_language: language = back button, languageFlagImage = done button,
     * languageList = the list; contentFrame, languageFlag and viewFlag are the big-ad, small-ad and
     * list frames.
     */
    public static SetLanguageBinding inflate(android.view.LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_set_language, (ViewGroup) null, false);
        // Order matches the variant 0 constructor's FrameLayout, ImageView, FrameLayout,
        // ImageView, RecyclerView, FrameLayout parameters after the root, so reordering breaks the
        // casts on the return line.
        int[] ids = {R.id.big_native_frame, R.id.backButton, R.id.framelayout_small_native, R.id.doneButton, R.id.languageList, R.id.language_frame};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = androidx.viewbinding.ViewBindings.findChildViewById(inflate, ids[i]);
            // The loop stops at the first missing ID, so the message names only that one; if
            // doneButton is absent, languageList and language_frame are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(ids[i])));
            }
        }
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        return new SetLanguageBinding((LinearLayout) inflate, (FrameLayout) views[0], (ImageView) views[1], (FrameLayout) views[2], (ImageView) views[3], (RecyclerView) views[4], (FrameLayout) views[5]);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Any value other than 0 or 1, in practice 2, falls to contentFrame cast to
        // RelativeLayout.
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return (RelativeLayout) this.contentFrame;
        }
    }
}
