/*
 * Saves the reminder being edited in ReminderFragment when its save button is tapped. It hides the
 * keyboard and checks for a title. It then either updates the reminder loaded for editing or
 * creates a new one with a fresh random id, both built from the fragment's picked day, hour and
 * minute strings. Reminder ids are kept as a comma-separated list in SharedPreferences under
 * SAVED_REMINDER_IDS, and the reminder work is launched on the IO dispatcher without waiting.
 * Afterwards the fragment goes back to its list panel with an empty input field.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ReminderSaveClickListener implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final int mode;

    @Override
    public final void onClick(View view) {
        String joined;
        // Only mode 0 has a branch, and any other mode does nothing; for mode 0, firstArg must be
        // the ReminderFragment and secondArg a Calendar.
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) this.firstArg;
                Calendar calendar = (Calendar) this.secondArg;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                FragmentActivity fragmentActivityRequireActivity = reminderFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                // The keyboard is hidden before the title check, so it goes away even when the
                // save stops on an empty title.
                WindowCompat.getInsetsController(fragmentActivityRequireActivity.getWindow(), fragmentActivityRequireActivity.getWindow().getDecorView()).hide(WindowInsetsCompat.Type.ime());
                if ((reminderFragment.selectedHour + ":" + reminderFragment.selectedMinute + ", " + reminderFragment.selectedDay).length() == 0) {
                    return;
                }
                // An empty title stops the save with a toast, and the panels and picked values
                // stay as they are so a title can still be typed.
                if (reminderFragment.getBinding().inputField.getText().toString().length() == 0) {
                    FragmentActivity fragmentActivityRequireActivity2 = reminderFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity2, "requireActivity(...)");
                    String string = reminderFragment.getString(R.string.please_add_reminder_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AlbumController.showToast(fragmentActivityRequireActivity2, string);
                } else {
                    Calendar calendar2 = Calendar.getInstance(Locale.getDefault());
                    calendar2.setTimeInMillis(System.currentTimeMillis());
                    String str = reminderFragment.selectedHour;
                    Intrinsics.checkNotNull(str);
                    calendar2.set(11, Integer.parseInt(str));
                    String str2 = reminderFragment.selectedMinute;
                    Intrinsics.checkNotNull(str2);
                    calendar2.set(12, Integer.parseInt(str2));
                    calendar2.set(13, 0);
                    calendar2.set(14, 0);
                    if (Intrinsics.areEqual(reminderFragment.selectedDay, "Today")) {
                        calendar2.set(5, calendar.get(5));
                        calendar2.set(2, calendar.get(2));
                    } else {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.getDefault());
                        String str3 = reminderFragment.selectedDay;
                        Date dateParse;
                        try {
                            dateParse = str3 != null ? simpleDateFormat.parse(str3) : null;
                        } catch (ParseException e) {
                            // Rethrown unchecked, as onClick cannot declare it.
                            throw sneakyThrow(e);
                        }
                        Calendar calendar3 = Calendar.getInstance();
                        if (dateParse != null) {
                            calendar3.setTimeInMillis(dateParse.getTime());
                        }
                        calendar2.set(5, calendar3.get(5));
                        calendar2.set(2, calendar3.get(2));
                    }
                    calendar2.set(1, calendar.get(1));
                    String joined2 = reminderFragment.getBinding().inputField.getText().toString();
                    if (joined2.length() == 0) {
                        joined2 = "No Title";
                    }
                    String str4 = joined2;
                    // ReminderSelectionLambda sets reminderEnabled when an existing reminder is
                    // opened for editing; in that case its saved id is reused and
                    // updateReminderState runs with the edited fields.
                    if (reminderFragment.reminderEnabled) {
                        ReminderEntity reminderEntity = reminderFragment.reminderSettings;
                        // A null reminderSettings leaves the id null.
                        ReminderEntity reminderEntity2 = new ReminderEntity(str4, reminderFragment.selectedDay, reminderFragment.selectedHour, reminderFragment.selectedMinute, reminderEntity != null ? reminderEntity.id : null);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReminderStateUpdaterKt.updateReminderState(reminderFragment, reminderEntity2, continuation));
                        // Both values are cleared right after the launch rather than when the
                        // update ends, so the next save counts as new even while that update is
                        // still running.
                        reminderFragment.reminderEnabled = false;
                        reminderFragment.reminderSettings = null;
                    } else {
                        Context contextRequireContext = reminderFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        // PreferenceStore's lazyPreferences yields the SharedPreferences; a fresh
                        // PreferenceStore is made from the fragment's context for this read and
                        // again for the write below.
                        Object value = ((Lazy) new PreferenceStore(contextRequireContext).lazyPreferences).getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                        // The stored list is split on commas and blank pieces are dropped; for
                        // example, "1234, 5678," gives 1234 and 5678, while a non-numeric piece
                        // makes parseInt throw.
                        Iterable iterable = (Iterable) StringsKt.split(String.valueOf(((SharedPreferences) value).getString("SAVED_REMINDER_IDS", "")), new String[]{","}, false, 0);
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterable) {
                            if (StringsKt.trim((CharSequence) obj).toString().length() > 0) {
                                arrayList.add(obj);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(arrayList.size());
                        for (String savedId : (ArrayList<String>) arrayList) {
                            arrayList2.add(Integer.valueOf(Integer.parseInt(StringsKt.trim((CharSequence) savedId).toString())));
                        }
                        ArrayList reminderIds = new ArrayList(arrayList2);
                        // Pick a random 4-digit id that is not yet in use.
                        int newId;
                        // Ids are drawn from 1000 to 9999 inclusive and redrawn until one is not
                        // already in the stored list, so each new id has four digits and differs
                        // from every saved one.
                        do {
                            IntRange range = new IntRange(1000, 9999);
                            Random random = Random.Default;
                            Intrinsics.checkNotNullParameter(random, "random");
                            try {
                                newId = RandomKt.nextInt(random, range);
                            } catch (IllegalArgumentException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                        } while (reminderIds.contains(newId));
                        int i = newId;
                        reminderIds.add(Integer.valueOf(i));
                        // The new id is appended and the whole list is written back with apply(),
                        // which saves asynchronously; with "1234,5678" stored and 4321 drawn, the
                        // value becomes "1234,5678,4321".
                        joined = TextUtils.join(",", reminderIds);
                        Intrinsics.checkNotNullExpressionValue(joined, "join(...)");
                        Context contextRequireContext2 = reminderFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                        Object value2 = ((Lazy) new PreferenceStore(contextRequireContext2).lazyPreferences).getValue();
                        Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                        ((SharedPreferences) value2).edit().putString("SAVED_REMINDER_IDS", joined).apply();
                        Long lValueOf = Long.valueOf(i);
                        ReminderEntity reminderEntity3 = new ReminderEntity(str4, reminderFragment.selectedDay, reminderFragment.selectedHour, reminderFragment.selectedMinute, lValueOf);
                        // ActionInvoker gets the new reminder on the IO dispatcher, and the
                        // "reminder set" toast shows at once without waiting for that work.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActionInvoker(reminderFragment, reminderEntity3).invoke(continuation));
                        FragmentActivity fragmentActivityRequireActivity3 = reminderFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity3, "requireActivity(...)");
                        String string2 = reminderFragment.getString(R.string.reminder_set);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        AlbumController.showToast(fragmentActivityRequireActivity3, string2);
                    }
                    // This flip pairs with the one made when the editor was opened, so the flag
                    // again matches fourthPanel being the visible panel.
                    reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
                    reminderFragment.getBinding().fourthPanel.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().fifthPanel.setVisibility(View.INVISIBLE);
                    // The title field is cleared last, so the next reminder starts empty.
                    reminderFragment.getBinding().inputField.getText().clear();
                }
                break;
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without a throws clause; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(e)", as the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ReminderSaveClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }
}
