/*
 * Tests run the app's first launch while PublishedConfig publishes settings and a more-apps
 * server, then check the banners added to main.adContainerSmall and the exit dialog. Each test
 * holds PublishedConfig in try-with-resources, so whatever it published is closed when the test
 * ends. Extra key/value pairs passed to publish override single settings, such as the account name
 * or the main-screen flags. Expected titles, descriptions and links are read by dataApps from
 * PublishedConfig.DATA, and the loaded list is read from the static
 * Firebase_remote_confing_class.moreapp_list.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import moreapps.MoreAppsServer;

/**
 * Ads and the more-apps banners: the AdMob stand-in's loads fail, so the screens show the
 * more-apps banner, whose list the app loads from the more-apps server (stubs/moreapps on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void setUp() throws Exception {
        StartApp.device();
    }

    @Test
    public void theMainScreenShowsAnAppOfTheServersListWhereTheAdFailsAndATapOpensItsStorePage() throws Exception {
        try (PublishedConfig run = PublishedConfig.publish()) {
            MainActivity main = StartApp.firstLaunch();
            // The banner is added asynchronously after the list loads, so the check polls for the
            // first child.
            assertTrue(Device.until(() -> main.adContainerSmall.getChildCount() > 0));

            // A single request to the server fills the whole list of two apps.
            assertEquals(1, run.server.requests());
            assertEquals(2, Firebase_remote_confing_class.moreapp_list.size());
            View banner = main.adContainerSmall.getChildAt(0);
            String name = text(banner, R.id.app_title);
            // Looks up the banner's title among the data file's apps; if the title is not listed,
            // the lookup gives null and the next assertion fails with the name.
            Map<String, String> app = dataApps("examplestudio").get(name);
            assertNotNull(name + " is not in the data file", app);
            assertEquals(app.get("APP_DESCRIPTION"), text(banner, R.id.app_des));

            Device.tap(banner.findViewById(R.id.button_action));
            // Tapping the action button starts an ACTION_VIEW intent whose data is the app's
            // APP_LINK.
            Intent store = Device.next(main);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(app.get("APP_LINK"), store.getDataString());
        }
    }

    @Test
    public void theExitDialogShowsTheNextAppOfTheListInPlaceOfItsFailedAd() throws Exception {
        try (PublishedConfig run = PublishedConfig.publish()) {
            MainActivity main = StartApp.firstLaunch();
            assertTrue(Device.until(() -> main.adContainerSmall.getChildCount() > 0));
            String onMain = text(main.adContainerSmall, R.id.app_title);

            // The back press on the main screen shows the exit dialog; 300 ms of work is run so
            // that it can appear.
            main.onBackPressed();
            Device.run(Duration.ofMillis(300));
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            String onExit = text(exit.getWindow().getDecorView(), R.id.appinstall_headline1);
            Map<String, Map<String, String>> apps = dataApps("examplestudio");
            assertTrue(apps.containsKey(onExit));
            // the banners take the list's apps in turn
            assertTrue(!onExit.equals(onMain));
            // tvSpace is expected to be GONE while the dialog shows an app in place of its ad.
            assertEquals(View.GONE, exit.findViewById(R.id.tvSpace).getVisibility());

            Device.tap(exit.findViewById(R.id.view_ad));
            // The dialog's button opens the link of the app it shows, not the link of the main
            // screen's app.
            assertEquals(apps.get(onExit).get("APP_LINK"), Device.next(main).getDataString());
        }
    }

    @Test
    public void anAccountWithoutAppsGetsAnEmptyListAndNoBanner() throws Exception {
        // An account name that the data file does not list still costs one request, but yields no
        // apps.
        try (PublishedConfig run = PublishedConfig.publish("more_app_ac_name", "nobody")) {
            MainActivity main = StartApp.firstLaunch();
            Device.run(Duration.ofSeconds(1));
            assertEquals(1, run.server.requests());
            assertEquals(0, Firebase_remote_confing_class.moreapp_list.size());
            assertEquals(0, main.adContainerSmall.getChildCount());
            // With no app to show, the main screen's pager must still be visible, so the launch
            // carries on.
            assertTrue(main.findViewById(R.id.viewPager).isShown());
        }
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyAndTheAppGoesOn() throws Exception {
        try (PublishedConfig run = PublishedConfig.publish()) {
            int closedPort;
            // Binding port 0 on loopback gets a free port; closing the socket at once leaves that
            // port with no listener, so a connection to it is refused.
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                closedPort = s.getLocalPort();
            }
            // The launch reads this URL, so the published server sees no request at all.
            System.setProperty(MoreAppsServer.SETTING, "http://127.0.0.1:" + closedPort + MoreAppsServer.BASE_PATH);
            MainActivity main = StartApp.firstLaunch();
            Device.run(Duration.ofSeconds(1));
            assertEquals(0, run.server.requests());
            assertEquals(0, Firebase_remote_confing_class.moreapp_list.size());
            assertEquals(0, main.adContainerSmall.getChildCount());
            assertTrue(main.findViewById(R.id.viewPager).isShown());
        }
    }

    @Test
    public void withMoreAppsOnlyTheMainScreenAsksForNoAdAndShowsTheBannerAtOnce() throws Exception {
        // The first setting makes the main screen show only the more-apps banner; the second is
        // set to "no".
        try (PublishedConfig run = PublishedConfig.publish("Is_Show_only_Moreapp_Mainact", "yes",
                "Is_Show_Moreapp_Mainact_OnFailed", "no")) {
            MainActivity main = StartApp.firstLaunch();
            // Read right after firstLaunch without polling, so the banner must already be in place
            // when the launch returns.
            assertEquals(1, main.adContainerSmall.getChildCount());
            assertTrue(dataApps("examplestudio").containsKey(text(main.adContainerSmall, R.id.app_title)));
        }
    }

    /**
     * Returns the text of the view with this id; it throws if the view is absent or is not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The apps the data file lists for an account, by name. */
    private static Map<String, Map<String, String>> dataApps(String account) throws Exception {
        // The data file is parsed as one JSON object, read as UTF-8, whose keys are account names.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(PublishedConfig.DATA.toPath()), "UTF-8"), JsonObject.class);
        Map<String, Map<String, String>> apps = new HashMap<>();
        // If the account is absent this is null, and the loop below throws.
        JsonArray list = data.getAsJsonArray(account);
        for (JsonElement e : list) {
            Map<String, String> app = new HashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                // getAsString requires each field to be a primitive; a nested object or array
                // would throw.
                app.put(f.getKey(), f.getValue().getAsString());
            }
            // Apps are keyed by APP_NAME, so a repeated name keeps only the last entry.
            apps.put(app.get("APP_NAME"), app);
        }
        return apps;
    }
}
