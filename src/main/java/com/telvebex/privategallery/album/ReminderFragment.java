/*
 * Shows a reminder screen with an item list and three number pickers for day, hour and minute.
 * onCreateView applies the saved app language and attaches a ReminderAdapter to the list. It then
 * launches LoadSettingsTask on the main dispatcher within the lifecycle scope, fills the pickers
 * starting from the current time, and wires click listeners on the three panels and the preview
 * image. The binding and the view model are lazy and shared by all these steps. selectedDay,
 * selectedHour and selectedMinute start at today and the current time.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.constant.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderFragment extends InjectableBaseFragment {
    public ReminderAdapter reminderAdapter;
    /**
     * Resolved through createViewModelLazy from one hostHolder lazy that supplies the store, the
     * creation extras and the factory, so all three come from the same owner.
     */
    public final Lazy<CallNotificationFragmentViewModel> viewModel;
    public final Lazy bindingLazy;
    public String[] timeLabels;
    public ReminderEntity reminderSettings;
    public String selectedDay;
    public String selectedHour;
    public String selectedMinute;
    public boolean reminderEnabled;
    public boolean repeatEnabled;
    /**
     * Step in minutes between minute picker labels; 5 gives 60 / 5 = 12 labels, 00 to 55.
     */
    public final int minuteInterval;

    public ReminderFragment() {
        this.bindingLazy = LazyKt.lazy(new ReminderBindingInitializer(this, 0));
        this.reminderSettings = new ReminderEntity(null, null, null, null, null);
        this.minuteInterval = 5;
        ReminderBindingInitializer initializer = new ReminderBindingInitializer(this, 1);
        // NONE mode skips locking, so this lazy must only be touched from one thread.
        Lazy hostHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingFactory(initializer, 9));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CallNotificationFragmentViewModel.class), new ViewModelStoreLazy(hostHolder, 0), new ViewModelCreationExtrasLazy(hostHolder), new ViewModelFactoryLazy(this, hostHolder));
    }

    public final ReminderBinding getBinding() {
        // The first call runs ReminderBindingInitializer with kind 0; later calls return the same
        // binding.
        return (ReminderBinding) this.bindingLazy.getValue();
    }

    public static String padTwoDigits(int value) {
        // Values 0 to 9 pass "0" to concatIntString; negative values and values of 10 or more pass
        // no prefix.
        boolean showLeadingZero = value >= 0 && value < 10;
        return CommonHelper.concatIntString(value, showLeadingZero ? "0" : "");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Utils utils = Utils.getInstance();
        String language = utils.GetLanguage(getActivity(), "app_language");
        // An empty stored language leaves the device locale untouched. Otherwise the default
        // Locale and the resource configuration are switched before the views below read any
        // strings.
        if (language.length() != 0) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        }

        RecyclerView recyclerView = getBinding().itemList;
        ReminderAdapter adapter = new ReminderAdapter(
                new ReminderSelectionLambda(this, 0),
                new ReminderSelectionLambda(this, 1)
        );
        this.reminderAdapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ReminderAdapter reminderAdapter = this.reminderAdapter;
        if (reminderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reminderAdapter");
            throw null;
        }
        recyclerView.setAdapter(reminderAdapter);
        recyclerView.setHasFixedSize(true);
        // lifecycleScope cancels LoadSettingsTask when the fragment's lifecycle is destroyed; the
        // task runs on the main thread, so it may touch views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new LoadSettingsTask(this).invoke(continuation));
        getBinding().secondPanel.setOnClickListener(new ReminderToggleClickListener(this, 0));

        // Build list of day labels beginning at today
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> dayLabels = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd");
        dayLabels.add("Today");
        // Adds 365 dated labels after Today, giving 366 entries with indices 0 to 365; calendar is
        // advanced in place on each pass.
        for (int i = 0; i < 365; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();
            dayLabels.add(dateFormat.format(date));
        }
        dayLabels.toString();
        this.timeLabels = dayLabels.toArray(new String[0]);

        // A fresh Calendar is needed because calendar above was moved 365 days ahead.
        Calendar now = Calendar.getInstance();

        // Hours picker
        getBinding().pickerMinutes.setMinValue(0);
        // The view named pickerMinutes holds hours 0 to 23 and is preset to the current hour.
        getBinding().pickerMinutes.setMaxValue(23);
        getBinding().pickerMinutes.setFormatter(new HourFormatter());
        getBinding().pickerMinutes.setValue(now.get(Calendar.HOUR_OF_DAY));
        // Both time listeners receive the same now Calendar instance.
        getBinding().pickerMinutes.setOnValueChangedListener(new TimePickerValueListener(this, now, 0));

        // Minute labels, one per interval step (00, 05, 10, ...)
        int interval = minuteInterval;
        int minuteCount = 60 / interval;
        String[] minuteTexts = new String[minuteCount];
        for (int index = 0; index < minuteCount; index++) {
            minuteTexts[index] = String.format("%02d", index * interval);
        }
        getBinding().pickerSeconds.setWrapSelectorWheel(true);
        getBinding().pickerSeconds.setMinValue(0);
        int lastMinuteIndex = minuteCount - 1;
        getBinding().pickerSeconds.setMaxValue(lastMinuteIndex);
        getBinding().pickerSeconds.setDisplayedValues(minuteTexts);
        // Set current minute, rounding up to the next interval step
        int computedIndex = (int) Math.ceil((double) now.get(Calendar.MINUTE) / interval);
        // Minute 58 gives ceil(11.6) = 12, past the last index 11, so it clamps to 11 (55); minute
        // 7 gives 2 (10); minute 0 stays 0.
        if (computedIndex > lastMinuteIndex) {
            computedIndex = lastMinuteIndex;
        }
        getBinding().pickerSeconds.setValue(computedIndex);
        getBinding().pickerSeconds.setOnValueChangedListener(new TimePickerValueListener(this, now, 1));

        // Days picker
        getBinding().pickerHours.setMinValue(0);
        // The days picker does not wrap, so scrolling past the last day never returns to Today.
        getBinding().pickerHours.setWrapSelectorWheel(false);
        String[] timeLabels = this.timeLabels;
        Integer maxIndex = null;
        if (timeLabels != null) {
            maxIndex = timeLabels.length - 1;
        }
        // timeLabels was filled above, so maxIndex is 365 here.
        Intrinsics.checkNotNull(maxIndex);
        getBinding().pickerHours.setMaxValue(maxIndex);
        getBinding().pickerHours.setFormatter(new PickerValueFormatter(this));
        getBinding().pickerHours.setDisplayedValues(this.timeLabels);
        getBinding().pickerHours.setOnValueChangedListener(new PickerDisplayedValueListener(this));

        // Initialize selections to current time
        this.selectedDay = "Today";
        String hourText = padTwoDigits(now.get(Calendar.HOUR_OF_DAY));
        this.selectedHour = hourText;
        String minuteText = padTwoDigits(now.get(Calendar.MINUTE));
        this.selectedMinute = minuteText;

        getBinding().previewImage.setOnClickListener(new ReminderToggleClickListener(this, 1));
        // The save listener receives the now Calendar captured when the view was created.
        getBinding().thirdPanel.setOnClickListener(new ReminderSaveClickListener(0, this, now));
        getBinding().firstPanel.setOnClickListener(new ReminderToggleClickListener(this, 2));
        ConstraintLayout root = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
