package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvebex.privategallery.album.activity.CustomEditText;

/**
 * Binding shared by three small dialogs with a RelativeLayout root and three required children;
 * variant records which one was inflated: 0 private-access notice, 1 rename, 2 security question.
 */
public final class PrivateAccessDialogBinding implements ViewBinding {
    public final int variant;
    public final RelativeLayout root;
    /**
     * Variant 0: the title TextView. Variant 1: the name CustomEditText. Variant 2: the answer
     * EditText.
     */
    public final View primaryView;
    /**
     * Variants 0 and 1: the OK TextView. Variant 2: the done LinearLayout.
     */
    public final View confirmButton;
    /**
     * Variant 0: the message TextView. Variant 1: the close ImageView. Variant 2: the question
     * MaterialSpinner.
     */
    public final View secondaryView;

    /**
     * variant comes last here but is stored first.
     */
    public PrivateAccessDialogBinding(RelativeLayout root, View primaryView, View confirmButton, View secondaryView, int variant) {
        this.variant = variant;
        this.root = root;
        this.primaryView = primaryView;
        this.confirmButton = confirmButton;
        this.secondaryView = secondaryView;
    }

    /**
     * Inflates the notice shown when the user refuses a move into the private folder: a title, a
     * message and an OK button.
     */
    public static PrivateAccessDialogBinding inflate(LayoutInflater layoutInflater) {
        // The view is inflated detached, with no parent. The caller puts the root into its dialog.
        View view = layoutInflater.inflate(R.layout.dialog_not_move, null, false);
        // i always holds the id being looked up, so the exception names the first missing child.
        int i = R.id.txt_desc;
        TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.txt_desc);
        if (message != null) {
            i = R.id.txt_ok;
            TextView okButton = (TextView) ViewBindings.findChildViewById(view, R.id.txt_ok);
            if (okButton != null) {
                i = R.id.txt_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txt_title);
                if (title != null) {
                    // The root must be a RelativeLayout, or this cast throws. The lookups run
                    // message, OK, title, but the constructor takes title, OK, message.
                    return new PrivateAccessDialogBinding((RelativeLayout) view, title, okButton, message, 0);
                }
            }
        }
        // getResourceName gives the full name of the first missing id, in the form
        // package:id/entry, e.g. ending in id/txt_ok.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the rename dialog: a name field, a close icon and an OK button. The title is only
     * checked for presence.
     */
    public static PrivateAccessDialogBinding inflateRename(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_create_newalbum, null, false);
        int i = R.id.et_album;
        CustomEditText nameField = (CustomEditText) ViewBindings.findChildViewById(view, R.id.et_album);
        if (nameField != null) {
            i = R.id.img_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_close);
            if (closeIcon != null) {
                i = R.id.txt_ok;
                TextView okButton = (TextView) ViewBindings.findChildViewById(view, R.id.txt_ok);
                if (okButton != null) {
                    i = R.id.txt_title;
                    // The title is looked up only so a layout without it fails here. It is not
                    // kept.
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.txt_title)) != null) {
                        // The close icon is stored as secondaryView and the name field as
                        // primaryView.
                        return new PrivateAccessDialogBinding((RelativeLayout) view, nameField, okButton, closeIcon, 1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The RelativeLayout to put into the dialog.
        return this.root;
    }
}
