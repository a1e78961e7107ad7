package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of the sort sheet (dialoge_sort_by) shown by the main screen and the folder screen: one
 * row per sort key (date, name, size) and per direction, each with its radio image, the two
 * direction labels that callers rewrite for the chosen key, and cancel/apply buttons.
 */
public final class SelectorViews implements ViewBinding {
    @NonNull
    public final LinearLayout layoutRoot;
    public final LinearLayout dateOption;
    public final LinearLayout nameOption;
    public final LinearLayout sizeOption;
    public final ImageView dateRadio;
    public final ImageView nameRadio;
    public final ImageView sizeRadio;
    /**
     * Direction rows. The descending row comes first and carries firstLabel (for example "new to
     * old" for date); it stands for a stored order flag of false. The ascending row carries
     * secondLabel and stands for true.
     */
    public final LinearLayout descendingOption;
    public final LinearLayout ascendingOption;
    public final ImageView descendingRadio;
    public final ImageView ascendingRadio;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView cancelButton;
    public final TextView applyButton;

    public SelectorViews(LinearLayout layoutRoot, LinearLayout dateOption, LinearLayout nameOption, LinearLayout sizeOption,
                         ImageView dateRadio, ImageView nameRadio, ImageView sizeRadio,
                         LinearLayout descendingOption, LinearLayout ascendingOption,
                         ImageView descendingRadio, ImageView ascendingRadio,
                         TextView firstLabel, TextView secondLabel, TextView cancelButton, TextView applyButton) {
        this.layoutRoot = layoutRoot;
        this.dateOption = dateOption;
        this.nameOption = nameOption;
        this.sizeOption = sizeOption;
        this.dateRadio = dateRadio;
        this.nameRadio = nameRadio;
        this.sizeRadio = sizeRadio;
        this.descendingOption = descendingOption;
        this.ascendingOption = ascendingOption;
        this.descendingRadio = descendingRadio;
        this.ascendingRadio = ascendingRadio;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.cancelButton = cancelButton;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.layoutRoot;
    }

    /**
     * Inflates the sheet with no parent and binds it.
     */
    @NonNull
    public static SelectorViews inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialoge_sort_by, null, false));
    }

    /**
     * Looks up every child; the first one missing is named in the exception.
     */
    @NonNull
    public static SelectorViews bind(@NonNull View rootView) {
        return new SelectorViews((LinearLayout) rootView,
                (LinearLayout) require(rootView, R.id.ll_sort_date),
                (LinearLayout) require(rootView, R.id.ll_sort_name),
                (LinearLayout) require(rootView, R.id.ll_sort_size),
                (ImageView) require(rootView, R.id.iv_sort_date),
                (ImageView) require(rootView, R.id.iv_sort_name),
                (ImageView) require(rootView, R.id.iv_sort_size),
                (LinearLayout) require(rootView, R.id.ll_sort_descending),
                (LinearLayout) require(rootView, R.id.ll_sort_ascending),
                (ImageView) require(rootView, R.id.iv_sort_descending),
                (ImageView) require(rootView, R.id.iv_sort_ascending),
                (TextView) require(rootView, R.id.txt_sort_first_label),
                (TextView) require(rootView, R.id.txt_sort_second_label),
                (TextView) require(rootView, R.id.btn_cancel),
                (TextView) require(rootView, R.id.btn_apply));
    }

    private static View require(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
