/*
 * Drives the app under Robolectric to check what the main screen, the settings and the dialogs
 * start or show: the share and rate intents, the privacy page, the exit sheet with its stars,
 * Play's review and flexible update, and the forced-update dialog. Each test boots the emulated
 * device with its media and resets the Play fakes, then reaches the main screen through
 * StartApp.firstLaunch. It taps views with Device.tap and reads each started intent back with
 * Device.next, checking it with assertOpens or assertSharesTheStorePage. Tests that need published
 * remote values hold a PublishedConfig in try-with-resources, so it is closed when the test ends.
 * The review and update tests swap in PlayFakes shadows through @Config and read MainActivity's
 * static review fields directly.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.activity.SplashActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Share the app, rate it, the exit dialogs, the privacy page, Play's in-app review and update, and the
 * forced-update dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRateUpdateTest {
    /**
     * Share text must end with this listing URL, and the rate intents must carry it exactly.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.telvebex.privategallery.album";
    /**
     * assertOpens compares by exact string, so this must match the URL the privacy items open.
     */
    private static final String PRIVACY_PAGE = "https://privacy-policy.example/home";

    @Before
    public void setUp() throws Exception {
        // The device and its media come first; the Play fakes are then reset so the manager and
        // review lists the tests count start from this test alone.
        StartApp.device();
        PlayFakes.reset();
    }

    @Test
    public void theDrawerAndTheSettingsShareTheAppRateItAndOpenThePrivacyPage() {
        // The privacy intent is bound to the browser package, so it can only open when that
        // package is installed; the next test shows what happens without it.
        installChrome();
        MainActivity main = StartApp.firstLaunch();

        // Device.next is read right after each tap, so each checked intent is the one that tap
        // started.
        Device.tap(main.findViewById(R.id.shareclick));
        assertSharesTheStorePage(Device.next(main));
        Device.tap(main.findViewById(R.id.rateusclick));
        // A null package means the rate intent must not be bound to any app, unlike the exit
        // sheet's rate, which targets the Play Store package.
        assertOpens(Device.next(main), STORE_PAGE, null);
        Device.tap(main.findViewById(R.id.privacyclick));
        assertOpens(Device.next(main), PRIVACY_PAGE, "com.android.chrome");

        Device.tap(main.findViewById(R.id.settingclick));
        // Device.start turns the settings intent into a running SettingActivity so its items can
        // be tapped.
        SettingActivity settings = Device.start(Device.next(main));
        Device.tap(settings.findViewById(R.id.ll_share_app));
        assertSharesTheStorePage(Device.next(settings));
        Device.tap(settings.findViewById(R.id.ll_rate_us));
        assertOpens(Device.next(settings), STORE_PAGE, null);
        Device.tap(settings.findViewById(R.id.ll_privacy));
        assertOpens(Device.next(settings), PRIVACY_PAGE, "com.android.chrome");
    }

    @Test
    public void withoutChromeThePrivacyItemAnswersWithAToast() {
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.privacyclick));
        // Without the browser package no intent is started; the screen answers with the string
        // resource's toast instead.
        assertNull(Device.next(main));
        assertEquals(main.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theExitSheetLightsTheStarsRatesOnThePlayStoreAndExits() throws Exception {
        // With this flag at "no" the back press shows the rating sheet (it has tv_tap_on_rate),
        // not the big exit dialog of the next test.
        try (PublishedConfig run = PublishedConfig.publish("Is_Show_Native_Exitdialog", "no")) {
            MainActivity main = StartApp.firstLaunch();
            main.onBackPressed();
            // 300 ms of device time lets the sheet appear before getLatestDialog reads it.
            Device.run(Duration.ofMillis(300));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertNotNull(sheet.findViewById(R.id.tv_tap_on_rate));

            // Tapping the third star lights stars one to three: i = 0, 1, 2 expect ic_star_3 and i
            // = 3, 4 expect ic_star_1.
            Device.tap(sheet.findViewById(R.id.rate_3));
            int[] stars = {R.id.rate_1, R.id.rate_2, R.id.rate_3, R.id.rate_4, R.id.rate_5};
            for (int i = 0; i < stars.length; i++) {
                assertEquals(i < 3 ? R.drawable.ic_star_3 : R.drawable.ic_star_1,
                        shadowOf(((ImageView) sheet.findViewById(stars[i])).getDrawable()).getCreatedFromResId());
            }

            // The toast comes at once; the store intent only after a delay, so it is read after
            // 1100 ms of device time.
            Device.tap(sheet.findViewById(R.id.tv_rateus));
            assertEquals(main.getString(R.string.txt_we_are_grateful_for_your_support), ShadowToast.getTextOfLatestToast());
            Device.run(Duration.ofMillis(1100));
            // Here the store intent is bound to the Play Store package, and the rate click is
            // counted in the default preferences under SubmitClick.
            assertOpens(Device.next(main), STORE_PAGE, "com.android.vending");
            assertFalse(sheet.isShowing());
            assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("SubmitClick", 0));

            // A second back press shows the same sheet object again, and its exit item finishes
            // the activity.
            main.onBackPressed();
            Device.run(Duration.ofMillis(300));
            assertTrue(sheet.isShowing());
            Device.tap(sheet.findViewById(R.id.tv_exit));
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void theBigExitDialogClosesTheApp() {
        // With no flag published, the back press shows the dialog carrying tap_to_exit.
        MainActivity main = StartApp.firstLaunch();
        main.onBackPressed();
        Device.run(Duration.ofMillis(300));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        Device.tap(exit.findViewById(R.id.tap_to_exit));
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutPlayTheReviewAndTheUpdateCheckFailAndTheAppGoesOn() throws Exception {
        StartApp.firstLaunch();
        // A new process followed by a second launch is what triggers the review request.
        Device.newProcess();
        Activity again = StartApp.launch();
        // One second of device time lets the review request run and fail.
        Device.run(Duration.ofSeconds(1));
        assertTrue(again instanceof MainActivity);
        // the second start asks for a review: Play's service is absent, so the request fails
        assertNotNull(MainActivity.reviewManager);
        // reviewInfo stays null; no screen is started and no snackbar appears, so the failure does
        // not hold up the app.
        assertNull(MainActivity.reviewInfo);
        assertNull(Device.next(again));
        assertNull(snackbarText(again));
    }

    @Test
    @Config(shadows = {PlayFakes.Review.class, PlayFakes.Update.class})
    public void withPlayTheSecondStartLaunchesTheReviewFlow() throws Exception {
        StartApp.firstLaunch();
        // The first start launches no review.
        assertTrue(PlayFakes.launchedReviews.isEmpty());
        Device.newProcess();
        StartApp.launch();
        Device.run(Duration.ofSeconds(1));
        // One manager and one launched review, and the launched info is the same object
        // MainActivity stored.
        assertEquals(1, PlayFakes.reviewManagers.size());
        assertEquals(1, PlayFakes.launchedReviews.size());
        assertEquals(MainActivity.reviewInfo, PlayFakes.launchedReviews.get(0));
    }

    @Test
    @Config(shadows = {PlayFakes.Review.class, PlayFakes.Update.class})
    public void anUpdateOnPlayDownloadsAndRestartInstallsIt() throws Exception {
        // The fake Play reports version 2 as available, so the update checks find an update.
        PlayFakes.availableVersion = 2;
        MainActivity main = StartApp.firstLaunch();
        // Two managers mean two update checks ran during the first launch.
        assertEquals(2, PlayFakes.updateManagers.size());
        FakeAppUpdateManager first = PlayFakes.updateManagers.get(0);
        FakeAppUpdateManager second = PlayFakes.updateManagers.get(1);
        // both checks found the update and asked the person to download it (the flexible flow)
        assertTrue(first.isConfirmationDialogVisible());
        assertTrue(second.isConfirmationDialogVisible());

        // The second manager's download ends in the "Almost done." snackbar; its action shows that
        // manager's install screen.
        second.userAcceptsUpdate();
        second.downloadStarts();
        second.downloadCompletes();
        Device.run(Duration.ofMillis(300));
        assertEquals("App Update Almost done.", snackbarText(main));
        Device.tap(main.findViewById(com.google.android.material.R.id.snackbar_action));
        assertTrue(second.isInstallSplashScreenVisible());

        // The first manager's download gives a different message, "Almost Complete.".
        first.userAcceptsUpdate();
        first.downloadStarts();
        first.downloadCompletes();
        Device.run(Duration.ofMillis(300));
        assertEquals("App Update Almost Complete.", snackbarText(main));
        // The action is found through the bar showing this message, so the tap goes to this
        // snackbar.
        Device.tap(findSnackbarAction(main, "App Update Almost Complete."));
        assertTrue(first.isInstallSplashScreenVisible());
    }

    @Test
    public void theForcedUpdateHoldsTheSplashScreenAndOpensTheStoreLink() throws Exception {
        // The extra query lets the test tell the published link from STORE_PAGE.
        String link = STORE_PAGE + "&update=2";
        try (PublishedConfig run = PublishedConfig.publish("updatenow", "yes", "playstore_link", link)) {
            Activity splash = StartApp.launch();
            assertTrue(splash instanceof SplashActivity);
            Dialog update = Firebase_remote_confing_class.updateAppDialog;
            assertTrue(update.isShowing());
            // While the dialog shows, the splash starts no next screen.
            assertNull(Device.next(splash));

            Device.tap(update.findViewById(R.id.btnUpdateApp));
            assertFalse(update.isShowing());
            // The update button closes the dialog and opens exactly the published link, bound to
            // no package.
            assertOpens(Device.next(splash), link, null);
        }
    }

    // ---- helpers ----

    private static void installChrome() {
        // A minimal PackageInfo is enough for the package manager to report the browser as
        // installed.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new android.content.pm.ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        shadowOf(Device.app().getPackageManager()).installPackage(chrome);
    }

    private static void assertSharesTheStorePage(Intent chooser) {
        // The share is a chooser wrapping a plain-text SEND.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the tail is checked: a blank line, then the store URL; the text before it may be
        // anything.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + STORE_PAGE));
    }

    private static void assertOpens(Intent intent, String url, String inPackage) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // A null inPackage passes only when the intent has no package set.
        assertEquals(inPackage, intent.getPackage());
    }

    /** The text of the snackbar the screen shows, or null. */
    private static String snackbarText(Activity screen) {
        View text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is attached to the screen.
        return text == null ? null : ((android.widget.TextView) text).getText().toString();
    }

    private static View findSnackbarAction(Activity screen, String message) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the message, ignoring case.
        screen.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        // The last match is taken, and the bar is assumed to sit two parents above its text view;
        // with no match this throws IndexOutOfBoundsException.
        View bar = (View) found.get(found.size() - 1).getParent().getParent();
        return bar.findViewById(com.google.android.material.R.id.snackbar_action);
    }
}
