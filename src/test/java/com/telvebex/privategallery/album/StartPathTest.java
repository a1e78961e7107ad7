/*
 * Checks the app's start path. A first launch goes splash, startup, language, permission, main,
 * and loads the albums, photos and video that StartApp.device seeds; a later launch goes from the
 * splash straight to the main screen. Each test clears the static StartApp.visited list before
 * booting, so it records only its own screens.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.Album;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's start: first launch through the onboarding screens to the albums, then a second launch. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() throws Exception {
        // visited is static and would otherwise still hold screens from an earlier run.
        StartApp.visited.clear();
        StartApp.device();
    }

    @Test
    public void firstLaunchGoesThroughOnboardingToTheTabs() {
        MainActivity main = StartApp.firstLaunch();
        // The tabs load asynchronously; waiting for the video adapter to hold its one item makes
        // the static reads below see loaded lists.
        Device.until(() -> VideoFragment.adapter != null && VideoFragment.adapter.getItemCount() == 1);

        // Only the first five screens are checked.
        assertEquals(Arrays.asList("SplashActivity", "StartUpActivity", "SetLanguageActivity",
                "PermissionRequestActivity", "MainActivity"), StartApp.visited.subList(0, 5));
        List<String> albums = new ArrayList<>();
        for (Album a : AllFolderFragment.albumList) {
            albums.add(a.getName());
        }
        // Sorted, because the order the albums load in is not fixed.
        albums.sort(null);
        // The album names are the leaf folders of the seeded paths: DCIM/Camera,
        // Pictures/Screenshots and Movies/Holiday.
        assertEquals(Arrays.asList("Camera", "Holiday", "Screenshots"), albums);
        assertEquals(3, AllFolderFragment.folderAdapter.getItemCount());
        // Three photos seeded.
        assertEquals(3, PhotoFragment.photoAdapter.getItemCount());
        // One video seeded.
        assertEquals(1, VideoFragment.adapter.getItemCount());
        assertTrue(main.findViewById(R.id.viewPager).isShown());
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        StartApp.firstLaunch();
        // Cleared between launches, so the list holds only the second launch's screens.
        StartApp.visited.clear();
        Activity next = StartApp.launch();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), StartApp.visited);
        assertTrue(next instanceof MainActivity);
    }
}
