/*
 * Handles three taps on the reminder screen, chosen by mode, all acting on the fragment's
 * repeatEnabled flag and its fourthPanel and fifthPanel. Mode 0 flips the flag, swaps the panels
 * and asks for the keyboard. Mode 1 only asks for the keyboard. Any other mode hides the keyboard,
 * flips the flag and swaps the panels, clearing the input when it returns to fourthPanel.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ReminderToggleClickListener implements View.OnClickListener {
    public final ReminderFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = fragment;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
                // The flag and the panels stay in step: true shows fifthPanel and false shows
                // fourthPanel, using INVISIBLE so the hidden panel keeps its layout space.
                if (reminderFragment.repeatEnabled) {
                    reminderFragment.getBinding().fourthPanel.setVisibility(View.INVISIBLE);
                    reminderFragment.getBinding().fifthPanel.setVisibility(View.VISIBLE);
                } else {
                    reminderFragment.getBinding().fourthPanel.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().fifthPanel.setVisibility(View.INVISIBLE);
                }
                // FocusEditTextRunnable runs 200 ms later through the input field's message queue,
                // after this handler has returned.
                reminderFragment.getBinding().inputField.postDelayed(new FocusEditTextRunnable(reminderFragment, 0), 200);
                return;
            case 1:
                ReminderFragment reminderFragment2 = fragment;
                Intrinsics.checkNotNullParameter(reminderFragment2, "this$0");
                reminderFragment2.getBinding().inputField.postDelayed(new FocusEditTextRunnable(reminderFragment2, 1), 200);
                return;
            default:
                ReminderFragment reminderFragment3 = fragment;
                Intrinsics.checkNotNullParameter(reminderFragment3, "this$0");
                FragmentActivity fragmentActivityRequireActivity = reminderFragment3.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                // The keyboard is hidden before the panels change, through the decor view's insets
                // controller.
                WindowCompat.getInsetsController(fragmentActivityRequireActivity.getWindow(), fragmentActivityRequireActivity.getWindow().getDecorView()).hide(WindowInsetsCompat.Type.ime());
                reminderFragment3.repeatEnabled = !reminderFragment3.repeatEnabled;
                if (reminderFragment3.repeatEnabled) {
                    reminderFragment3.getBinding().fourthPanel.setVisibility(View.INVISIBLE);
                    reminderFragment3.getBinding().fifthPanel.setVisibility(View.VISIBLE);
                    return;
                }
                reminderFragment3.getBinding().fourthPanel.setVisibility(View.VISIBLE);
                reminderFragment3.getBinding().fifthPanel.setVisibility(View.INVISIBLE);
                // Closing the editor drops any typed title, so reopening it starts empty.
                if (reminderFragment3.getBinding().inputField.getText().toString().length() > 0) {
                    reminderFragment3.getBinding().inputField.getText().clear();
                    return;
                }
                return;
        }
    }

    public ReminderToggleClickListener(ReminderFragment reminderFragment, int i) {
        this.mode = i;
        this.fragment = reminderFragment;
    }
}
