/*
 * Robolectric tests that use the main screen's Photo and Video tabs the way a person would. Each
 * test opens MainActivity on a tab and taps or long-presses list rows. It then checks the
 * PreviewActivity that starts, the intents sent to other apps, the favourites database, stored
 * preferences, and the static selection fields of MainActivity, PhotoFragment and VideoFragment.
 * The helpers openFromPhotoTab, path and shownPhoto are shared steps. path reads the live static
 * adapter, so it only works once a Photo tab has been created. The print test reads its job back
 * from ViewerDevice.printed.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Photo and Video tabs, the preview with its actions, and multi-select on the tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ViewerDevice.MediaScanner.class, ViewerDevice.PrintSpooler.class})
public class PhotoVideoTabsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the clip added here is on the device in each test, including
        // the Video tab tests that expect two videos.
        ViewerDevice.newProcess();
        StartApp.device();
        Device.putVideo("Movies/Holiday/clip2.mp4", 5_000);
    }

    // getChildAt counts attached child views, not adapter positions, so the index matches an
    // adapter position only while the list sits at its top; every caller opens the tab fresh
    // first.
    static PreviewActivity openFromPhotoTab(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rvPhotoList);
        Device.tap(list.getChildAt(position));
        // The tap only asks MainActivity to start the preview, so the started intent is taken with
        // Device.next and the activity is created from it.
        return Device.start(Device.next(main));
    }

    // Reads from the static adapter of the most recently created Photo tab, so the answer follows
    // whatever order that adapter holds, not the order the files were put on the device.
    static String path(int position) {
        return ((MediaModel) PhotoFragment.photoAdapter.items.get(position)).getFilePath();
    }

    static PhotoView shownPhoto(PreviewActivity preview) {
        ViewPagerFixed pager = preview.findViewById(R.id.viewPager);
        // Each pager page is looked up by its "position:N" tag rather than by child index, because
        // the pager keeps neighbouring pages attached as well.
        View page = pager.findViewWithTag("position:" + pager.getCurrentItem());
        PhotoView photo = page.findViewById(R.id.photo_view);
        // The image loads asynchronously; waiting for a non-null drawable keeps callers from
        // measuring an empty view.
        Device.until(() -> photo.getDrawable() != null);
        return photo;
    }

    @Test
    public void photoTabOpensThePreviewWherePhotosAreSwipedFavouritedAndShared() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        // Three photos are expected on a fresh device; the swipe below and the multi-select counts
        // ("3 /") depend on this number.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvPhotoList)).getAdapter().getItemCount());

        PreviewActivity preview = openFromPhotoTab(main, 0);
        ViewPagerFixed pager = preview.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(path(0), preview.currentFile.getPath());

        pager.setCurrentItem(1, true);
        // A smooth scroll animates, so the clock runs 500 ms to let the page settle and the
        // preview update currentFile to the second photo.
        Device.run(Duration.ofMillis(500));
        File second = new File(path(1));
        assertEquals(second, preview.currentFile);

        Device.tap(preview.findViewById(R.id.img_fav));
        // The favourite is looked up by absolute path, so the tap must store the path of the page
        // now shown, not the one the preview opened on.
        assertTrue(new DatabaseHelper(Device.app()).doesFavoriteExist(second.getAbsolutePath()));

        Device.tap(preview.findViewById(R.id.ll_share));
        Intent send = ViewerDevice.chosen(Device.next(preview));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // A single share sends the media URI of the file, while multi-select sharing below sends
        // FileProvider URIs built by provided.
        assertEquals(ViewerDevice.mediaUri(second), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoTabOpensTheVideoInThePreviewWithoutEditOrRotate() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.videoTab);
        RecyclerView list = main.findViewById(R.id.rvVideoList);
        // Two videos: the one on the fresh device plus the clip added in setUp.
        assertEquals(2, list.getAdapter().getItemCount());
        Device.tap(list.getChildAt(0));
        PreviewActivity preview = Device.start(Device.next(main));

        assertTrue(preview.currentFile.getName().endsWith(".mp4"));
        // For a video the preview hides the edit and rotate actions and shows the play/pause
        // control on the page instead.
        assertEquals(View.GONE, preview.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.buttonRotateLeft).getVisibility());
        View page = ((ViewPagerFixed) preview.findViewById(R.id.viewPager)).findViewWithTag("position:0");
        assertEquals(View.VISIBLE, page.findViewById(R.id.img_play_pause).getVisibility());
    }

    /** Scrolling the Photo tab down shows the fast-scroll thumb and the back-to-top button; back at the top both go. */
    @Test
    public void photoTabScrollingShowsTheThumbAndTheTopButtonUntilBackAtTheTop() throws Exception {
        // Forty more images give 43 rows, enough for a 3000 px scroll to move well away from the
        // top.
        for (int i = 0; i < 40; i++) Device.putImage("DCIM/Many/p" + i + ".png", 40, 40);
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        // Loading runs off the main thread, so the test waits until the adapter holds more than
        // the 40 new images before it scrolls.
        Device.until(() -> PhotoFragment.photoAdapter.getItemCount() > 40);
        PhotoFragment tab = PhotoFragment.photoAdapter.fragment;
        com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView list = tab.binding.recyclerView;
        View toTop = tab.binding.viewType;
        list.scrollBy(0, 3000);
        Device.run(Duration.ofMillis(100));
        assertTrue(list.thumbEnabled);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        // The large negative scroll is clamped at the top, so it always returns to the first row,
        // whatever the scrolled distance was.
        list.scrollBy(0, -100_000);
        Device.run(Duration.ofMillis(100));
        assertFalse(list.thumbEnabled);
        assertEquals(View.GONE, toTop.getVisibility());
    }

    /** The interval is 1 to 10 s; each tick shows the next photo, and the end of the list closes the preview. */
    @Test
    public void slideshowShowsTheNextPhotoAtEachIntervalAndClosesAtTheEnd() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        PreviewActivity preview = openFromPhotoTab(main, 0);
        ViewPagerFixed pager = preview.findViewById(R.id.viewPager);

        Device.tap(preview.findViewById(R.id.ll_more));
        Device.tap(preview.popupWindow.getContentView().findViewById(R.id.ll_slide_show));
        Dialog interval = preview.slideshowDialog;
        assertTrue(interval.isShowing());
        TextView seconds = interval.findViewById(R.id.secondtext);
        // Two taps on less reach 1, and the lower bound keeps the value there. Twelve taps on more
        // from 1 would reach 13 without a cap, so seeing 10 proves the upper bound. Seven taps on
        // less then give 3.
        Device.tap(interval.findViewById(R.id.less));
        Device.tap(interval.findViewById(R.id.less));
        assertEquals("1", seconds.getText().toString());
        for (int i = 0; i < 12; i++) {
            Device.tap(interval.findViewById(R.id.more));
        }
        assertEquals("10", seconds.getText().toString());
        for (int i = 0; i < 7; i++) {
            Device.tap(interval.findViewById(R.id.less));
        }
        // The time is taken before the tap because taps advance the clock; all the later deadlines
        // count from this moment.
        long okAt = SystemClock.uptimeMillis();
        Device.tap(interval.findViewById(R.id.ok));
        // The chosen 3 s is stored under "settime"; the 2 passed to getInt2 is only the default
        // for a missing key.
        assertEquals(3, PrefsManager.getInstance().getInt2("settime", 2));

        // With a 3 s interval, the ticks fall at 3000, 6000 and 9000 ms after ok. Checking 100 ms
        // either side of each tick pins the timing: page 0 until 2900, page 1 by 3100, page 2 by
        // 6100. The tick at 9000 finds no fourth photo and finishes the preview.
        runUntil(okAt + 2900);
        assertEquals(0, pager.getCurrentItem());
        runUntil(okAt + 3100);
        assertEquals(1, pager.getCurrentItem());
        runUntil(okAt + 6100);
        assertEquals(2, pager.getCurrentItem());
        assertFalse(preview.isFinishing());
        runUntil(okAt + 9100);
        assertTrue(preview.isFinishing());
    }

    /** Runs the main thread up to the given uptime (taps themselves run some of the clock). */
    static void runUntil(long uptime) {
        // Math.max keeps the run at least 1 ms long even when a tap has already carried the clock
        // past the target.
        Device.run(Duration.ofMillis(Math.max(1, uptime - SystemClock.uptimeMillis())));
    }

    @Test
    public void aSecondSlideshowStartsAtOnceAndTheCloseButtonStopsIt() {
        // putInt2 takes the value first and the key second. With "clickonslide" set to 1, a
        // slideshow starts without the interval dialog.
        PrefsManager.getInstance().putInt2(1, "clickonslide");
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        PreviewActivity preview = openFromPhotoTab(main, 0);
        ViewPagerFixed pager = preview.findViewById(R.id.viewPager);
        // The latest dialog is saved here, so the check after the tap shows that no interval
        // dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();

        Device.tap(preview.findViewById(R.id.ll_more));
        long startAt = SystemClock.uptimeMillis();
        Device.tap(preview.popupWindow.getContentView().findViewById(R.id.ll_slide_show));
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(PreviewActivity.slideshowRunning);
        // No interval is stored in this test, and the first tick still falls within 2.1 s of the
        // start.
        runUntil(startAt + 2100);
        assertEquals(1, pager.getCurrentItem());

        Device.tap(preview.findViewById(R.id.imgClose));
        assertFalse(PreviewActivity.slideshowRunning);
        assertEquals(Device.app().getString(R.string.txt_slideshow_canceled), ShadowToast.getTextOfLatestToast());
        // Four more seconds would cover at least one more tick if the slideshow were still
        // running, so a pager still on page 1 shows that the close button stopped the timer.
        Device.run(Duration.ofSeconds(4));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void rotateTurnsTheShownPhotoAndDetailsDescribeIt() throws Exception {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        PreviewActivity preview = openFromPhotoTab(main, 0);
        File file = preview.currentFile;
        // The file bytes are read before rotating, so the check after the tap shows that rotation
        // changes only the displayed image, not the file.
        byte[] before = Files.readAllBytes(file.toPath());
        Drawable shown = shownPhoto(preview).getDrawable();
        int w = shown.getIntrinsicWidth();
        int h = shown.getIntrinsicHeight();

        Device.tap(preview.findViewById(R.id.buttonRotateLeft));
        Drawable turned = shownPhoto(preview).getDrawable();
        // A quarter turn swaps the displayed width and height; the image is reloaded, hence the
        // second shownPhoto call.
        assertEquals(h, turned.getIntrinsicWidth());
        assertEquals(w, turned.getIntrinsicHeight());
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));

        Device.tap(preview.findViewById(R.id.img_info));
        String details = Device.describe(preview.moreOptionsDialog.getWindow().getDecorView());
        android.util.Size size = com.telvebex.privategallery.album.constant.Utils.getImageResolution(file.getPath());
        assertTrue(details, details.contains(file.getName()));
        assertTrue(details, details.contains(file.getPath()));
        // The expected resolution is formatted with the app's own resolution_val string from the
        // file's measured size, so the check does not depend on the wording or the locale.
        assertTrue(details, details.contains(Device.app().getString(R.string.resolution_val,
                String.valueOf(size.getWidth()), String.valueOf(size.getHeight()))));
    }

    @Test
    public void photoTabMultiSelectCountsSelectsAllDescribesAndShares() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        RecyclerView list = main.findViewById(R.id.rvPhotoList);
        TextView count = main.findViewById(R.id.tv_total);

        // A long press enters select mode and selects row 0; the 300 ms run lets the bottom bar
        // appear before it is checked.
        list.getChildAt(0).performLongClick();
        Device.run(Duration.ofMillis(300));
        assertTrue(MainActivity.bottomSelectedLayout.isShown());
        Device.tap(list.getChildAt(2));
        assertEquals("2 /", count.getText().toString());

        Device.tap(MainActivity.selectAllIcon);
        assertEquals("3 /", count.getText().toString());
        // Select all acts as a toggle: with every row selected, a second tap clears the selection
        // and also leaves select mode.
        Device.tap(MainActivity.selectAllIcon);
        assertEquals("0 /", count.getText().toString());
        assertFalse(MainActivity.bottomSelectedLayout.isShown());
        list.getChildAt(0).performLongClick();
        Device.run(Duration.ofMillis(300));
        Device.tap(list.getChildAt(2));

        // Info is reached through the more menu that detailsLayout opens, and the details bottom
        // sheet is kept on the fragment, which is why the adapter's fragment is fetched.
        Device.tap(MainActivity.detailsLayout);
        PhotoFragment tab = PhotoFragment.photoAdapter.fragment;
        Device.tap(tab.moreMenuPopup.getContentView().findViewById(R.id.ll_info));
        String details = Device.describe(tab.moveBottomSheet.getWindow().getDecorView());
        assertTrue(details, details.contains("2 | 2"));
        assertTrue(details, details.contains(new File(path(0)).getParent()));

        Device.tap(MainActivity.shareLayout);
        // The share intent is started after a delay, hence the 500 ms run before Device.next.
        Device.run(Duration.ofMillis(500));
        Intent send = ViewerDevice.chosen(Device.next(main));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(
                provided(path(0)),
                provided(path(2))), shared);
        assertTrue(PhotoFragment.selectedPaths.isEmpty());
        assertFalse(MainActivity.bottomSelectedLayout.isShown());
    }

    /** The URI under which the app's file provider hands a file to other apps. */
    static Uri provided(String path) {
        // The authority must match the one the app's provider declares, otherwise getUriForFile
        // throws IllegalArgumentException.
        return androidx.core.content.FileProvider.getUriForFile(Device.app(), "com.telvebex.privategallery.album",
                new File(path));
    }

    @Test
    public void shareWithNothingSelectedSaysSoAndCancelLeavesSelectMode() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        RecyclerView list = main.findViewById(R.id.rvPhotoList);
        list.getChildAt(1).performLongClick();
        Device.run(Duration.ofMillis(300));
        // Tapping the long-pressed row again deselects it, so select mode stays on with zero rows
        // selected.
        Device.tap(list.getChildAt(1));

        Device.tap(MainActivity.shareLayout);
        assertEquals(Device.app().getString(R.string.txt_no_item_selected), ShadowToast.getTextOfLatestToast());
        // With nothing selected, share only shows the toast and starts no activity.
        assertNull(Device.next(main));

        Device.tap(MainActivity.selectBackIcon);
        assertTrue(MainActivity.headerLayout.isShown());
        assertFalse(MainActivity.bottomSelectedLayout.isShown());
        Device.tap(list.getChildAt(1));
        // Outside select mode, the same tap opens the preview instead of toggling a selection.
        assertNotNull(Device.next(main));
    }

    @Test
    public void videoTabMultiSelectSharesTheSelectedVideosAndSelectAllToggles() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.videoTab);
        RecyclerView list = main.findViewById(R.id.rvVideoList);
        list.getChildAt(0).performLongClick();
        Device.run(Duration.ofMillis(300));
        // VideoFragment keeps its selection in moveFileList, and the long press puts the pressed
        // video in it.
        assertEquals(1, VideoFragment.moveFileList.size());
        Device.tap(MainActivity.selectAllIcon);
        assertEquals(2, VideoFragment.moveFileList.size());
        Device.tap(MainActivity.selectAllIcon);
        assertEquals(0, VideoFragment.moveFileList.size());
        list.getChildAt(1).performLongClick();
        Device.run(Duration.ofMillis(300));

        Device.tap(MainActivity.shareLayout);
        // Unlike the Photo tab, the video share is checked at once, with no clock run first.
        Intent send = ViewerDevice.chosen(Device.next(main));
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> shared = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        String video = ((MediaModel) VideoFragment.adapter.items.get(1)).getFilePath();
        // Only video 1 was selected after select-all cleared the list, so the share holds just its
        // URI, and moveFileList is emptied afterwards.
        assertEquals(Arrays.asList(provided(video)), shared);
        assertTrue(VideoFragment.moveFileList.isEmpty());
    }

    /** Print hands the selected photos to the print system: one page each; the tab leaves select mode after. */
    @Test
    public void printSendsTheSelectedPhotosToThePrintSystem() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        RecyclerView list = main.findViewById(R.id.rvPhotoList);
        list.getChildAt(0).performLongClick();
        Device.run(Duration.ofMillis(300));
        Device.tap(list.getChildAt(1));

        Device.tap(MainActivity.detailsLayout);
        Device.tap(PhotoFragment.photoAdapter.fragment.moreMenuPopup.getContentView().findViewById(R.id.ll_print));
        // The print job is handed over after a delay; 500 ms lets it reach the print system before
        // ViewerDevice.printed is read.
        Device.run(Duration.ofMillis(500));

        assertEquals(1, ViewerDevice.printed.size());
        ViewerDevice.Printed job = ViewerDevice.printed.get(0);
        assertEquals("PrintImagesJob", job.jobName);
        // Two selected photos give two pages, one for each photo.
        assertEquals(2, job.info.getPageCount());
        assertTrue(job.finished);
        assertTrue(PhotoFragment.selectedPaths.isEmpty());
        assertFalse(MainActivity.bottomSelectedLayout.isShown());
    }

    /** Lock on the Photo tab (PhotoFragment.onlock) hides the selection; before any PIN it asks to set one. */
    @Test
    public void lockBeforeAnyPinAsksToSetOne() {
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        RecyclerView list = main.findViewById(R.id.rvPhotoList);
        list.getChildAt(0).performLongClick();
        Device.run(Duration.ofMillis(300));

        Device.tap(MainActivity.lockLayout);
        // With no PIN stored, the lock action opens a dialog that asks for a PIN to be set,
        // instead of hiding the selection.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Device.describe(ask.getWindow().getDecorView()).contains("Set PIN"));
        assertEquals("3", SettingsStore.getString(main, "GridColumn"));
        // Confirming starts the PIN setup screen, which the test names by class string.
        Device.tap(ask.findViewById(R.id.txtDialogConfirm));
        assertEquals("com.telvebex.privategallery.album.activity.SetLockAdvancedActivity",
                Device.next(main).getComponent().getClassName());
    }
}
