/*
 * Holds the views of a ConstraintLayout-rooted layout. These are five panels, an input field,
 * three number pickers for hours, minutes and seconds, a preview image, a progress bar and a
 * recycler list. The constructor only stores the references, and getRoot returns the root layout.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ReminderBinding implements ViewBinding {
    public final ConstraintLayout fifthPanel;
    public final ConstraintLayout fourthPanel;
    public final EditText inputField;
    public final ConstraintLayout firstPanel;
    public final ProgressBar loadingBar;
    public final RecyclerView itemList;
    public final NumberPicker pickerHours;
    public final NumberPicker pickerMinutes;
    public final NumberPicker pickerSeconds;
    public final ImageView previewImage;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondPanel;
    public final ConstraintLayout thirdPanel;

    /**
     * The parameters interleave the pickers with other views: five panels, then hours picker,
     * input field, minutes picker, preview image, seconds picker, progress bar and list. Callers
     * must pass views in exactly this order.
     */
    public ReminderBinding(ConstraintLayout rootView, ConstraintLayout firstPanel2, ConstraintLayout secondPanel2, ConstraintLayout thirdPanel2, ConstraintLayout fourthPanel2, ConstraintLayout fifthPanel2, NumberPicker pickerHours2, EditText inputField2, NumberPicker pickerMinutes2, ImageView previewImage2, NumberPicker pickerSeconds2, ProgressBar loadingBar2, RecyclerView itemList2) {
        this.rootLayout = rootView;
        this.firstPanel = firstPanel2;
        this.secondPanel = secondPanel2;
        this.thirdPanel = thirdPanel2;
        this.fourthPanel = fourthPanel2;
        this.fifthPanel = fifthPanel2;
        this.pickerHours = pickerHours2;
        this.inputField = inputField2;
        this.pickerMinutes = pickerMinutes2;
        this.previewImage = previewImage2;
        this.pickerSeconds = pickerSeconds2;
        this.loadingBar = loadingBar2;
        this.itemList = itemList2;
    }

    @Override
    public final View getRoot() {
        // rootLayout is the first constructor argument, separate from the five panels.
        return this.rootLayout;
    }
}
