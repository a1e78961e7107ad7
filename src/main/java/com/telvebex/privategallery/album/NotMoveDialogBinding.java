/*
 * View binding for two dialog layouts that share the same three child views. Each static factory
 * inflates its layout and confirms that the close image, the allow row and the description text
 * all exist. It then keeps only the root and the allow row, and the variant records which layout
 * was used. A missing child raises a NullPointerException naming its resource.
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

public final class NotMoveDialogBinding implements ViewBinding {
    public final LinearLayout allowButton;
    public final RelativeLayout rootView;
    /**
     * 0 for the permission layout, 1 for the open-with layout.
     */
    public final int variant;

    public NotMoveDialogBinding(RelativeLayout rootView2, LinearLayout allowButton2, int variant2) {
        this.variant = variant2;
        this.rootView = rootView2;
        this.allowButton = allowButton2;
    }

    public static NotMoveDialogBinding inflatePermissionDialog(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the view comes back detached, so its root
        // layout attributes are not applied until it is added somewhere.
        View inflate = layoutInflater.inflate(R.layout.dialog_permission, (ViewGroup) null, false);
        // i always holds the ID being checked, so the thrown message names the first child that is
        // absent.
        int i = R.id.imgClose;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose)) != null) {
            i = R.id.txtAllow;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.txtAllow);
            if (linearLayout != null) {
                i = R.id.txt_desc;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_desc)) != null) {
                    // The layout's root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    return new NotMoveDialogBinding((RelativeLayout) inflate, linearLayout, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static NotMoveDialogBinding inflateOpenWithDialog(LayoutInflater layoutInflater) {
        // Runs the same three checks as inflatePermissionDialog, on a different layout and with
        // variant 1.
        View inflate = layoutInflater.inflate(R.layout.openwith_allowdialog, (ViewGroup) null, false);
        int i = R.id.imgClose;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imgClose)) != null) {
            i = R.id.txtAllow;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.txtAllow);
            if (linearLayout != null) {
                i = R.id.txt_desc;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_desc)) != null) {
                    return new NotMoveDialogBinding((RelativeLayout) inflate, linearLayout, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so the variant does not change the result.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
