/*
 * Exercises the settings screen and the drawer's theme switch across activity recreation and a
 * simulated restart. Screens records the last activity created for each class; after a theme
 * change recreates a screen, the test reaches the new instance through screens.last instead of
 * keeping an old reference. newProcessState resets the process-wide state a restart would lose
 * (locale, AppCompat's night mode, the theme-click flag) before Device.newProcess. tearDown runs
 * it again so the next test does not inherit a dark theme or a changed locale. Call-feature flags
 * are read straight from the CALL_FEATURE preferences, and answeredCall plays a call through
 * PHONE_STATE broadcasts.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.constant.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;

/** Settings: theme, recycle bin, language and the after-call features, kept over a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /** The activity each screen class last created (a recreated screen replaces its old instance). */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        StartApp.device();
        // The callbacks are registered after the device starts, so every activity of the test is
        // recorded, recreated ones included.
        Device.app().registerActivityLifecycleCallbacks(screens);
    }

    @After
    public void tearDown() throws Exception {
        // Clears the handler that the theme test installs to collect exceptions, so later tests
        // fail in the normal way.
        Thread.setDefaultUncaughtExceptionHandler(null);
        newProcessState();
    }

    @Test
    public void eachSettingHoldsAfterTheAppRestarts() throws Exception {
        MainActivity main = StartApp.firstLaunch();
        // Before any change, the after-call feature is on: an answered call starts
        // CallViewActivity.
        assertEquals(CallViewActivity.class.getName(), answeredCall().getComponent().getClassName());
        SettingActivity settings = openSettings(main);

        Device.tap(settings.findViewById(R.id.darkModeView));
        // The dark-mode tap recreates SettingActivity, so the newly created instance is fetched;
        // the old one would show stale views.
        settings = screens.last(SettingActivity.class);
        assertTrue(settingsSwitch(settings, R.id.night_mode_switch));
        assertEquals(color(R.color.themeblackcolor), settings.getWindow().getStatusBarColor());

        Device.tap(settings.findViewById(R.id.recyclebin));
        assertFalse(settingsSwitch(settings, R.id.recyclebin_switch));

        turnOffWithBothConfirmations(settings, R.id.completeView);
        assertFalse(settingsSwitch(settings, R.id.switchCompleteCall));

        Device.tap(settings.findViewById(R.id.ll_language));
        Intent toLanguage = Device.next(settings);
        // The language screen is told that it was opened from settings.
        assertTrue(toLanguage.getBooleanExtra("clickonsetting", false));
        SetLanguageActivity language = Device.start(toLanguage);
        // The test picks row 1 of the list; after the restart this shows as "हिन्दी".
        Device.tap(((ViewGroup) language.findViewById(R.id.languageList)).getChildAt(1).findViewById(R.id.mainLayout));
        Device.tap(language.findViewById(R.id.doneButton));
        assertTrue(language.isFinishing());
        // Done finishes the language screen and starts MainActivity again, so the new language is
        // applied.
        assertEquals(MainActivity.class.getName(), Device.next(language).getComponent().getClassName());

        // the app is closed; a new process starts it from the launcher
        newProcessState();
        // The launcher path must land on MainActivity with the saved theme and language already
        // applied.
        Activity again = StartApp.launch();
        assertTrue(again instanceof MainActivity);
        assertTrue(((SwitchCompat) again.findViewById(R.id.night_mode_switch)).isChecked());
        assertEquals(color(R.color.themeblackcolor), again.getWindow().getStatusBarColor());
        assertEquals("हिन्दी", ((TextView) again.findViewById(R.id.txtAppLanguage)).getText().toString());

        settings = openSettings((MainActivity) again);
        assertTrue(settingsSwitch(settings, R.id.night_mode_switch));
        assertFalse(settingsSwitch(settings, R.id.recyclebin_switch));
        // Missed-call and no-answer were never touched and stay on; only the complete-call feature
        // was turned off.
        assertTrue(settingsSwitch(settings, R.id.switchMissCall));
        assertFalse(settingsSwitch(settings, R.id.switchCompleteCall));
        assertTrue(settingsSwitch(settings, R.id.switchNoAnswer));
        assertEquals("हिन्दी", ((TextView) settings.findViewById(R.id.txtAppLanguage)).getText().toString());
        // Both values are read from storage, so the switches above reflect saved settings, not
        // in-memory state.
        assertTrue(PrefsManager.getInstance().getBoolean2("recyclemove", false));
        assertFalse(callFeatures().getBoolean("IS_COMPLETE_CALL_FEATURE_ENABLE", true));
        // no after-call screen follows an answered call any more
        assertNull(answeredCall());
    }

    @Test
    public void aCallFeatureGoesOffOnlyAfterTwoConfirmationsAndOnAtOnce() {
        SettingActivity settings = openSettings(StartApp.firstLaunch());

        // "Keep it" in the first dialog: the missed-call feature stays on
        Device.tap(settings.findViewById(R.id.missCallView));
        // The dialog shows about 500 ms after the tap, so 600 ms are run before it is looked up.
        Device.run(Duration.ofMillis(600));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        Device.tap(first.findViewById(R.id.tvKeepIt));
        // The lookup's default is false, so the check passes only if true was actually stored.
        assertTrue(callFeatures().getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", false));
        assertTrue(settingsSwitch(settings, R.id.switchMissCall));

        // "Proceed", then "Keep it" in the second dialog: still on
        Device.tap(settings.findViewById(R.id.missCallView));
        Device.run(Duration.ofMillis(600));
        // Proceed in the first dialog brings up the second one, which is read right after the tap
        // with no further wait.
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvProcessed));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        Device.tap(second.findViewById(R.id.tvKeepIt));
        assertTrue(callFeatures().getBoolean("IS_MISSED_CALL_FEATURE_ENABLE", false));
        assertTrue(settingsSwitch(settings, R.id.switchMissCall));

        // off after both, and on again with one tap and no dialog
        turnOffWithBothConfirmations(settings, R.id.noAnsView);
        // The lookup's default is true, so the check passes only if false was actually stored.
        assertFalse(callFeatures().getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", true));
        Dialog last = ShadowDialog.getLatestDialog();
        Device.tap(settings.findViewById(R.id.noAnsView));
        Device.run(Duration.ofMillis(600));
        // Turning the feature back on shows no dialog: the latest dialog is still the one from
        // before the tap.
        assertSame(last, ShadowDialog.getLatestDialog());
        assertTrue(callFeatures().getBoolean("IS_NO_ANSWER_FEATURE_ENABLE", false));
        assertTrue(settingsSwitch(settings, R.id.switchNoAnswer));
    }

    @Test
    public void theDrawerSwitchesTheThemeBothWaysAndBackFromSettingsReturnsToTheMainScreenOnlyAfterAThemeChange() {
        java.util.List<Throwable> thrown = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Exceptions thrown on any thread while the screens are recreated are collected instead of
        // ending the run, and are asserted to be none below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.darkmodeclick));
        Device.run(Duration.ofMillis(600));
        // The drawer tap recreates MainActivity, so the new instance is fetched.
        main = screens.last(MainActivity.class);
        assertEquals("dark", Utils.getInstance().GetTheme(main, "app_theme"));
        assertTrue(((SwitchCompat) main.findViewById(R.id.night_mode_switch)).isChecked());
        MainActivity dark = main;
        // Three albums load in the recreated screen, which shows that it rebuilt its content after
        // recreation.
        assertTrue(Device.until(() -> AlbumSteps.albums(dark).size() == 3));
        Device.tap(main.findViewById(R.id.darkmodeclick));
        Device.run(Duration.ofMillis(600));
        main = screens.last(MainActivity.class);
        assertEquals("light", Utils.getInstance().GetTheme(main, "app_theme"));
        assertFalse(((SwitchCompat) main.findViewById(R.id.night_mode_switch)).isChecked());
        MainActivity light = main;
        assertTrue(Device.until(() -> AlbumSteps.albums(light).size() == 3));
        // No exception was caught during either switch.
        assertEquals(new java.util.ArrayList<Throwable>(), thrown);
        // The status bar takes the light theme's color again.
        assertEquals(color(R.color.themewhitecolor), main.getWindow().getStatusBarColor());

        // no theme change: back just closes the settings
        SettingActivity settings = openSettings(main);
        Device.tap(settings.findViewById(R.id.btn_back_act));
        assertTrue(settings.isFinishing());
        // Without a theme change, back only finishes the settings screen and starts nothing.
        assertNull(Device.next(settings));

        // after a theme change, back opens the main screen again (its theme was set before)
        settings = openSettings(main);
        Device.tap(settings.findViewById(R.id.darkModeView));
        settings = screens.last(SettingActivity.class);
        Device.tap(settings.findViewById(R.id.btn_back_act));
        assertTrue(settings.isFinishing());
        // After a theme change in settings, back starts MainActivity again.
        assertEquals(MainActivity.class.getName(), Device.next(settings).getComponent().getClassName());
        // The theme-click flag is false again once back has acted on the change.
        assertFalse(Utils.isthemeclick);
    }

    /** The recreated main screen's selection bar acts on the tabs that it shows: Delete, agree, the photo is in the bin. */
    @Test
    public void afterTheDrawersThemeSwitchDeleteInThePhotosTabTrashesThePhoto() {
        // The theme tap recreates the main screen, so the activity returned by launch is dropped
        // and the recreated one is used below.
        Device.tap(JobSteps.launch().findViewById(R.id.darkmodeclick));
        Device.run(Duration.ofMillis(600));
        MainActivity main = screens.last(MainActivity.class);
        // The Photos tab has three items before the delete.
        assertTrue(Device.until(() -> PhotoFragment.photoAdapter.getItemCount() == 3));
        JobSteps.selectPhotos(main, RecycleBinTest.A);
        Device.tap(main.findViewById(R.id.ll_delete));
        assertEquals("create_trash_request", JobSteps.agree(main));
        assertTrue(Device.until(() -> PhotoFragment.photoAdapter.getItemCount() == 2));
        assertEquals(java.util.Arrays.asList("bin:" + RecycleBinTest.A, RecycleBinTest.B), RecycleBinTest.camera());
        // The selection bar hides again once the delete is done.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.bottomselected).getVisibility());
    }

    @Test
    public void backFromTheLanguageScreenOpenedInSettingsKeepsTheLanguage() {
        SettingActivity settings = openSettings(StartApp.firstLaunch());
        Device.tap(settings.findViewById(R.id.ll_language));
        SetLanguageActivity language = Device.start(Device.next(settings));
        Device.tap(((ViewGroup) language.findViewById(R.id.languageList)).getChildAt(1).findViewById(R.id.mainLayout));
        language.onBackPressed();
        Device.run(Duration.ofMillis(300));
        assertTrue(language.isFinishing());
        assertNull(Device.next(language));
        // Back instead of Done discards the row choice: no screen is started, and the language
        // stays "en".
        assertEquals("en", Utils.getInstance().GetLanguage(language, "app_language"));
    }

    // ---- helpers ----

    private static SettingActivity openSettings(MainActivity main) {
        Device.tap(main.findViewById(R.id.settingclick));
        Intent intent = Device.next(main);
        // The intent is checked to target SettingActivity before it is started.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Device.start(intent);
    }

    /** Taps a call-feature row, then "Proceed" in the dialog that comes 500 ms later and in the second one. */
    private static void turnOffWithBothConfirmations(SettingActivity settings, int row) {
        Device.tap(settings.findViewById(row));
        // 600 ms covers the delay of about 500 ms before the first dialog shows.
        Device.run(Duration.ofMillis(600));
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        Device.tap(first.findViewById(R.id.tvProcessed));
        Dialog second = ShadowDialog.getLatestDialog();
        // The second dialog must be a new instance and must be showing; if Proceed had opened
        // nothing, getLatestDialog would still return the first one.
        assertTrue(second != first && second.isShowing());
        Device.tap(second.findViewById(R.id.tvProcessed));
    }

    /**
     * A call rings, is answered and ends (the system's PHONE_STATE broadcasts): the after-call screen
     * started then, or null. (Screens that Robolectric keeps after they finished, and that AppCompat
     * recreated on the theme change, may start others meanwhile: only the after-call screen counts.)
     */
    private static Intent answeredCall() {
        // Empties the queue of intents started earlier, so only activities started by this call
        // are examined below.
        while (shadowOf(Device.app()).getNextStartedActivity() != null) {
            // screens started earlier, already followed
        }
        // RINGING, then OFFHOOK, then IDLE is the order of states for a call that was answered and
        // then ended.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK,
                TelephonyManager.EXTRA_STATE_IDLE}) {
            Device.app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state)
                    .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550100"));
            // 100 ms after each broadcast lets the receiver handle the states one by one, in
            // order.
            Device.run(Duration.ofMillis(100));
        }
        // Other started activities are skipped until CallViewActivity is found; if it is never
        // found, the loop empties the queue and null is returned.
        for (Intent started; (started = shadowOf(Device.app()).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(CallViewActivity.class.getName())) {
                return started;
            }
        }
        return null;
    }

    private static boolean settingsSwitch(Activity screen, int id) {
        return ((SwitchCompat) screen.findViewById(id)).isChecked();
    }

    private static SharedPreferences callFeatures() {
        // The app keeps its call-feature flags in their own preferences file, CALL_FEATURE.
        return Device.app().getSharedPreferences("CALL_FEATURE", Context.MODE_PRIVATE);
    }

    private static int color(int id) {
        return Device.app().getColor(id);
    }

    /**
     * What a new process of the app starts with: the device's locale, no night mode set by the app, the
     * app's helpers opened again over the stored preferences.
     */
    static void newProcessState() throws Exception {
        // Both the JVM's default locale and the resources' configuration are reset, since a
        // language choice could have changed either one.
        Locale.setDefault(Locale.US);
        Configuration config = Device.app().getResources().getConfiguration();
        config.setLocale(Locale.US);
        Device.app().getResources().updateConfiguration(config, Device.app().getResources().getDisplayMetrics());
        // AppCompat keeps its default night mode in a static field; a new process starts with it
        // unspecified, so the field is reset by reflection.
        Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // This static flag would otherwise carry a theme change into the next launch.
        Utils.isthemeclick = false;
        Device.newProcess();
    }

    /** Follows the activities the app creates. */
    static final class Screens implements Application.ActivityLifecycleCallbacks {
        /**
         * The map is keyed by the exact runtime class, so a later instance of the same class
         * overwrites the earlier one; this is how a recreated screen replaces the old one.
         */
        private final java.util.Map<Class<?>, Activity> last = new java.util.HashMap<>();

        @SuppressWarnings("unchecked")
        <T extends Activity> T last(Class<T> type) {
            // This is null if no activity of that class has been created since the callbacks were
            // registered.
            return (T) last.get(type);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            // The activity is recorded when it is created, before it is started or resumed.
            last.put(activity.getClass(), activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
