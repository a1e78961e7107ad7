package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding shared by three small two-choice dialogs; variant records which one was inflated:
 * 0 the move/delete confirmation sheet (dailoge_delete), 1 the "open settings" dialog shown after
 * storage access was denied for good, 2 the sheet asking for access to the SD card.
 * Each has a view that closes it and a view that carries out its action.
 */
public final class ActionDialogBinding implements ViewBinding {
    /**
     * Which inflate method built this binding: 0, 1 or 2. closeButton and actionButton differ in
     * view type between variants, so cast them only after checking this.
     */
    public final int variant;
    /**
     * RelativeLayout for variants 0 and 1, LinearLayout for variant 2.
     */
    @NonNull
    public final ViewGroup root;
    /**
     * Variant 0: the close icon. Variant 1: the close icon. Variant 2: the cancel text.
     */
    public final View closeButton;
    /**
     * Variant 0: the move/delete text (btn_delete). Variant 1: the open-settings button.
     * Variant 2: the allow text that opens the folder picker.
     */
    public final View actionButton;

    public ActionDialogBinding(ViewGroup root, View closeButton, View actionButton, int variant) {
        this.variant = variant;
        this.root = root;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /**
     * Inflates the confirmation sheet. Its title (tv_1), message (tv_2) and action text
     * (btn_delete) are set by the caller for a move to the recycle bin or a permanent delete.
     */
    @NonNull
    public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the dialog that takes this root decides its layout params.
        View view = inflater.inflate(R.layout.dailoge_delete, null, false);
        ImageView close = (ImageView) require(view, R.id.close);
        TextView delete = (TextView) require(view, R.id.btn_delete);
        // tv_1 and tv_2 are only checked for presence and are not kept; the caller looks them up
        // on the root.
        require(view, R.id.tv_1);
        require(view, R.id.tv_2);
        // The cast fails with ClassCastException if the root of dailoge_delete stops being a
        // RelativeLayout.
        return new ActionDialogBinding((RelativeLayout) view, close, delete, 0);
    }

    /**
     * Inflates the dialog that sends the user to the app's system settings page.
     */
    @NonNull
    public static ActionDialogBinding inflateSettingsDialog(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_permission_setting, null, false);
        ImageView close = (ImageView) require(view, R.id.imgClose);
        LinearLayout openSettings = (LinearLayout) require(view, R.id.txtAllow);
        require(view, R.id.txt_desc);
        return new ActionDialogBinding((RelativeLayout) view, close, openSettings, 1);
    }

    /**
     * Inflates the bottom sheet that asks for a tree grant on the removable SD card.
     */
    @NonNull
    public static ActionDialogBinding inflateSdCardSheet(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_sdcard_access, null, false);
        TextView cancel = (TextView) require(view, R.id.txt_sd_cancel);
        TextView allow = (TextView) require(view, R.id.txt_sd_allow);
        return new ActionDialogBinding((LinearLayout) view, cancel, allow, 2);
    }

    /**
     * A required view that is missing fails right away at inflate, with the resource name in the
     * message, not later on first use.
     */
    private static View require(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
