/*
 * Tests the private vault under Robolectric: hiding photos from the viewer, the Photos tab and an
 * album; asking for a PIN before anything is hidden; listing the vault's folder once access to it
 * is granted; and restoring files to where they came from. Some tests start the app from its first
 * launch, seeding settings through SettingsStore where the PIN setup should be skipped. Others
 * open ShowPrivateDataActivity directly over files that vaultWith places in Pictures/.hideGallery.
 * Results are checked on disk through VaultSteps.hidden and storage, and in the adapters' lists,
 * which are read only after Device.until sees the expected count.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The private vault: hiding photos into it, browsing it behind the PIN, and putting them back. */
@RunWith(RobolectricTestRunner.class)
public class PrivateVaultTest {
    /**
     * The camera photo most tests hide. One test also puts a file of the same name in Screenshots
     * to make the two hidden copies clash.
     */
    private static final String PHOTO = "IMG_20260101_120000.png";

    @Before
    public void setUp() throws Exception {
        VaultSteps.device();
    }

    /** The photos in the Photos tab: the app's list, read once it settles. */
    private static int photos(int expected) {
        // The result of Device.until is ignored. If the expected count never arrives, the returned
        // count is the one actually seen, and the caller's assertEquals reports it.
        Device.until(() -> PhotoFragment.photoAdapter != null && PhotoFragment.photoAdapter.getItemCount() == expected);
        return PhotoFragment.photoAdapter.getItemCount();
    }

    private static List<String> names(ShowPrivateDataActivity vault) {
        List<String> out = new ArrayList<>();
        for (Object item : vault.adapter.items) {
            // first holds the listed file's name.
            out.add(((MediaItem3) item).first);
        }
        // Sorted by natural order, so comparisons don't depend on the adapter's order.
        out.sort(null);
        return out;
    }

    /** Files already in the vault's folder, and the vault screen opened with its folder granted. */
    private static ShowPrivateDataActivity vaultWith(String... names) throws Exception {
        for (String name : names) {
            // Each name becomes an 8 by 8 image directly in the vault's folder.
            Device.putImage("Pictures/.hideGallery/" + name, 8, 8);
        }
        ShowPrivateDataActivity vault = Device.start(new Intent(Device.app(), ShowPrivateDataActivity.class));
        // Access is granted after the screen starts, because the vault lists nothing until then.
        VaultSteps.grantFolder(vault);
        return vault;
    }

    @Test
    public void hiddenPhotoLeavesTheGalleryAndComesBackFromTheVault() {
        MainActivity main = StartApp.firstLaunch();
        // Sets the vault's PIN through the setup screen reached from Private, then grants the
        // folder on the vault screen that follows.
        Activity vault = VaultSteps.setUpPin((SetLockAdvancedActivity) VaultSteps.openPrivate(main), "2468", "Rex");
        VaultSteps.grantFolder(vault);
        // Closing the vault returns to the main screen.
        vault.finish();

        // Photos tab, the first photo, Lock; the person allows its removal from the gallery
        Device.tap(main.findViewById(R.id.photoTab));
        assertEquals(3, photos(3));
        // The first photo of the tab is PHOTO, as the viewer then confirms.
        Device.tap(VaultSteps.laidOut(main, R.id.rvPhotoList).getChildAt(0));
        PreviewActivity preview = Device.start(Device.next(main));
        assertEquals(PHOTO, preview.currentFile.getName());
        Device.tap(preview.findViewById(R.id.ll_lock));
        // Lets the lock's work reach its media request before that request is allowed.
        Device.run(Duration.ofSeconds(1));
        VaultSteps.allowMediaRequest(preview);
        preview.finish();

        assertEquals(List.of(PHOTO), VaultSteps.hidden());
        assertFalse(VaultSteps.storage("DCIM/Camera/" + PHOTO).exists());
        // The tab drops from 3 photos to 2.
        assertEquals(2, photos(2));

        // behind the PIN, the vault lists it; the viewer's Unlock puts it back where it came from
        Activity lock = VaultSteps.openPrivate(main);
        // The correct PIN makes the lock screen start the vault, whose start is read next.
        VaultSteps.keys(lock, "2468");
        ShowPrivateDataActivity opened = Device.start(Device.next(lock));
        Device.until(() -> opened.adapter.getItemCount() == 1);
        assertEquals(List.of(PHOTO), names(opened));
        Device.tap(VaultSteps.laidOut(opened, R.id.rv_private).getChildAt(0));
        PrivateViewActivity viewer = Device.start(Device.next(opened));
        assertEquals(PHOTO, viewer.currentFile.getName());
        // The photo returns to DCIM/Camera, the folder it was hidden from in the viewer.
        Device.tap(viewer.findViewById(R.id.ll_un_Lock));

        assertEquals("File moved", ShadowToast.getTextOfLatestToast());
        assertTrue(VaultSteps.storage("DCIM/Camera/" + PHOTO).exists());
        assertEquals(List.of(), VaultSteps.hidden());
        assertTrue(viewer.isFinishing());
        // With the vault empty, the screen shows its empty view in place of the list.
        assertTrue(Device.until(() -> opened.findViewById(R.id.no_data).isShown()));
        assertFalse(opened.findViewById(R.id.rv_private).isShown());
    }

