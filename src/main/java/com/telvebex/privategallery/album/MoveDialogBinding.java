/*
 * Binds either of two dialog layouts into one class. inflateWallpaperDialog builds the wallpaper
 * dialog, which has a RelativeLayout root, and inflateColumnDialog builds the column dialog, which
 * has a LinearLayout root. Each factory inflates without a parent, then looks up its required
 * children one at a time, keeping the id under check in i so the exception names the first missing
 * view. The constructor is picked by the root's type, and it records the layout in id, which
 * getRoot reads to choose the field holding the root. The same field can hold different roles in
 * the two layouts.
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

public final class MoveDialogBinding implements ViewBinding {
    // 0: wallpaper dialog with a RelativeLayout root, 1: column dialog with a LinearLayout root
    public final int id;
    /**
     * Root of the column dialog, but the ll_both row in the wallpaper dialog.
     */
    public final LinearLayout layoutRoot;
    /**
     * The close image in both layouts: img_close in the wallpaper dialog, imgClose in the column
     * dialog.
     */
    public final ImageView optionImage1;
    /**
     * optionImage2 to optionImage4 hold iv_both, iv_home and iv_lock_screen in the wallpaper
     * dialog, or iv_2_columns, iv_3_columns and iv_4_columns in the column dialog.
     */
    public final ImageView optionImage2;
    public final ImageView optionImage3;
    public final ImageView optionImage4;
    /**
     * optionLayout1 and optionLayout2 hold ll_home and ll_lock in the wallpaper dialog, or
     * ll_2_columns and ll_3_columns in the column dialog.
     */
    public final LinearLayout optionLayout1;
    public final LinearLayout optionLayout2;
    /**
     * Declared as ViewGroup so it can hold either the wallpaper dialog's RelativeLayout root or
     * the column dialog's ll_4_columns LinearLayout.
     */
    public final ViewGroup optionContainer;
    /**
     * Bound to txtOk in both layouts.
     */
    public final TextView okText;

    /**
     * Column-dialog constructor. Its LinearLayout first parameter is the root, and its last
     * LinearLayout goes to optionContainer.
     */
    public MoveDialogBinding(
            LinearLayout layoutRoot,
            ImageView optionImage1,
            ImageView optionImage2,
            ImageView optionImage3,
            ImageView optionImage4,
            LinearLayout optionLayout1,
            LinearLayout optionLayout2,
            LinearLayout optionContainer,
            TextView okText) {
        this.id = 1;
        this.layoutRoot = layoutRoot;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionContainer = optionContainer;
        this.okText = okText;
    }

    /**
     * Wallpaper-dialog constructor, chosen over the other by its RelativeLayout first parameter.
     * It stores that root in optionContainer and the first LinearLayout, ll_both, in layoutRoot.
     */
    public MoveDialogBinding(
            RelativeLayout optionContainer,
            ImageView optionImage1,
            ImageView optionImage2,
            ImageView optionImage3,
            ImageView optionImage4,
            LinearLayout layoutRoot,
            LinearLayout optionLayout1,
            LinearLayout optionLayout2,
            TextView okText) {
        this.id = 0;
        this.optionContainer = optionContainer;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.optionImage3 = optionImage3;
        this.optionImage4 = optionImage4;
        this.layoutRoot = layoutRoot;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.okText = okText;
    }

    public static MoveDialogBinding inflateWallpaperDialog(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned view is the layout's own root.
        View rootView = inflater.inflate(R.layout.dialog_set_wallpaper, null, false);
        // i is reassigned before each lookup, so at the throw below it holds the id of the view
        // that came back null.
        int i = R.id.img_close;
        ImageView imgClose = ViewBindings.findChildViewById(rootView, i);

        // Each lookup runs only if the previous one found its view. If both iv_home and ll_lock
        // are absent, the exception names iv_home, because it is checked first.
        if (imgClose != null) {
            i = R.id.iv_both;
            ImageView ivBoth = ViewBindings.findChildViewById(rootView, i);

            if (ivBoth != null) {
                i = R.id.iv_home;
                ImageView ivHome = ViewBindings.findChildViewById(rootView, i);

                if (ivHome != null) {
                    i = R.id.iv_lock_screen;
                    ImageView ivLockScreen = ViewBindings.findChildViewById(rootView, i);

                    if (ivLockScreen != null) {
                        i = R.id.ll_both;
                        LinearLayout llBoth = ViewBindings.findChildViewById(rootView, i);

                        if (llBoth != null) {
                            i = R.id.ll_home;
                            LinearLayout llHome = ViewBindings.findChildViewById(rootView, i);

                            if (llHome != null) {
                                i = R.id.ll_lock;
                                LinearLayout llLock = ViewBindings.findChildViewById(rootView, i);

                                if (llLock != null) {
                                    i = R.id.txtOk;
                                    TextView okText = ViewBindings.findChildViewById(rootView, i);

                                    if (okText != null) {
                                        // The title is required as well: if txt_title is absent,
                                        // binding fails and the exception names it.
                                        i = R.id.txt_title;
                                        TextView title = ViewBindings.findChildViewById(rootView, i);

                                        if (title != null) {
                                            // Fails with ClassCastException if the layout's root
                                            // is not a RelativeLayout.
                                            return new MoveDialogBinding(
                                                    (RelativeLayout) rootView,
                                                    imgClose,
                                                    ivBoth,
                                                    ivHome,
                                                    ivLockScreen,
                                                    llBoth,
                                                    llHome,
                                                    llLock,
                                                    okText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName expands the int in i into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Same pattern as the wallpaper factory, but with eight required children, ending with txtOk.
     */
    public static MoveDialogBinding inflateColumnDialog(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialoge_set_column, null, false);
        // Here the close id is imgClose, not img_close as in the wallpaper layout.
        int i = R.id.imgClose;
        ImageView imgClose = ViewBindings.findChildViewById(rootView, i);

        if (imgClose != null) {
            i = R.id.iv_2_columns;
            ImageView imgColumn2 = ViewBindings.findChildViewById(rootView, i);

            if (imgColumn2 != null) {
                i = R.id.iv_3_columns;
                ImageView imgColumn3 = ViewBindings.findChildViewById(rootView, i);

                if (imgColumn3 != null) {
                    i = R.id.iv_4_columns;
                    ImageView imgColumn4 = ViewBindings.findChildViewById(rootView, i);

                    if (imgColumn4 != null) {
                        i = R.id.ll_2_columns;
                        LinearLayout layoutColumn2 = ViewBindings.findChildViewById(rootView, i);

                        if (layoutColumn2 != null) {
                            i = R.id.ll_3_columns;
                            LinearLayout layoutColumn3 = ViewBindings.findChildViewById(rootView, i);

                            if (layoutColumn3 != null) {
                                i = R.id.ll_4_columns;
                                LinearLayout layoutColumn4 = ViewBindings.findChildViewById(rootView, i);

                                if (layoutColumn4 != null) {
                                    i = R.id.txtOk;
                                    TextView okText = ViewBindings.findChildViewById(rootView, i);

                                    if (okText != null) {
                                        // Casting the root to LinearLayout selects the column
                                        // constructor at compile time, which sets id to 1.
                                        return new MoveDialogBinding(
                                                (LinearLayout) rootView,
                                                imgClose,
                                                imgColumn2,
                                                imgColumn3,
                                                imgColumn4,
                                                layoutColumn2,
                                                layoutColumn3,
                                                layoutColumn4,
                                                okText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // A binding from inflateWallpaperDialog has id 0 and returns its RelativeLayout root. One
        // from inflateColumnDialog has id 1 and, like any nonzero id, falls to the default and
        // returns layoutRoot.
        switch(this.id) {
            case 0:
                return (RelativeLayout) this.optionContainer;
            default:
                return this.layoutRoot;
        }
    }
}
