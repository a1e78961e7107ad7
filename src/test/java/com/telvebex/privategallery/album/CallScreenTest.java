/*
 * Robolectric tests of the after-call screen. Phone-state broadcasts make the app start
 * CallViewActivity, and the tests then check its pages and the settings that choose which calls
 * bring it up: the album page, quick messages and reminders. The helpers work together: phone()
 * sends one state and lets time pass, saveReminder() fills the reminder form through turn(), and
 * at() computes the trigger time that the tests compare with the shadow AlarmManager's alarms.
 * setUp refuses overlay drawing, so the missed-call test has to grant it through the app's own
 * permission flow. Navigation is followed by reading the next started intent after each tap.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.callApp.OverLayDialog_Act;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/**
 * The after-call screen and call reminders, on a phone-sized screen (the call screen's
 * pages need more height than Robolectric's default 470 px).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CallScreenTest {
    /**
     * Sent as the incoming number in every broadcast and as the phoneNumber extra; the missed-call
     * test expects the call screen's label to show exactly this text.
     */
    private static final String NUMBER = "+33123456789";

    @Before
    public void setUp() throws Exception {
        StartApp.device();
        // With overlays refused, the permission banner is expected to be shown at first launch;
        // the missed-call test grants overlays only after going through the banner.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** The telephony service tells the apps holding READ_PHONE_STATE about the call's state. */
    static void phone(String state) {
        // Each broadcast carries both the state and the number. The 200 ms run afterwards lets the
        // app handle one state before the next is sent, so a ringing-then-idle pair arrives as two
        // separate events.
        Device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, NUMBER));
        Device.run(Duration.ofMillis(200));
    }

    static AlarmManager alarms() {
        return (AlarmManager) Device.app().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The person turns the wheel until it shows the given value (where the wheel's scroll ends); a wheel
     * that already shows it is turned away and back, as only a turn tells the screen the value.
     */
    static void turn(NumberPicker picker, int value) {
        try {
            // setValueInternal is private and is reached through reflection; its true argument
            // makes the picker notify its value-change listener, which the public setValue does
            // not do.
            java.lang.reflect.Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            m.setAccessible(true);
            if (picker.getValue() == value) {
                // If the wheel already shows the target, it first moves one step away: up from the
                // minimum, down otherwise. For example, value 0 with minimum 0 goes to 1 and back
                // to 0, and value 5 goes to 4 and back to 5. The listener therefore always sees a
                // change that ends on the target.
                m.invoke(picker, value == picker.getMinValue() ? value + 1 : value - 1, true);
            }
            m.invoke(picker, value, true);
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so the tests that call this need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    static CallViewActivity callScreen(String callType) {
        // Only the four extras the call screen reads are set; the time and duration are fixed, and
        // callType is the text the screen shows for the kind of call.
        return Device.start(new Intent(Device.app(), CallViewActivity.class).putExtra("phoneNumber", NUMBER)
                .putExtra("time", "10:00:00").putExtra("duration", "00:01:00").putExtra("callType", callType));
    }

    static void page(CallViewActivity call, int index) {
        // The tab's own view is tapped so that the screen's tab listener switches the page. In
        // these tests index 1 is the quick-message page and index 2 the reminder page.
        Device.tap(call.getBinding().tabLayout.getTabAt(index).view);
    }

    /** Saves a reminder with the given title on the reminder page; the wheels are set as given (-1 leaves one). */
    static void saveReminder(Activity call, String title, int day, int hour, int minuteIndex) {
        // The create button must be tapped first; only after it do the title field and the wheels
        // below belong to an open form.
        Device.tap(call.findViewById(R.id.btn_create_reminder_g_call));
        ((EditText) call.findViewById(R.id.et_msg_g_call)).setText(title);
        // Passing -1 as the day leaves the day wheel where it opened, and -1 as the hour leaves
        // both the hour and minute wheels. minuteIndex is a wheel position, not minutes: the tests
        // expect index 3 to give :15, 6 to give :30 and 9 to give :45.
        if (day >= 0) {
            turn(call.findViewById(R.id.date_number_picker_g_call), day);
        }
        if (hour >= 0) {
            turn(call.findViewById(R.id.hour_number_picker_g_call), hour);
            turn(call.findViewById(R.id.minute_number_picker_g_call), minuteIndex);
        }
        Device.tap(call.findViewById(R.id.btn_save_g_call));
        // Saving schedules the alarm asynchronously, so this waits until one exists; callers then
        // read it with peekNextScheduledAlarm.
        Device.until(() -> !shadowOf(alarms()).getScheduledAlarms().isEmpty());
    }

    /**
     * Builds the expected trigger time: the date daysAhead from today at hour:minute, with seconds
     * and milliseconds zeroed so it can equal the alarm exactly.
     */
    static long at(int daysAhead, int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over the month, so one day after the 31st of a 31-day month lands on
        // the 1st of the next month.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // the reminder keeps the current year, and takes day and month from its day label
        now.set(Calendar.MONTH, day.get(Calendar.MONTH));
        now.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH));
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    static List<Notification> notifications() {
        // Every notification posted so far, as recorded by the shadow NotificationManager.
        return shadowOf((NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** On the album page a long-pressed photo goes to the editor, or to the cropper. */
    @Test
    public void aLongPressedPhotoOpensInTheEditorOrTheCropper() {
        // The same long-press flow runs once per button, Edit first and then Crop; both are
        // expected to open CropActivity.
        for (int button : new int[]{R.id.btn_caller_edit, R.id.btn_caller_crop}) {
            CallViewActivity call = callScreen("Incoming call");
            RecyclerView photos = call.findViewById(R.id.rv_caller_photos);
            // Waits for the album list's adapter and expects exactly three photos before the first
            // row is long-pressed.
            assertTrue(Device.until(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 3));
            JobSteps.row(photos, 0).performLongClick();
            Device.tap(call.findViewById(button));
            assertEquals(CropActivity.class.getName(), Device.next(call).getComponent().getClassName());
            // Finishing the screen means the second pass works on a freshly started call screen of
            // its own.
            call.finish();
        }
    }

    /**
     * Goes from first launch through both permissions, a missed call, a reminder saved for the
     * next hour at half past, the alarm posting its notification, and the alarm being scheduled
     * again after a boot broadcast.
     */
    @Test
    public void afterAMissedCallTheScreenSetsAReminderThatRingsAndSurvivesAReboot() {
        MainActivity main = StartApp.firstLaunch();
        // The banner's Settings: the phone permission, then the overlay permission in the system settings.
        assertTrue(main.findViewById(R.id.rlout_permissionGrnat).isShown());
        Device.tap(main.findViewById(R.id.txt_setting));
        // The first intent after the Settings tap is the runtime permission request, which is
        // granted here.
        Device.allowPermissions(main, Device.next(main));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Device.next(main).getAction());
        // Some 600 ms after the overlay settings screen opens, the app starts its hint activity;
        // tapping the hint's main layout closes it.
        Device.run(Duration.ofMillis(600));
        Intent hint = Device.next(main);
        assertEquals(OverLayDialog_Act.class.getName(), hint.getComponent().getClassName());
        OverLayDialog_Act overlayHint = Device.start(hint);
        Device.tap(overlayHint.findViewById(R.id.rlout_main));
        assertTrue(overlayHint.isFinishing());
        // Overlays are granted as if the person had done so in the system settings; 1200 ms later
        // the app is expected to start MainActivity again with the banner hidden.
        ShadowSettings.setCanDrawOverlays(true);
        Device.run(Duration.ofMillis(1200));
        main = Device.start(Device.next(main));
        assertFalse(main.findViewById(R.id.rlout_permissionGrnat).isShown());

        // A call rings and is not picked up.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // Idle straight after ringing, with no off-hook state in between, is a call that was not
        // picked up; the screen labels it with the incoming-call text.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        CallViewActivity call = Device.start(Device.next(main));
        assertEquals(NUMBER, call.getBinding().labelText.getText().toString());
        assertEquals(call.getString(R.string.incoming_call), call.getBinding().textSlot3.getText().toString());

        page(call, 2);
        Calendar now = Calendar.getInstance();
        // The next hour, wrapping with % 24; for example at 14:20 this is 15, and the expected
        // alarm time is 15:30 today.
        int hour = (now.get(Calendar.HOUR_OF_DAY) + 1) % 24;
        // The day wheel is left as it is, and minute index 6 gives :30, as the assertion below
        // expects.
        saveReminder(call, "Call back Anna", -1, hour, 6);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        assertEquals(at(0, hour, 30), alarm.getTriggerAtMs());

        // Firing the alarm is expected to post a notification with the fixed title, the reminder's
        // text, and a content intent that opens MainActivity.
        shadowOf(alarms()).fireAlarm(alarm);
        Device.until(() -> !notifications().isEmpty());
        Notification shown = notifications().get(0);
        assertEquals("Reminder", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call back Anna", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // After a reboot the alarms are gone until the app sets them again.
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        Device.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Device.until(() -> !shadowOf(alarms()).getScheduledAlarms().isEmpty());
        // The restored alarm keeps the same trigger time as the one saved from the call screen.
        assertEquals(at(0, hour, 30), shadowOf(alarms()).peekNextScheduledAlarm().getTriggerAtMs());
    }

    /**
     * The first two switch rows are shown, by the stored preferences, to control missed and
     * unanswered calls; the third row controls completed calls.
     */
    @Test
    public void theAfterCallSettingsChooseWhichCallsBringTheScreen() {
        SettingActivity settings = Device.start(new Intent(Device.app(), SettingActivity.class));
        // Turning a switch off asks twice before it is stored.
        for (View row : new View[]{settings.binding.rowAbout, settings.binding.rowJunk}) {
            Device.tap(row);
            // Waits for the first dialog; tvProcessed is tapped twice because the first
            // confirmation is followed by a second question.
            Device.run(Duration.ofMillis(600));
            Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed));
            Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed));
        }
        // getBoolean defaults to true here, so the assert passes only if false was actually
        // stored; a missing key would fail it.
        assertFalse(Device.app().getSharedPreferences("CALL_FEATURE", 0).getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", true));
        assertFalse(Device.app().getSharedPreferences("CALL_FEATURE", 0).getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true));

        // Missed and unanswered calls no longer bring the screen; an idle phone without a call neither.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        // A second idle with no ringing before it stands for a phone that was already idle, and it
        // must not start the screen either.
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(Device.next(settings));
        // A call that was answered still does (it is shown as the outgoing kind).
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // Off-hook between ringing and idle marks the call as answered; the screen is expected
        // with the outgoing-call text as its callType.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        Intent screen = Device.next(settings);
        assertEquals(CallViewActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(Device.app().getString(R.string.outgoing_call), screen.getStringExtra("callType"));
        // Only one screen is expected per call, so no further intent remains.
        assertNull(Device.next(settings));

        // With completed calls off too, nothing brings it.
        Device.tap(settings.binding.rowChangePass);
        Device.run(Duration.ofMillis(600));
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed));
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed));
        // Off-hook then idle with no ringing first is a call made from the phone; with completed
        // calls switched off, it starts nothing.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        assertNull(Device.next(settings));
    }

    @Test
    public void remindersNeedATitleFollowTheChosenDayAndMoveWhenEdited() {
        CallViewActivity call = callScreen("Incoming call");
        page(call, 2);
        // No title: the person is told, nothing is stored or set.
        Device.tap(call.findViewById(R.id.btn_create_reminder_g_call));
        // Saving with an empty title shows a custom toast whose text sits in tvToast, and no alarm
        // is scheduled.
        Device.tap(call.findViewById(R.id.btn_save_g_call));
        assertEquals(call.getString(R.string.please_add_reminder_title),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        // Cancel closes the empty form, so saveReminder's create tap opens a new one.
        Device.tap(call.findViewById(R.id.btnCancel));

        // Tomorrow at 07:15: the alarm is set for then, and when it rings the notification comes.
        saveReminder(call, "Dentist", 1, 7, 3);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        assertEquals(at(1, 7, 15), alarm.getTriggerAtMs());
        shadowOf(alarms()).fireAlarm(alarm);
        assertTrue(Device.until(() -> !notifications().isEmpty()));
        assertEquals("Dentist", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // Edited to 09:45: its alarm moves.
        androidx.recyclerview.widget.RecyclerView list = call.findViewById(R.id.rv_reminder_g_call);
        // Waits for the saved reminder's single row; tapping it reopens the form filled with that
        // reminder.
        assertTrue(Device.until(() -> list.getChildCount() == 1));
        Device.tap(list.getChildAt(0));
        turn(call.findViewById(R.id.hour_number_picker_g_call), 9);
        // Minute index 9 gives :45, so the edited time is 09:45 on the same day.
        turn(call.findViewById(R.id.minute_number_picker_g_call), 9);
        Device.tap(call.findViewById(R.id.btn_save_g_call));
        Device.until(() -> !shadowOf(alarms()).getScheduledAlarms().isEmpty());
        // Exactly one alarm is expected afterwards, at the new time, rather than a second alarm
        // beside the old one.
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());
        assertEquals(at(1, 9, 45), shadowOf(alarms()).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void quickMessagesSendTheChosenText() {
        CallViewActivity call = callScreen("Incoming call");
        page(call, 1);
        // Tapping a message row selects it, and its send icon starts an intent that carries the
        // text as sms_body.
        Device.tap(call.findViewById(R.id.llMsg2));
        Device.tap(call.findViewById(R.id.ivSend2));
        assertEquals("I'm busy, please text me.", Device.next(call).getStringExtra("sms_body"));
        Device.tap(call.findViewById(R.id.llMsg1));
        Device.tap(call.findViewById(R.id.ivSend1));
        assertEquals("Can't talk now. I'll call you later.", Device.next(call).getStringExtra("sms_body"));
        // An empty own message is not sent.
        Device.tap(call.findViewById(R.id.llMsg4));
        Device.tap(call.findViewById(R.id.ivSend4));
        assertNull(Device.next(call));
        ((EditText) call.findViewById(R.id.etMsg)).setText("Meeting at 5");
        Device.tap(call.findViewById(R.id.ivSend4));
        assertEquals("Meeting at 5", Device.next(call).getStringExtra("sms_body"));
    }
}