    @Test
    public void photosHiddenFromTheTabAllComeBackTogether() {
        // Seeds the two settings that the first test's PIN setup would leave, so openPrivate leads
        // straight to PIN entry.
        SettingsStore.putString(Device.app(), "OneTime", "1");
        SettingsStore.putString(Device.app(), "PinLock", "1357");
        MainActivity main = StartApp.firstLaunch();
        Activity lock = VaultSteps.openPrivate(main);
        VaultSteps.keys(lock, "1357");
        Activity first = Device.start(Device.next(lock));
        VaultSteps.grantFolder(first);
        first.finish();

        // two photos selected in the Photos tab, then Lock; the person allows the change
        Device.tap(main.findViewById(R.id.photoTab));
        photos(3);
        RecyclerView list = VaultSteps.laidOut(main, R.id.rvPhotoList);
        // A long click starts selection with the first photo, and the tap adds the second.
        list.getChildAt(0).performLongClick();
        Device.tap(list.getChildAt(1));
        Device.tap(main.findViewById(R.id.ll_lock));
        Device.run(Duration.ofSeconds(1));
        VaultSteps.allowMediaRequest(main);

        // 3 photos less the 2 hidden leave 1.
        assertEquals(1, photos(1));
        assertEquals("Added to private", ShadowToast.getTextOfLatestToast());
        // After the hide, the selection bar is closed.
        assertFalse(main.findViewById(R.id.selectCard).isShown());
        assertEquals(2, VaultSteps.hidden().size());
        // Both hidden photos came from Camera, which is now empty.
        assertEquals(0, VaultSteps.storage("DCIM/Camera").list().length);

        // in the vault: select all, Unhide; the tab's hide records no origin, so they go to DCIM/<app name>
        lock = VaultSteps.openPrivate(main);
        VaultSteps.keys(lock, "1357");
        ShowPrivateDataActivity vault = Device.start(Device.next(lock));
        Device.until(() -> vault.adapter.getItemCount() == 2);
        // Selection must be started by a long click before select-all applies.
        VaultSteps.laidOut(vault, R.id.rv_private).getChildAt(0).performLongClick();
        Device.tap(vault.findViewById(R.id.iv_select_all));
        assertEquals(2, vault.selectedItems.size());
        Device.tap(vault.findViewById(R.id.img_unhide));
        assertTrue(Device.until(() -> vault.findViewById(R.id.no_data).isShown()));

        assertEquals("Removed from private", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), VaultSteps.hidden());
        // Both files land in DCIM/Gallery, since no origin was recorded for them.
        assertEquals(2, VaultSteps.storage("DCIM/Gallery").list().length);
    }

    @Test
    public void photoHiddenFromItsAlbumLeavesTheAlbumsGrid() {
        SettingsStore.putString(Device.app(), "OneTime", "1");
        Utils.Hide_Video_Path.mkdirs(); // the vault's folder, made when the vault was first opened
        MainActivity main = StartApp.firstLaunch();
        // Waits for the three albums before looking for the Camera row.
        Device.until(() -> AllFolderFragment.folderAdapter != null && AllFolderFragment.folderAdapter.getItemCount() == 3);
        RecyclerView albums = VaultSteps.laidOut(main, R.id.rvFolderList);
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            // The thumbnail of the row whose title is Camera opens that album.
            if ("Camera".contentEquals(((TextView) row.findViewById(R.id.textViewTitle)).getText())) {
                Device.tap(row.findViewById(R.id.imageViewThumbnail));
            }
        }
        ShowFolderItemActivity album = Device.start(Device.next(main));
        RecyclerView grid = VaultSteps.laidOut(album, R.id.rv_item_list);
        // Camera holds 2 photos.
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performLongClick();
        Device.tap(album.findViewById(R.id.ll_lock));
        // In the album no one-second run precedes the request, unlike the viewer and the tab.
        VaultSteps.allowMediaRequest(album);

        assertEquals(1, VaultSteps.hidden().size());
        assertEquals(1, VaultSteps.storage("DCIM/Camera").list().length);
        // The grid shrinks to 1 while the album screen stays open.
        assertTrue(Device.until(() -> grid.getAdapter().getItemCount() == 1));
        assertFalse(album.isFinishing());
    }

    @Test
    public void photosOfOneNameHiddenFromTwoAlbumsEachKeepTheirOwnOrigin() throws Exception {
        SettingsStore.putString(Device.app(), "OneTime", "1");
        // A second file with PHOTO's name, so each of two albums holds one.
        Device.putImage("Pictures/Screenshots/" + PHOTO, 8, 8);
        MainActivity main = StartApp.firstLaunch();
        for (String album : List.of("Camera", "Screenshots")) {
            // There are still three albums on each pass: after the first hide, Camera keeps 1
            // photo and Screenshots holds 2.
            Device.until(() -> AllFolderFragment.folderAdapter != null && AllFolderFragment.folderAdapter.getItemCount() == 3);
            VaultSteps.laidOut(main, R.id.rvFolderList);
            AlbumSteps.openAlbum(main, album);
            ShowFolderItemActivity folder = Device.start(Device.next(main));
            RecyclerView grid = VaultSteps.laidOut(folder, R.id.rv_item_list);
            // Taps the cell whose path ends with PHOTO, opening the viewer on it.
            for (int i = 0; i < folder.adapter.mediaList.size(); i++) {
                if (((MediaModel) folder.adapter.mediaList.get(i)).getFilePath().endsWith("/" + PHOTO)) {
                    Device.tap(grid.getChildAt(i));
                }
            }
            PreviewActivity viewer = Device.start(Device.next(folder));
            Device.tap(viewer.findViewById(R.id.ll_lock));
            Device.run(Duration.ofSeconds(1));
            VaultSteps.allowMediaRequest(viewer);
            viewer.finish();
            folder.finish();
        }

        // With no names, vaultWith only opens the vault and grants its folder.
        ShowPrivateDataActivity vault = vaultWith();
        Device.until(() -> vault.adapter.getItemCount() == 2);
        Map<String, String> origins = new HashMap<>();
        for (Object item : vault.adapter.items) {
            // second holds the folder the entry is restored to.
            origins.put(((MediaItem3) item).first, ((MediaItem3) item).second);
        }
        // The second file hidden under the same name is stored with "(1)" added, and each copy
        // keeps its own origin.
        assertEquals(Map.of(PHOTO, VaultSteps.storage("DCIM/Camera").getPath(),
                "IMG_20260101_120000(1).png", VaultSteps.storage("Pictures/Screenshots").getPath()), origins);
    }

    @Test
    public void hidingBeforeAPinIsSetAsksForOneFirst() {
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.photoTab));
        photos(3);
        VaultSteps.laidOut(main, R.id.rvPhotoList).getChildAt(0).performLongClick();
        Device.tap(main.findViewById(R.id.ll_lock));

        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm);
        assertTrue(confirm.isShown());
        // Confirming the dialog leads to the PIN setup screen, and nothing has been hidden yet.
        Device.tap(confirm);
        assertEquals(SetLockAdvancedActivity.class.getName(), Device.next(main).getComponent().getClassName());
        assertEquals(List.of(), VaultSteps.hidden());
        assertEquals(2, VaultSteps.storage("DCIM/Camera").list().length);
    }

    @Test
    public void vaultListsNothingUntilItsFolderIsGrantedAndKnowsWhereEachFileCameFrom() throws Exception {
        // Two vault files: one with a recorded origin and one with none.
        Device.putImage("Pictures/.hideGallery/beach.png", 8, 8);
        Device.putImage("Pictures/.hideGallery/1797000000000.png", 8, 8);
        String origin = VaultSteps.storage("DCIM/Camera").getPath();
        // The origin is stored under the key made of the file name plus "_realpath".
        PrefsManager.getInstance().putString2("beach.png_realpath", origin);
        ShowPrivateDataActivity vault = Device.start(new Intent(Device.app(), ShowPrivateDataActivity.class));

        // Before access is granted, the access prompt shows and the list is empty.
        assertTrue(vault.findViewById(R.id.access_layout).isShown());
        assertEquals(0, vault.adapter.getItemCount());

        VaultSteps.grantFolder(vault);
        Device.until(() -> vault.adapter.getItemCount() == 2);
        assertFalse(vault.findViewById(R.id.access_layout).isShown());
        for (Object item : vault.adapter.items) {
            MediaItem3 entry = (MediaItem3) item;
            // A file with no recorded origin is listed as going back to DCIM/Gallery.
            String expected = entry.first.equals("beach.png") ? origin : VaultSteps.storage("DCIM/Gallery").getPath();
            // The file name is the failure message, so a wrong entry names itself.
            assertEquals(entry.first, expected, entry.second);
        }
    }

    @Test
    public void vaultOpensAVideoInAVideoPageAndAPhotoInAPhotoPage() throws Exception {
        // A 5-second video next to one image, so the vault holds one of each.
        Device.putVideo("Pictures/.hideGallery/clip.mp4", 5000);
        ShowPrivateDataActivity vault = vaultWith("beach.png");
        Device.until(() -> vault.adapter.getItemCount() == 2);
        RecyclerView grid = VaultSteps.laidOut(vault, R.id.rv_private);
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Device.tap(grid.getChildAt(i));
            PrivateViewActivity viewer = Device.start(Device.next(vault));
            // Records each opened file with the class of the viewer's first fragment.
            pages.add(viewer.currentFile.getName() + " " + viewer.getSupportFragmentManager().getFragments().get(0).getClass().getSimpleName());
            viewer.finish();
        }
        // The grid's order is not fixed, so the pairs are sorted before comparing.
        pages.sort(null);
        assertEquals(List.of("beach.png ImageFragment", "clip.mp4 PrivateVideoFragment"), pages);
    }

    @Test
    public void unhidingOneFileLeavesTheOthersListed() throws Exception {
        ShowPrivateDataActivity vault = vaultWith("a.png", "b.png");
        Device.until(() -> vault.adapter.getItemCount() == 2);
        // The long click selects only the first file.
        VaultSteps.laidOut(vault, R.id.rv_private).getChildAt(0).performLongClick();
        Device.tap(vault.findViewById(R.id.img_unhide));
        assertTrue(Device.until(() -> vault.adapter.getItemCount() == 1));
        // One file is still listed, so the list stays shown rather than the empty view.
        assertTrue(vault.findViewById(R.id.rv_private).isShown());
    }

    @Test
    public void unhideWithNothingSelectedIsRefused() throws Exception {
        ShowPrivateDataActivity vault = vaultWith("beach.png");
        Device.until(() -> vault.adapter.getItemCount() == 1);
        View row = VaultSteps.laidOut(vault, R.id.rv_private).getChildAt(0);
        // The long click selects the row and the tap on the same row deselects it, leaving 0
        // selected.
        row.performLongClick();
        Device.tap(VaultSteps.laidOut(vault, R.id.rv_private).getChildAt(0));
        assertEquals(0, vault.selectedItems.size());
        Device.tap(vault.findViewById(R.id.img_unhide));

        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("beach.png"), VaultSteps.hidden());
    }

    @Test
    public void selectAllStopsAtFiveHundred() throws Exception {
        // 501 files, one more than select-all takes.
        String[] many = new String[501];
        for (int i = 0; i < many.length; i++) {
            many[i] = "p" + i + ".png";
        }
        ShowPrivateDataActivity vault = vaultWith(many);
        Device.until(() -> vault.adapter.getItemCount() == 501);
        VaultSteps.laidOut(vault, R.id.rv_private).getChildAt(0).performLongClick();
        Device.tap(vault.findViewById(R.id.iv_select_all));

        // Select-all stops at 500 and shows the limit text in the adapter's dialog.
        assertEquals(500, vault.selectedItems.size());
        TextView limit = vault.adapter.dialog.findViewById(R.id.limitetext);
        assertTrue(limit.isShown());
        assertEquals(vault.getString(R.string.limitetext5000), limit.getText().toString());
        // Reaching the limit starts no other screen.
        assertNull(Device.next(vault));
        // a second tap clears the selection
        Device.tap(vault.findViewById(R.id.iv_select_all));
        assertEquals(0, vault.selectedItems.size());
    }
}
