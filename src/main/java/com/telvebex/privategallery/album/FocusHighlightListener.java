/*
 * Restyles the photo edit dialog when the watched view gains focus: the title, subtitle and footer
 * text turn grey, the move, info and favorite icons are hidden, the check icon is shown, and the
 * share, delete and rename icons switch to the unselected drawable. Losing focus runs none of
 * this.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final PhotoEditDialogBinding binding;
    public final MessageShareFragment fragment;

    public FocusHighlightListener(PhotoEditDialogBinding photoEditDialogBinding, MessageShareFragment messageShareFragment) {
        this.binding = photoEditDialogBinding;
        this.fragment = messageShareFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        PhotoEditDialogBinding photoEditDialogBinding = this.binding;
        // Both null checks throw NullPointerException if the listener was built with a null
        // binding or fragment.
        Intrinsics.checkNotNullParameter(photoEditDialogBinding, "$this_with");
        Fragment messageShareFragment = this.fragment;
        Intrinsics.checkNotNullParameter(messageShareFragment, "this$0");
        if (z) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // focus must change only while the fragment has a context.
            photoEditDialogBinding.titleText.setTextColor(ContextCompat.getColor(messageShareFragment.requireContext(), R.color.grey));
            photoEditDialogBinding.subtitleText.setTextColor(ContextCompat.getColor(messageShareFragment.requireContext(), R.color.grey));
            photoEditDialogBinding.footerText.setTextColor(ContextCompat.getColor(messageShareFragment.requireContext(), R.color.grey));

            // Hide other elements
            photoEditDialogBinding.iconMove.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps each hidden icon's space in the layout, so the remaining views do
            // not shift.
            photoEditDialogBinding.iconInfo.setVisibility(View.INVISIBLE);
            photoEditDialogBinding.iconFavorite.setVisibility(View.INVISIBLE);

            // Show check icon
            photoEditDialogBinding.iconCheck.setVisibility(View.VISIBLE);

            // The share, delete and rename icons stay visible but switch to the unselected image.
            photoEditDialogBinding.iconShare.setImageResource(R.drawable.ic_unselected);
            photoEditDialogBinding.iconDelete.setImageResource(R.drawable.ic_unselected);
            photoEditDialogBinding.iconRename.setImageResource(R.drawable.ic_unselected);
        }
    }
}
