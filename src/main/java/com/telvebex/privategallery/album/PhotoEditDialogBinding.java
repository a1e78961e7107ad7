/*
 * Holds the views of a dialog layout rooted at a LinearLayout: a name input, seven icons, four
 * action rows and three text labels. The constructor only stores the given references, and getRoot
 * returns the root layout.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class PhotoEditDialogBinding implements ViewBinding {
    public final LinearLayout actionDelete;
    public final LinearLayout actionMove;
    public final LinearLayout actionRename;
    public final LinearLayout actionShare;
    public final ImageView iconCheck;
    public final ImageView iconDelete;
    public final ImageView iconFavorite;
    public final ImageView iconInfo;
    public final ImageView iconMove;
    public final ImageView iconRename;
    public final ImageView iconShare;
    public final EditText nameInput;
    public final LinearLayout rootLayout;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Callers must follow the parameter order, which differs from the field order. It runs root,
     * name input, then icons share, delete, rename, move, info, favorite, check, then rows share,
     * delete, rename, move, then title, subtitle and footer texts.
     */
    public PhotoEditDialogBinding(LinearLayout rootView, EditText nameInput2, ImageView iconShare2, ImageView iconDelete2, ImageView iconRename2, ImageView iconMove2, ImageView iconInfo2, ImageView iconFavorite2, ImageView iconCheck2, LinearLayout actionShare2, LinearLayout actionDelete2, LinearLayout actionRename2, LinearLayout actionMove2, TextView titleText2, TextView subtitleText2, TextView footerText2) {
        this.rootLayout = rootView;
        this.nameInput = nameInput2;
        this.iconShare = iconShare2;
        this.iconDelete = iconDelete2;
        this.iconMove = iconMove2;
        this.iconRename = iconRename2;
        this.iconInfo = iconInfo2;
        this.iconFavorite = iconFavorite2;
        this.iconCheck = iconCheck2;
        this.actionShare = actionShare2;
        this.actionDelete = actionDelete2;
        this.actionRename = actionRename2;
        this.actionMove = actionMove2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.footerText = footerText2;
    }

    @Override
    public final View getRoot() {
        // The root is the layout passed first to the constructor.
        return this.rootLayout;
    }
}
