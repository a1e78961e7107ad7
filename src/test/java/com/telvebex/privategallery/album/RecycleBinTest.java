/*
 * Covers the bin's round trips through the UI. Items are selected or opened, Delete or Restore is
 * tapped, and JobSteps.agree answers the MediaStore confirmation, returning which request the app
 * made: a trash request or a delete request. Each result is checked both in the adapters the
 * screens show and in the files on storage through camera(), which turns trashed names back into
 * their plain names so before and after lists compare directly. The tests expect what the launch
 * provides: A and B in DCIM/Camera and an item in Pictures/Screenshots.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The recycle bin: delete to the bin, restore, delete for good (API 30+ MediaStore requests). */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {
    /**
     * SettingsTest reuses A, B and camera() to check a delete made after a theme switch.
     */
    static final String A = "IMG_20260101_120000.png";
    static final String B = "IMG_20260102_120000.png";

    @Before
    public void setUp() throws Exception {
        StartApp.device();
    }

    /** The files in DCIM/Camera, trashed ones under the device's ".trashed-<expiry>-" prefix as "bin:<name>". */
    static List<String> camera() {
        // JobSteps.files() yields paths under storage, and only those in the camera folder are
        // kept.
        List<String> out = new java.util.ArrayList<>();
        for (String f : JobSteps.files()) {
            if (f.startsWith("DCIM/Camera/")) {
                String name = f.substring("DCIM/Camera/".length());
                // ".trashed-" is 9 characters long, so indexOf('-', 9) finds the dash that ends
                // the expiry. For example, ".trashed-123-A.png" becomes "bin:A.png", while "A.png"
                // stays as it is.
                out.add(name.startsWith(".trashed-") ? "bin:" + name.substring(name.indexOf('-', 9) + 1) : name);
            }
        }
        // Sorting on the name without "bin:" keeps A before B whether either one is trashed or
        // not, so the expected lists keep one order.
        out.sort(java.util.Comparator.comparing(n -> n.replace("bin:", "")));
        return out;
    }

    static TrashActivity openBin(MainActivity main) {
        Device.tap(main.findViewById(R.id.recycleclick));
        // Device.next returns the intent the tap started, and Device.start builds the bin screen
        // from it.
        return Device.start(Device.next(main));
    }

    @Test
    public void deletedPhotoGoesToTheBinAndComesBackFromIt() {
        MainActivity main = JobSteps.launch();
        JobSteps.selectPhotos(main, A);
        Device.tap(main.findViewById(R.id.ll_delete));
        // A trash request, not a delete request, shows that the file went to the bin rather than
        // being removed for good.
        assertEquals("create_trash_request", JobSteps.agree(main));
        // The photo is gone from the Photos tab's list once the trash request has been granted.
        assertTrue(Device.until(() -> PhotoFragment.photoAdapter.getItemCount() == 2));
        assertEquals(Arrays.asList("bin:" + A, B), camera());

        TrashActivity bin = openBin(main);
        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 1));
        // The bin's items are pairs whose first element is the plain name, without the trashed
        // prefix.
        assertEquals(A, bin.trashItems.get(0).first);
        // A tap on a row selects it, so Restore acts on that item.
        Device.tap(JobSteps.row(bin.recyclerView, 0));
        Device.tap(bin.findViewById(R.id.ll_restore));
        // Restoring also goes through a trash request, this time one that takes the file back out
        // of the bin.
        assertEquals("create_trash_request", JobSteps.agree(bin));

        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 0));
        assertEquals(Arrays.asList(A, B), camera());
        // With the bin empty, its empty-state layout is visible.
        assertEquals(View.VISIBLE, bin.noDataLayout.getVisibility());
    }

    /** The bin's preview: restore gives the shown item back, delete removes it for good, then the preview closes. */
    @Test
    public void binPreviewRestoresOrDeletesTheShownItem() {
        MainActivity main = JobSteps.launch();
        JobSteps.selectPhotos(main, A, B);
        Device.tap(main.findViewById(R.id.ll_delete));
        JobSteps.agree(main);
        TrashActivity bin = openBin(main);
        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 2));
        // The bin's order is not fixed, so the test finds the row holding B instead of assuming
        // it, and the preview must open at that same index.
        int shown = bin.trashItems.get(0).first.equals(B) ? 0 : 1;
        Device.tap(JobSteps.row(bin.recyclerView, shown).findViewById(R.id.iv_preview));
        TrashPreviewActivity preview = Device.start(Device.next(bin));
        // The preview's pager starts on the tapped row's position.
        assertEquals(shown, TrashPreviewBinding.class.cast(TrashPreviewActivity.binding).viewPager.getCurrentItem());

        Device.tap(preview.findViewById(R.id.ll_restore));
        assertEquals("create_trash_request", JobSteps.agree(preview));
        // Restoring B leaves only A in the bin; the preview drops B from its own list and keeps
        // one item.
        assertEquals(Arrays.asList("bin:" + A, B), camera());
        assertEquals(1, preview.mediaItems.size());
        // The bin screen underneath also refreshes to one item.
        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 1));

        Device.tap(preview.findViewById(R.id.ll_delete));
        // Delete in the preview asks for permanent deletion; with its last item gone, the preview
        // finishes.
        assertEquals("create_delete_request", JobSteps.agree(preview));
        assertEquals(Arrays.asList(B), camera());
        assertTrue(Device.until(preview::isFinishing));
        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 0));
    }

    /** Items trashed from the viewer and from a folder's screen; in the bin Delete with nothing selected only says so; select all, Delete: gone for good. */
    @Test
    public void binSelectAllDeletesForGood() {
        MainActivity main = JobSteps.launch();
        Device.tap(JobSteps.photo(main, A));
        PreviewActivity viewer = Device.start(Device.next(main));
        Device.tap(viewer.findViewById(R.id.ll_delete));
        assertEquals("create_trash_request", JobSteps.agree(viewer));
        viewer.finish();
        List<String> albums = FavouritesTest.albums();
        // The folder list is reached through AllFolderFragment's static adapter, and the
        // Screenshots row is found by name because the album order comes from
        // FavouritesTest.albums().
        RecyclerView folders = AllFolderFragment.folderAdapter.albumFragment.binding.recyclerView;
        Device.tap(JobSteps.row(folders, albums.indexOf("Screenshots")).findViewById(R.id.imageViewThumbnail));
        ShowFolderItemActivity folder = Device.start(Device.next(main));
        // A long click starts selection mode in the folder screen, with the first item selected.
        JobSteps.row((RecyclerView) folder.findViewById(R.id.rv_item_list), 0).performLongClick();
        Device.tap(folder.findViewById(R.id.ll_delete));
        assertEquals("create_trash_request", JobSteps.agree(folder));
        // The trashed screenshot keeps its own folder and gets the trashed prefix there, so
        // camera() alone would not show it.
        assertTrue(JobSteps.files().stream().anyMatch(f -> f.startsWith("Pictures/Screenshots/.trashed-")));

        TrashActivity bin = openBin(main);
        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 2));
        Device.tap(bin.findViewById(R.id.ll_delete));
        assertEquals(bin.getString(R.string.txt_no_item_selected), JobSteps.toast());
        // With nothing selected, Delete shows only the toast and starts no intent, so no request
        // dialog comes up.
        assertEquals(null, Device.next(bin));

        Device.tap(JobSteps.row(bin.recyclerView, 0));
        Device.tap(bin.findViewById(R.id.iv_select_all));
        // One row is tapped and then select all is tapped; a count of 2 shows that select all
        // covers both items, not just the tapped one.
        assertEquals(2, bin.selectedItems.size());
        Device.tap(bin.findViewById(R.id.ll_delete));
        assertEquals("create_delete_request", JobSteps.agree(bin));

        assertTrue(Device.until(() -> bin.adapter.getItemCount() == 0));
        assertEquals(Arrays.asList(B), camera());
        // Both the camera photo A and the screenshot are gone for good: nothing is left under
        // Pictures/Screenshots, not even a trashed file.
        assertFalse(JobSteps.files().stream().anyMatch(f -> f.startsWith("Pictures/Screenshots/")));
    }

    /** With the recycle-bin setting switched off, the viewer's Delete removes the file for good. */
    @Test
    public void withTheBinSwitchedOffDeleteIsForGood() {
        MainActivity main = JobSteps.launch();
        Device.tap(main.findViewById(R.id.settingclick));
        SettingActivity settings = Device.start(Device.next(main));
        CompoundButton binSwitch = settings.findViewById(R.id.recyclebin_switch);
        // The switch starts checked: the bin is in use by default.
        assertTrue(binSwitch.isChecked());
        Device.tap(settings.findViewById(R.id.recyclebin));
        assertFalse(binSwitch.isChecked());
        // Turning the switch off stores true under "recyclemove".
        assertTrue(PrefsManager.getInstance().getBoolean2("recyclemove", false));
        settings.finish();

        Device.tap(JobSteps.photo(main, A));
        PreviewActivity viewer = Device.start(Device.next(main));
        Device.tap(viewer.findViewById(R.id.ll_delete));
        // With the bin off, Delete makes a delete request, and A disappears from storage instead
        // of being renamed.
        assertEquals("create_delete_request", JobSteps.agree(viewer));
        assertEquals(Arrays.asList(B), camera());
        viewer.finish();
        TrashActivity bin = openBin(main);
        // A second of device time lets the bin finish loading, so zero items means nothing was
        // trashed, not that loading was still pending.
        Device.run(java.time.Duration.ofSeconds(1));
        assertEquals(0, bin.adapter.getItemCount());
    }
}
