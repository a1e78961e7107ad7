/*
 * Handles two actions on a reminder, chosen by mode: mode 0 opens the reminder in the editor panel
 * with its title and time filled in, and any other mode deletes it. Both return
 * Placeholders.INSTANCE as the call's result.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ReminderSelectionLambda extends Lambda implements Function2 {
public final ReminderFragment fragment;
public final int mode;

@Override
public final Object invoke(Object obj) {
    Placeholders placeholders = Placeholders.INSTANCE;
    Integer numValueOf = null;
    switch (this.mode) {
        case 0:
            ReminderEntity reminderEntity = (ReminderEntity) obj;
            Intrinsics.checkNotNullParameter(reminderEntity, "it");
            ReminderFragment reminderFragment = fragment;
            // Setting reminderEnabled and reminderSettings makes the next save in
            // ReminderSaveClickListener update this reminder under its existing id; repeatEnabled
            // flips to match the editor panel now being shown.
            reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
            reminderFragment.reminderEnabled = true;
            reminderFragment.reminderSettings = reminderEntity;
            reminderFragment.getBinding().fourthPanel.setVisibility(View.INVISIBLE);
            reminderFragment.getBinding().fifthPanel.setVisibility(View.VISIBLE);
            reminderFragment.getBinding().inputField.setText(reminderEntity.title);
            // pickerMinutes receives the hour value; a null hours field throws at the not-null
            // check, and a non-numeric one throws in parseInt.
            NumberPicker numberPicker = reminderFragment.getBinding().pickerMinutes;
            String str = reminderEntity.hours;
            if (str != null) {
                numValueOf = Integer.valueOf(Integer.parseInt(str));
            }
            Intrinsics.checkNotNull(numValueOf);
            numberPicker.setValue(numValueOf.intValue());
            String str2 = reminderEntity.minutes;
            // The minute becomes a picker index by dividing by minuteInterval and rounding; for
            // example, "50" with an interval of 15 gives 3.33, which rounds to 3. A null minute
            // counts as 0, and 0 divided by an interval of 0 is NaN, which throws.
            double d = ((double) (str2 != null ? Integer.parseInt(str2) : 0)) / reminderFragment.minuteInterval;
            if (Double.isNaN(d)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Results beyond the int range are pinned to its ends before coerceIn clamps them into
            // the picker's own minimum and maximum.
            reminderFragment.getBinding().pickerSeconds.setValue(RangesKt.coerceIn(d > 2.147483647E9d ? Integer.MAX_VALUE : d < -2.147483648E9d ? Integer.MIN_VALUE : (int) Math.round(d), reminderFragment.getBinding().pickerSeconds.getMinValue(), reminderFragment.getBinding().pickerSeconds.getMaxValue()));
            reminderFragment.getBinding().inputField.postDelayed(new DispatchRunnable2(25, reminderFragment, reminderEntity), 200L);
            return placeholders;
        default:
            ReminderEntity reminderEntity2 = (ReminderEntity) obj;
            Intrinsics.checkNotNullParameter(reminderEntity2, "it");
            // The delete runs on the IO dispatcher and the toast shows straight away, without
            // waiting for the delete to finish.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteInvoker(fragment, reminderEntity2).invoke(continuation));
            FragmentActivity fragmentActivityRequireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
            String string = fragment.getString(R.string.reminder_delet);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            AlbumController.showToast(fragmentActivityRequireActivity, string);
            return placeholders;
    }
}

    public ReminderSelectionLambda(ReminderFragment reminderFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = reminderFragment;
    }
}
