package com.telvebex.privategallery.album;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ReminderToggleClickListener implements View.OnClickListener {
    public final ReminderFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = fragment;
                RuntimeChecks.checkNotNullParameter(reminderFragment, "this$0");
                reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
                if (reminderFragment.repeatEnabled) {
                    reminderFragment.getBinding().collapsedLayout.setVisibility(View.INVISIBLE);
                    reminderFragment.getBinding().expandedLayout.setVisibility(View.VISIBLE);
                } else {
                    reminderFragment.getBinding().collapsedLayout.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().expandedLayout.setVisibility(View.INVISIBLE);
                }
                reminderFragment.getBinding().titleInput.postDelayed(new FocusEditTextRunnable(reminderFragment, 0), 200);
                return;
            case 1:
                ReminderFragment reminderFragment2 = fragment;
                RuntimeChecks.checkNotNullParameter(reminderFragment2, "this$0");
                reminderFragment2.getBinding().titleInput.postDelayed(new FocusEditTextRunnable(reminderFragment2, 1), 200);
                return;
            default:
                ReminderFragment reminderFragment3 = fragment;
                RuntimeChecks.checkNotNullParameter(reminderFragment3, "this$0");
                FragmentActivity fragmentActivityRequireActivity = reminderFragment3.requireActivity();
                RuntimeChecks.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                CommonUtils.hideKeyboard(fragmentActivityRequireActivity);
                reminderFragment3.repeatEnabled = !reminderFragment3.repeatEnabled;
                if (reminderFragment3.repeatEnabled) {
                    reminderFragment3.getBinding().collapsedLayout.setVisibility(View.INVISIBLE);
                    reminderFragment3.getBinding().expandedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                reminderFragment3.getBinding().collapsedLayout.setVisibility(View.VISIBLE);
                reminderFragment3.getBinding().expandedLayout.setVisibility(View.INVISIBLE);
                if (Extensions.textOf(reminderFragment3.getBinding().titleInput).length() > 0) {
                    reminderFragment3.getBinding().titleInput.getText().clear();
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
