package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class ReminderSaveClickListener implements View.OnClickListener {
    public final Object firstArg;
    public final Object secondArg;
    public final int mode;

    @Override
    public final void onClick(View view) {
        String joined;
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = (ReminderFragment) this.firstArg;
                Calendar calendar = (Calendar) this.secondArg;
                RuntimeChecks.checkNotNullParameter(reminderFragment, "this$0");
                FragmentActivity fragmentActivityRequireActivity = reminderFragment.requireActivity();
                RuntimeChecks.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                CommonUtils.hideKeyboard(fragmentActivityRequireActivity);
                if ((reminderFragment.selectedHour + ":" + reminderFragment.selectedMinute + ", " + reminderFragment.selectedDay).length() == 0) {
                    return;
                }
                if (Extensions.textOf(reminderFragment.getBinding().titleInput).length() == 0) {
                    FragmentActivity fragmentActivityRequireActivity2 = reminderFragment.requireActivity();
                    RuntimeChecks.checkNotNullExpressionValue(fragmentActivityRequireActivity2, "requireActivity(...)");
                    String string = reminderFragment.getString(R.string.please_add_reminder_title);
                    RuntimeChecks.checkNotNullExpressionValue(string, "getString(...)");
                    MessageUtils.showMessage(fragmentActivityRequireActivity2, string);
                } else {
                    Calendar calendar2 = Calendar.getInstance(Locale.getDefault());
                    calendar2.setTimeInMillis(System.currentTimeMillis());
                    String str = reminderFragment.selectedHour;
                    RuntimeChecks.checkNotNull(str);
                    calendar2.set(11, Integer.parseInt(str));
                    String str2 = reminderFragment.selectedMinute;
                    RuntimeChecks.checkNotNull(str2);
                    calendar2.set(12, Integer.parseInt(str2));
                    calendar2.set(13, 0);
                    calendar2.set(14, 0);
                    if (RuntimeChecks.areEqual(reminderFragment.selectedDay, "Today")) {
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
                    String joined2 = Extensions.textOf(reminderFragment.getBinding().titleInput);
                    if (joined2.length() == 0) {
                        joined2 = "No Title";
                    }
                    String str4 = joined2;
                    if (reminderFragment.reminderEnabled) {
                        ReminderEntity reminderEntity = reminderFragment.reminderSettings;
                        ReminderEntity reminderEntity2 = new ReminderEntity(str4, reminderFragment.selectedDay, reminderFragment.selectedHour, reminderFragment.selectedMinute, reminderEntity != null ? reminderEntity.id : null);
                        CoroutineDispatcherBase dispatcher = DispatcherHolder.dispatcher;
                        CoroutineBuilders.launch(Extensions.createScope(CoroutineContextHolder.CONTEXT), null, null, new ReminderStateUpdater(reminderFragment, reminderEntity2, null), 3);
                        reminderFragment.reminderEnabled = false;
                        reminderFragment.reminderSettings = null;
                    } else {
                        Context contextRequireContext = reminderFragment.requireContext();
                        RuntimeChecks.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                        Object value = ((LazyValue) new PreferenceStore(contextRequireContext).lazyPreferences).getValue();
                        RuntimeChecks.checkNotNullExpressionValue(value, "getValue(...)");
                        Iterable iterable = (Iterable) StringTrimmer.split(String.valueOf(((SharedPreferences) value).getString("SAVED_REMINDER_IDS", "")), new String[]{","});
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterable) {
                            if (StringTrimmer.trim((String) obj).toString().length() > 0) {
                                arrayList.add(obj);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList));
                        for (String savedId : (ArrayList<String>) arrayList) {
                            arrayList2.add(Integer.valueOf(Integer.parseInt(StringTrimmer.trim(savedId).toString())));
                        }
                        ArrayList reminderIds = CollectionCopies.toArrayList(arrayList2);
                        // Pick a random 4-digit id that is not yet in use.
                        int newId;
                        do {
                            NumberRange range = new NumberRange(1000, 9999, 1);
                            RandomSource random = RandomHolder.DEFAULT;
                            RuntimeChecks.checkNotNullParameter(random, "random");
                            try {
                                newId = RandomRanges.nextInt(random, range);
                            } catch (IllegalArgumentException e) {
                                throw new NoSuchElementException(e.getMessage());
                            }
                        } while (reminderIds.contains(newId));
                        int i = newId;
                        reminderIds.add(Integer.valueOf(i));
                        joined = TextUtils.join(",", reminderIds);
                        RuntimeChecks.checkNotNullExpressionValue(joined, "join(...)");
                        Context contextRequireContext2 = reminderFragment.requireContext();
                        RuntimeChecks.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                        Object value2 = ((LazyValue) new PreferenceStore(contextRequireContext2).lazyPreferences).getValue();
                        RuntimeChecks.checkNotNullExpressionValue(value2, "getValue(...)");
                        ((SharedPreferences) value2).edit().putString("SAVED_REMINDER_IDS", joined).apply();
                        Long lValueOf = Long.valueOf(i);
                        ReminderEntity reminderEntity3 = new ReminderEntity(str4, reminderFragment.selectedDay, reminderFragment.selectedHour, reminderFragment.selectedMinute, lValueOf);
                        CoroutineDispatcherBase dispatcher = DispatcherHolder.dispatcher;
                        CoroutineBuilders.launch(Extensions.createScope(CoroutineContextHolder.CONTEXT), null, null, new ActionInvoker(reminderFragment, reminderEntity3, null), 3);
                        FragmentActivity fragmentActivityRequireActivity3 = reminderFragment.requireActivity();
                        RuntimeChecks.checkNotNullExpressionValue(fragmentActivityRequireActivity3, "requireActivity(...)");
                        String string2 = reminderFragment.getString(R.string.reminder_set);
                        RuntimeChecks.checkNotNullExpressionValue(string2, "getString(...)");
                        MessageUtils.showMessage(fragmentActivityRequireActivity3, string2);
                    }
                    reminderFragment.repeatEnabled = !reminderFragment.repeatEnabled;
                    reminderFragment.getBinding().collapsedLayout.setVisibility(View.VISIBLE);
                    reminderFragment.getBinding().expandedLayout.setVisibility(View.INVISIBLE);
                    reminderFragment.getBinding().titleInput.getText().clear();
                }
                break;
            default:
                Snackbar snackbar = (Snackbar) this.firstArg;
                View.OnClickListener onClickListener = (View.OnClickListener) this.secondArg;
                Snackbar.OooO00o(snackbar, onClickListener, view);
                break;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ReminderSaveClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }
}
