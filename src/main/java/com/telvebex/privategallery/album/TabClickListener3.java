/*
 * Handles clicks on the views of the share screen, with the behaviour picked by the action number
 * given at construction. Numbers 0 to 3 act as tabs: each colours at most one of three texts blue,
 * makes exactly one of four icons visible and marks at most one of the share, delete and rename
 * icons as selected. Number 4 does the same as 3 and also focuses the input. Numbers 5 to 7 send
 * the title, subtitle or footer text, and any other number sends the typed input, so each tab's
 * revealed icon sends that tab's text.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TabClickListener3 implements View.OnClickListener
{
    /**
     * The action number is set once from the constructor's last argument and read on every click;
     * any value above 7 falls to the default branch.
     */
    public final int actionId;
    public final PhotoEditDialogBinding binding;
    public final MessageShareFragment fragment;

    public TabClickListener3(PhotoEditDialogBinding binding, MessageShareFragment fragment, int i) {
        this.actionId = i;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Every branch reaches requireContext or requireActivity, so a click that arrives after the
     * fragment has detached throws IllegalStateException instead of doing nothing.
     */
    public final void onClick(View view) {
        switch (this.actionId) {
            // On the share tab, the title turns blue and only the move icon is shown, so that icon
            // (action 5) sends the title.
            case 0:
                PhotoEditDialogBinding binding = this.binding;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                MessageShareFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                binding.titleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue));
                binding.subtitleText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey));
                binding.footerText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.grey));
                binding.iconMove.setVisibility(0);
                // The other icons use setVisibility(4), which hides them but keeps their layout
                // space, so the row does not shift when the tab changes.
                binding.iconInfo.setVisibility(4);
                binding.iconFavorite.setVisibility(4);
                binding.iconCheck.setVisibility(4);
                // Only the share icon gets the selected drawable, and the delete and rename icons
                // are reset, so at most one tab looks selected.
                binding.iconShare.setImageResource(R.drawable.ic_selected);
                binding.iconDelete.setImageResource(R.drawable.ic_unselected);
                binding.iconRename.setImageResource(R.drawable.ic_unselected);
                return;
            // The delete tab mirrors case 0, with the subtitle highlighted and the info icon
            // (action 6) shown.
            case 1:
                PhotoEditDialogBinding binding2 = this.binding;
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                MessageShareFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                binding2.titleText.setTextColor(ContextCompat.getColor(fragment2.requireContext(), R.color.grey));
                binding2.subtitleText.setTextColor(ContextCompat.getColor(fragment2.requireContext(), R.color.blue));
                binding2.footerText.setTextColor(ContextCompat.getColor(fragment2.requireContext(), R.color.grey));
                binding2.iconMove.setVisibility(4);
                binding2.iconInfo.setVisibility(0);
                binding2.iconFavorite.setVisibility(4);
                binding2.iconCheck.setVisibility(4);
                binding2.iconShare.setImageResource(R.drawable.ic_unselected);
                binding2.iconDelete.setImageResource(R.drawable.ic_selected);
                binding2.iconRename.setImageResource(R.drawable.ic_unselected);
                return;
            // The rename tab highlights the footer and reveals the favorite icon (action 7).
            case 2:
                PhotoEditDialogBinding binding3 = this.binding;
                Intrinsics.checkNotNullParameter(binding3, "$this_with");
                MessageShareFragment fragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                binding3.titleText.setTextColor(ContextCompat.getColor(fragment3.requireContext(), R.color.grey));
                binding3.subtitleText.setTextColor(ContextCompat.getColor(fragment3.requireContext(), R.color.grey));
                binding3.footerText.setTextColor(ContextCompat.getColor(fragment3.requireContext(), R.color.blue));
                binding3.iconMove.setVisibility(4);
                binding3.iconInfo.setVisibility(4);
                binding3.iconFavorite.setVisibility(0);
                binding3.iconCheck.setVisibility(4);
                binding3.iconShare.setImageResource(R.drawable.ic_unselected);
                binding3.iconDelete.setImageResource(R.drawable.ic_unselected);
                binding3.iconRename.setImageResource(R.drawable.ic_selected);
                return;
            // On the move tab no text turns blue and no tab icon looks selected; only the check
            // icon (action 8) appears, and it sends the typed input.
            case 3:
                PhotoEditDialogBinding binding4 = this.binding;
                Intrinsics.checkNotNullParameter(binding4, "$this_with");
                MessageShareFragment fragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                binding4.titleText.setTextColor(ContextCompat.getColor(fragment4.requireContext(), R.color.grey));
                binding4.subtitleText.setTextColor(ContextCompat.getColor(fragment4.requireContext(), R.color.grey));
                binding4.footerText.setTextColor(ContextCompat.getColor(fragment4.requireContext(), R.color.grey));
                binding4.iconMove.setVisibility(4);
                binding4.iconInfo.setVisibility(4);
                binding4.iconFavorite.setVisibility(4);
                binding4.iconCheck.setVisibility(0);
                binding4.iconShare.setImageResource(R.drawable.ic_unselected);
                binding4.iconDelete.setImageResource(R.drawable.ic_unselected);
                binding4.iconRename.setImageResource(R.drawable.ic_unselected);
                return;
            // Tapping the input applies the move-tab state, so the check icon that sends the input
            // becomes visible, and then the field is focused.
            case 4:
                PhotoEditDialogBinding binding5 = this.binding;
                MessageShareFragment fragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                binding5.titleText.setTextColor(ContextCompat.getColor(fragment5.requireContext(), R.color.grey));
                binding5.subtitleText.setTextColor(ContextCompat.getColor(fragment5.requireContext(), R.color.grey));
                binding5.footerText.setTextColor(ContextCompat.getColor(fragment5.requireContext(), R.color.grey));
                binding5.iconMove.setVisibility(4);
                binding5.iconInfo.setVisibility(4);
                binding5.iconFavorite.setVisibility(4);
                binding5.iconCheck.setVisibility(0);
                binding5.iconShare.setImageResource(R.drawable.ic_unselected);
                binding5.iconDelete.setImageResource(R.drawable.ic_unselected);
                binding5.iconRename.setImageResource(R.drawable.ic_unselected);
                binding5.nameInput.requestFocus();
                // This posts a DispatchRunnable2, built with 20, the fragment and the binding, to
                // the main looper to run no sooner than 50 ms after the focus request.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(20, fragment5, binding5), 50);
                return;
            // Send actions read the text view's contents at click time, so whatever the view shows
            // when tapped is what gets sent.
            case 5:
                PhotoEditDialogBinding binding6 = this.binding;
                MessageShareFragment fragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                MessageShareFragment.sendSms(fragment6.requireContext(), binding6.titleText.getText().toString());
                return;
            case 6:
                PhotoEditDialogBinding binding7 = this.binding;
                MessageShareFragment fragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                MessageShareFragment.sendSms(fragment7.requireContext(), binding7.subtitleText.getText().toString());
                return;
            case 7:
                PhotoEditDialogBinding binding8 = this.binding;
                MessageShareFragment fragment8 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                MessageShareFragment.sendSms(fragment8.requireContext(), binding8.footerText.getText().toString());
                return;
            // This branch is reached by action 8 and by any number not matched above.
            default:
                PhotoEditDialogBinding binding9 = this.binding;
                MessageShareFragment fragment9 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                EditText editText = binding9.nameInput;
                // The trim only decides whether to send: whitespace-only input such as "   " shows
                // the toast, while " hi " passes and is sent untrimmed as " hi ".
                if (StringsKt.trim((CharSequence) editText.getText().toString()).length() > 0) {
                    MessageShareFragment.sendSms(fragment9.requireContext(), editText.getText().toString());
                    return;
                } else {
                    AlbumController.showToast(fragment9.requireActivity(), fragment9.getString(R.string.please_endter_mess));
                    return;
                }
        }
    }
}
