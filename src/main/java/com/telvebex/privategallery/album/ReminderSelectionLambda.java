package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

public final class ReminderSelectionLambda extends LambdaBase implements UnaryFunction {
public final ReminderFragment fragment;
public final int mode;

@Override
public final Object invoke(Object obj) {
    Placeholders placeholders = Placeholders.INSTANCE;
    Integer numValueOf = null;
    switch (this.mode) {
        case 0:
            ReminderEntity reminderEntity = (ReminderEntity) obj;
            RuntimeChecks.checkNotNullParameter(reminderEntity, "it");
            ReminderFragment reminderFragment = fragment;
            reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
            reminderFragment.reminderEnabled = true;
            reminderFragment.reminderSettings = reminderEntity;
            reminderFragment.getBinding().collapsedLayout.setVisibility(View.INVISIBLE);
            reminderFragment.getBinding().expandedLayout.setVisibility(View.VISIBLE);
            reminderFragment.getBinding().titleInput.setText(reminderEntity.title);
            NumberPicker numberPicker = reminderFragment.getBinding().hourPicker;
            String str = reminderEntity.hours;
            if (str != null) {
                numValueOf = Integer.valueOf(Integer.parseInt(str));
            }
            RuntimeChecks.checkNotNull(numValueOf);
            numberPicker.setValue(numValueOf.intValue());
            String str2 = reminderEntity.minutes;
            double d = ((double) (str2 != null ? Integer.parseInt(str2) : 0)) / reminderFragment.minuteInterval;
            if (Double.isNaN(d)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            reminderFragment.getBinding().minutePicker.setValue(RuntimeChecks.coerceIn(d > 2.147483647E9d ? Integer.MAX_VALUE : d < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d), reminderFragment.getBinding().minutePicker.getMinValue(), reminderFragment.getBinding().minutePicker.getMaxValue()));
            reminderFragment.getBinding().titleInput.postDelayed(new DispatchRunnable2(25, reminderFragment, reminderEntity), 200L);
            return placeholders;
        default:
            ReminderEntity reminderEntity2 = (ReminderEntity) obj;
            RuntimeChecks.checkNotNullParameter(reminderEntity2, "it");
            CoroutineDispatcherBase dispatcher = DispatcherHolder.dispatcher;
            CoroutineBuilders.launch(Extensions.createScope(CoroutineContextHolder.CONTEXT), null, null, new DeleteInvoker(fragment, reminderEntity2, null), 3);
            FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
            RuntimeChecks.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            String string = fragment.getString(R.string.reminder_delet);
            RuntimeChecks.checkNotNullExpressionValue(string, "getString(...)");
            MessageUtils.showMessage(fragmentActivityRequireActivity, string);
            return placeholders;
    }
}

    public ReminderSelectionLambda(ReminderFragment reminderFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = reminderFragment;
    }
}
