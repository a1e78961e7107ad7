/*
 * Lazily produces values for a CallViewActivity, with the work picked by the mode fixed at
 * construction. Mode 0 inflates R.layout.activity_detail without a parent and looks up each
 * required child by ID in a fixed order. It then wraps the root and the views it found in a
 * CallViewBinding, or throws naming the first missing ID. Modes 1 to 3, and any other value, each
 * return one string extra from the activity's intent. Nothing is cached, so every invoke repeats
 * the inflation or the intent read.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import kotlin.jvm.internal.Lambda;

/**
 * Implements the project's Supplier so invoke takes no arguments; the result is typed Object, so
 * callers cast it to CallViewBinding or String according to the mode they constructed it with.
 */
public final class BindingInitializer extends Lambda implements Supplier {
    /**
     * Chooses the branch in invoke: 0 builds the view binding, 1 reads callType, 2 duration, 3
     * phoneNumber, and any other value reads time.
     */
    public final int mode;
    /**
     * Read only when invoke runs, so the extras come from whatever intent getIntent returns at
     * that moment, not at construction.
     */
    public final CallViewActivity activity;

    public BindingInitializer(CallViewActivity callViewActivity, int i) {
        // Arity 0 tells Kotlin's function machinery that this lambda takes no parameters, matching
        // the argument-free invoke.
        super(0);
        this.mode = i;
        this.activity = callViewActivity;
    }

    // mode 0 inflates the call view layout; the other modes read one intent extra each
    @Override // com.telvebex.privategallery.album.Supplier
    public final Object invoke() {
        String stringExtra;
        int i = this.mode;
        CallViewActivity callViewActivity = this.activity;
        switch (i) {
            case 0:
                // With a null parent and attachToRoot false, the layout's own root is returned
                // unattached; the root tag's layout params are not applied because there is no
                // parent to generate them.
                View inflate = callViewActivity.getLayoutInflater().inflate(R.layout.activity_detail, (ViewGroup) null, false);
                // i2 always holds the ID of the lookup about to happen, so when a lookup returns
                // null the exception below can name exactly that view.
                int i2 = R.id.cardId;
                // findChildViewById searches the inflated root's children and their subtrees, not
                // the root itself, and returns null when no match exists or the root is not a
                // ViewGroup.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.cardId);
                // The nesting follows lookup order, so the first missing view stops the chain; if
                // several views are missing, only the earliest one in this order appears in the
                // message.
                if (relativeLayout != null) {
                    i2 = R.id.clAdView;
                    // Each cast assumes the widget type declared in the layout; a view with the
                    // right ID but another class throws ClassCastException rather than the
                    // missing-view message.
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAdView);
                    if (constraintLayout != null) {
                        i2 = R.id.clMiddleView;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clMiddleView);
                        if (constraintLayout2 != null) {
                            i2 = R.id.clTopView;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clTopView);
                            if (constraintLayout3 != null) {
                                i2 = R.id.flBanner;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBanner);
                                if (frameLayout != null) {
                                    i2 = R.id.flBigNative;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flBigNative);
                                    if (frameLayout2 != null) {
                                        i2 = R.id.flSmallNativeBanner;
                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flSmallNativeBanner);
                                        if (frameLayout3 != null) {
                                            i2 = R.id.ivCall;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCall);
                                            if (imageView != null) {
                                                i2 = R.id.ivImage;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivImage);
                                                if (imageView2 != null) {
                                                    i2 = R.id.ivLogo;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLogo);
                                                    if (imageView3 != null) {
                                                        i2 = R.id.llBottom;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llBottom);
                                                        if (linearLayout != null) {
                                                            i2 = R.id.llTop;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llTop);
                                                            if (linearLayout2 != null) {
                                                                // The root is cast rather than looked up, so the
                                                                // layout's top element must be a ConstraintLayout or
                                                                // this line throws ClassCastException;
                                                                // findChildViewById could not find the root anyway.
                                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate;
                                                                i2 = R.id.phoneNumber;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.phoneNumber);
                                                                if (textView != null) {
                                                                    i2 = R.id.rlBanner;
                                                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlBanner);
                                                                    if (relativeLayout2 != null) {
                                                                        i2 = R.id.rlBigNative;
                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlBigNative);
                                                                        if (relativeLayout3 != null) {
                                                                            i2 = R.id.rlSmallNativeBanner;
                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlSmallNativeBanner);
                                                                            if (relativeLayout4 != null) {
                                                                                i2 = R.id.space;
                                                                                Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.space);
                                                                                if (space != null) {
                                                                                    i2 = R.id.tabLayout;
                                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                                                                                    if (tabLayout != null) {
                                                                                        i2 = R.id.textSpaceFrame;
                                                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.textSpaceFrame);
                                                                                        if (frameLayout4 != null) {
                                                                                            i2 = R.id.tvBannerText;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvBannerText);
                                                                                            if (textView2 != null) {
                                                                                                i2 = R.id.tvCallComingTime;
                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCallComingTime);
                                                                                                if (textView3 != null) {
                                                                                                    i2 = R.id.tvCallDuration;
                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCallDuration);
                                                                                                    if (textView4 != null) {
                                                                                                        i2 = R.id.tvCallType;
                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvCallType);
                                                                                                        if (textView5 != null) {
                                                                                                            i2 = R.id.tvNativeBannerText;
                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNativeBannerText);
                                                                                                            if (textView6 != null) {
                                                                                                                i2 = R.id.tvNativeText;
                                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvNativeText);
                                                                                                                if (textView7 != null) {
                                                                                                                    i2 = R.id.tvPrivateNumber;
                                                                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvPrivateNumber);
                                                                                                                    if (textView8 != null) {
                                                                                                                        i2 = R.id.view;
                                                                                                                        // Kept as a plain View, so any widget type carrying
                                                                                                                        // this ID passes the check.
                                                                                                                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                                                                        if (findChildViewById != null) {
                                                                                                                            i2 = R.id.vpTab;
                                                                                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vpTab);
                                                                                                                            if (viewPager2 != null) {
                                                                                                                                // Reached only when every lookup succeeded; the
                                                                                                                                // arguments follow the constructor's positional
                                                                                                                                // order, so swapping two of the same type, such as
                                                                                                                                // two TextViews, would still compile but bind the
                                                                                                                                // wrong views.
                                                                                                                                return new CallViewBinding(constraintLayout4, frameLayout, frameLayout2, frameLayout3, imageView, imageView3, textView, relativeLayout2, relativeLayout3, relativeLayout4, space, tabLayout, frameLayout4, textView2, textView3, textView4, textView5, textView6, textView7, findChildViewById, viewPager2);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached whenever any lookup returned null; getResourceName turns i2 into its
                // full package:type/entry name. For example, if tvCallType is absent, i2 equals
                // R.id.tvCallType when the null is seen, so the message names that entry and no
                // later lookup runs.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                // getStringExtra returns null when the extra is absent or stored as a non-String,
                // and that null is returned to the caller unchanged.
                stringExtra = callViewActivity.getIntent().getStringExtra("callType");
                return stringExtra;
            case 2:
                stringExtra = callViewActivity.getIntent().getStringExtra("duration");
                return stringExtra;
            case 3:
                stringExtra = callViewActivity.getIntent().getStringExtra("phoneNumber");
                return stringExtra;
            // Any mode other than 0 to 3 lands here, so an unexpected mode reads the time extra
            // instead of failing.
            default:
                stringExtra = callViewActivity.getIntent().getStringExtra("time");
                return stringExtra;
        }
    }
}
