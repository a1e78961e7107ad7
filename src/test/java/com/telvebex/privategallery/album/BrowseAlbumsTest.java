/*
 * Robolectric tests that drive the main screen's All tab and one album's screen the way a person
 * does: tapping views, reading the rows and grids, checking saved preferences and relaunching.
 * Each test starts from setUp, which builds the AlbumSteps device of three folders with distinct
 * dates and waits until all three albums show. Most expected orders follow from those dates or
 * from the file names. The private helpers do the shared work: sortBy drives the sort sheet,
 * labelled finds an order row by its text, span reads a grid's column count, and shown reads the
 * file names an album's adapter holds.
 */
package com.telvebex.privategallery.album;

import static com.telvebex.privategallery.album.AlbumSteps.albums;
import static com.telvebex.privategallery.album.AlbumSteps.dialog;
import static com.telvebex.privategallery.album.AlbumSteps.follow;
import static com.telvebex.privategallery.album.AlbumSteps.popupView;
import static com.telvebex.privategallery.album.AlbumSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The All tab: albums, an album's grid and its filter, view-as and sort, the camera shortcut. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAlbumsTest {
    /**
     * The main screen of a fresh first launch, made again for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AlbumSteps.device();
        main = StartApp.firstLaunch();
        // Albums load after the launch, so the test waits until three album rows are laid out
        // before anything reads them.
        Device.until(() -> AlbumSteps.albums(main).size() == 3);
    }

    @Test
    public void openAnAlbumAndFilterItsPhotosByName() {
        // Newest first, matching the dates AlbumSteps.device sets: the Screenshot, then Holiday's
        // video, then the Camera photos. The number after each name is the album's item count.
        assertEquals(Arrays.asList("Screenshots 1", "Holiday 1", "Camera 2"), albums(main));

        AlbumSteps.openAlbum(main, "Camera");
        ShowFolderItemActivity folder = follow(main);
        assertEquals("Camera", ((TextView) folder.findViewById(R.id.title)).getText().toString());
        // Newest first inside the album too, because IMG_20260102 was modified a minute after
        // IMG_20260101.
        assertEquals(Arrays.asList("IMG_20260102_120000.png", "IMG_20260101_120000.png"), shown(folder));

        Device.tap(folder.findViewById(R.id.img_search));
        EditText search = folder.findViewById(R.id.searchEditText);
        // Only IMG_20260101_120000.png contains "0101". The other name has "0102" at that place,
        // so one item remains.
        search.setText("0101");
        // The clock is run so the filter applies before the grid is read.
        Device.run(Duration.ofMillis(300));
        assertEquals(Arrays.asList("IMG_20260101_120000.png"), shown(folder));

        // a name that matches nothing: the empty-folder notice instead of the grid
        search.setText("beach");
        Device.run(Duration.ofMillis(300));
        assertEquals(0, ((RecyclerView) folder.findViewById(R.id.rv_item_list)).getAdapter().getItemCount());
        assertTrue(folder.findViewById(R.id.no_data).isShown());

        // closing the search shows the whole album again
        Device.tap(folder.findViewById(R.id.closeSearchButton));
        // Both Camera items show again.
        assertEquals(2, ((RecyclerView) folder.findViewById(R.id.rv_item_list)).getAdapter().getItemCount());
    }

    @Test
    public void viewAsTwoColumnsIsAppliedAndKeptForTheNextLaunch() {
        // Three columns when no view-as choice has been saved.
        assertEquals(3, span(main, R.id.rvFolderList));
        Device.tap(main.findViewById(R.id.moreIcon));
        Device.tap(popupView(R.id.ll_columns));
        Dialog sheet = dialog();
        Device.tap(sheet.findViewById(R.id.ll_2_columns));
        Device.tap(sheet.findViewById(R.id.txtOk));

        assertFalse(sheet.isShowing());
        assertEquals(2, span(main, R.id.rvFolderList));
        // Two columns are saved as 1. Four columns in the album grid test are saved as 2, so the
        // stored value is not the column count.
        assertEquals(1, Utils.getInstance().getInt(main, "prefViewAsFolder"));

        // The new launch reads the saved value and starts at two columns.
        Activity again = StartApp.launch();
        assertEquals(2, span(again, R.id.rvFolderList));
    }

    @Test
    public void sortAlbumsByNameBothWaysAndByDate() {
        sortBy(R.id.ll_sort_name, "From A to Z");
        assertEquals(Arrays.asList("Camera 2", "Holiday 1", "Screenshots 1"), albums(main));
        // Sort by name is saved as 1, and A to Z as false in prefSortOrderFolder.
        assertEquals(1, Utils.getInstance().getInt(main, "prefSortByFolder"));
        assertFalse(Utils.getInstance().GetBoolean(main, "prefSortOrderFolder"));

        // the sheet opens on the saved choice, its order rows named for it
        Device.tap(main.findViewById(R.id.moreIcon));
        Device.tap(popupView(R.id.ll_sort_by));
        Dialog sheet = dialog();
        assertEquals("From A to Z", ((TextView) sheet.findViewById(R.id.txt_sort_first_label)).getText().toString());
        assertEquals("From Z to A", ((TextView) sheet.findViewById(R.id.txt_sort_second_label)).getText().toString());
        // The row is found by its text, so the tap lands on whichever of the two rows shows Z to
        // A.
        Device.tap(labelled(sheet, "From Z to A"));
        Device.tap(sheet.findViewById(R.id.btn_apply));
        // Names reversed, and the descending order is saved as true.
        assertEquals(Arrays.asList("Screenshots 1", "Holiday 1", "Camera 2"), albums(main));
        assertTrue(Utils.getInstance().GetBoolean(main, "prefSortOrderFolder"));

        sortBy(R.id.ll_sort_date, "From old to new");
        // Oldest first: the Camera photos are the oldest and the Screenshot the newest, the
        // reverse of the launch order.
        assertEquals(Arrays.asList("Camera 2", "Holiday 1", "Screenshots 1"), albums(main));
    }

    @Test
    public void theChosenSortStaysAfterARelaunchAndAReload() {
        sortBy(R.id.ll_sort_name, "From A to Z");
        List<String> byName = Arrays.asList("Camera 2", "Holiday 1", "Screenshots 1");
        Activity again = StartApp.launch();
        // Asserted, so a relaunch that never shows three albums fails here rather than at the
        // comparison.
        assertTrue(Device.until(() -> albums(again).size() == 3));
        assertEquals(byName, albums(again));

        // the albums load again when the media lists are rebuilt (as after a copy, a hide or a delete)
        MediaGettingHelper.loadAllMediaData(again);
        // One second of clock lets the reload finish before the order is checked again.
        Device.run(Duration.ofSeconds(1));
        assertEquals(byName, albums(again));
    }

    @Test
    public void anAlbumsOwnGridSortsByNameAndChangesColumns() {
        AlbumSteps.openAlbum(main, "Camera");
        ShowFolderItemActivity folder = follow(main);

        Device.tap(folder.findViewById(R.id.img_more));
        Device.tap(popupView(R.id.ll_sort_by));
        Dialog sheet = dialog();
        Device.tap(sheet.findViewById(R.id.ll_sort_name));
        Device.tap(labelled(sheet, "From A to Z"));
        Device.tap(sheet.findViewById(R.id.btn_apply));
        // A to Z puts 0101 before 0102, the reverse of the date order the album opened with. The
        // choice is saved under prefSortByFolderItem, a key apart from the All tab's.
        assertEquals(Arrays.asList("IMG_20260101_120000.png", "IMG_20260102_120000.png"), shown(folder));
        assertEquals(1, Utils.getInstance().getInt(folder, "prefSortByFolderItem"));

        Device.tap(folder.findViewById(R.id.img_more));
        Device.tap(popupView(R.id.ll_columns));
        sheet = dialog();
        Device.tap(sheet.findViewById(R.id.ll_4_columns));
        Device.tap(sheet.findViewById(R.id.txtOk));
        assertEquals(4, span(folder, R.id.rv_item_list));
        // Four columns are saved as 2.
        assertEquals(2, Utils.getInstance().getInt(folder, "prefViewAsFolderItem"));
    }

    @Test
    public void cameraShortcutOpensTheCameraAndTheNewPhotoShowsInItsAlbum() throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.CameraActivity");
        shadowOf(Device.app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter still = new IntentFilter(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        still.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(Device.app().getPackageManager()).addIntentFilterForActivity(camera, still);

        Device.tap(main.findViewById(R.id.cameraIcon));
        ShadowActivity.IntentForResult started = cameraRequest();
        // The shortcut starts the camera for a result under request code 5555.
        assertEquals(5555, started.requestCode);

        // the person takes a photo, then comes back from the camera
        Device.putImage("DCIM/Camera/IMG_20260301_090000.png", 40, 30);
        // The reply is RESULT_CANCELED with no data, yet the album is expected to reach three
        // items. The test relies on the return from the camera, not on what the camera replies.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(Device.until(() -> albums(main).contains("Camera 3")));
    }

    @Test
    public void cameraShortcutWithoutACameraAppSaysSo() {
        Device.tap(main.findViewById(R.id.cameraIcon));
        // With no activity for the still-image action, a toast appears and no camera request is
        // queued.
        assertEquals("No camera app found", toast());
        assertNull(cameraRequest());
    }

    private ShadowActivity.IntentForResult cameraRequest() {
        ShadowActivity.IntentForResult r;
        // Takes started-for-result intents off the queue, skipping the ones before the camera. It
        // stops at the first still-image intent, or at null when the queue runs out. Each call
        // consumes what it reads.
        while ((r = shadowOf(main).getNextStartedActivityForResult()) != null
                && !MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA.equals(r.intent.getAction())) {
            // the permission dialogs of the start
        }
        return r;
    }

    private void sortBy(int field, String order) {
        Device.tap(main.findViewById(R.id.moreIcon));
        Device.tap(popupView(R.id.ll_sort_by));
        Dialog sheet = dialog();
        Device.tap(sheet.findViewById(field));
        Device.tap(labelled(sheet, order));
        Device.tap(sheet.findViewById(R.id.btn_apply));
    }

    /** The order row that shows the label, as the person finds it on the sheet. */
    private static View labelled(Dialog sheet, String label) {
        for (int id : new int[]{R.id.txt_sort_first_label, R.id.txt_sort_second_label}) {
            TextView t = sheet.findViewById(id);
            if (label.contentEquals(t.getText())) {
                // Returns the row holding the label, which is what gets tapped.
                return (View) t.getParent();
            }
        }
        throw new AssertionError("no order row " + label);
    }

    private static int span(Activity screen, int listId) {
        // Both casts require the list to use a GridLayoutManager; a linear manager would throw
        // ClassCastException.
        return ((GridLayoutManager) ((RecyclerView) screen.findViewById(listId)).getLayoutManager()).getSpanCount();
    }

    /** The file names the album's grid shows, in order. */
    private static List<String> shown(ShowFolderItemActivity folder) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's own list of items, as the grid holds them.
        for (Object m : folder.adapter.mediaList) {
            out.add(((MediaModel) m).getFileName());
        }
        RecyclerView grid = folder.findViewById(R.id.rv_item_list);
        // Fails the test when the adapter's list and the count the RecyclerView sees are out of
        // step.
        assertEquals(out.size(), grid.getAdapter().getItemCount());
        return out;
    }
}
