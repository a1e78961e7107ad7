/*
 * Drives the gallery under Robolectric through its album editing flows: naming a new album and
 * filling it from the picker, copying and moving photos, videos and whole albums from the three
 * tabs and from the viewer, and renaming a photo. Each test starts from the first-launch state
 * that setUp waits for, with three albums on the device. Results are checked on disk through
 * file() and names(), and in the album list and the latest toast. The private helpers chain the
 * taps a flow needs: open a menu, pick a row in a dialog, then answer the app's request to change
 * media with AlbumSteps.agree or decline where a move or rename raises one.
 */
package com.telvebex.privategallery.album;

import static com.telvebex.privategallery.album.AlbumSteps.albums;
import static com.telvebex.privategallery.album.AlbumSteps.dialog;
import static com.telvebex.privategallery.album.AlbumSteps.file;
import static com.telvebex.privategallery.album.AlbumSteps.follow;
import static com.telvebex.privategallery.album.AlbumSteps.names;
import static com.telvebex.privategallery.album.AlbumSteps.popupView;
import static com.telvebex.privategallery.album.AlbumSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Create an album and fill it; copy and move media to another album; rename a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ViewerDevice.MediaScanner.class)
public class AlbumEditTest {
    /**
     * Main screen of this test's launch. nameNewAlbum, chooseAlbum, openInViewer and inMediaStore
     * all read it, so setUp must assign it before any of them runs.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Must run before firstLaunch so the app starts on the device state that AlbumSteps
        // prepares.
        AlbumSteps.device();
        main = StartApp.firstLaunch();
        // Waits until the All tab lists the three starting albums (Camera, Screenshots and Holiday
        // in the tests below), so no test taps a list that is still loading.
        Device.until(() -> albums(main).size() == 3);
    }

    @Test
    public void createAnAlbumAndMoveAPhotoIntoIt() {
        // The accepted name makes a directory under Pictures, while the files picked later are
        // expected under Download/Trip, the picker's newFolderPath.
        nameNewAlbum("Trip");
        assertEquals("Album created", toast());
        assertTrue(file("Pictures/Trip").isDirectory());
        MediaDisplayActivity pick = follow(main);
        // Four items: the two camera photos, the screenshot and the video.
        assertEquals(4, pick.adapter.getItemCount());

        // item() finds the cell by its file path, because the cells show no text.
        Device.tap(item(pick.recyclerView, pick.adapter.items, "IMG_20260101_120000.png"));
        Device.tap(pick.findViewById(R.id.importclick));
        Device.tap(dialog().findViewById(R.id.move));
        // Unlike a copy, a move raises a request to change the file, and the move only goes on
        // once it is agreed to.
        assertTrue(AlbumSteps.agree(pick));

        // The move finishes asynchronously, so the test waits. Only the extension of the moved
        // file's name is checked.
        assertTrue(Device.until(() -> names("Download/Trip").size() == 1));
        assertTrue(names("Download/Trip").get(0).endsWith(".png"));
        assertEquals(Collections.singletonList("IMG_20260102_120000.png"), names("DCIM/Camera"));
        assertEquals("File moved", toast());
        MainActivity back = follow(pick);
        // Camera's two photos less the moved one give "Camera 1". containsAll is used because the
        // list's order follows file dates.
        assertTrue(Device.until(() -> albums(back).containsAll(Arrays.asList("Trip 1", "Camera 1"))));
    }

    @Test
    public void albumNamesThatAreEmptyReservedOrTakenAreAnswered() {
        // A name of spaces alone counts as empty.
        nameNewAlbum("   ");
        assertEquals("Please enter an album name", toast());
        // The name "unknown" is refused with its own message: no screen is started and no folder
        // is made.
        nameNewAlbum("unknown");
        assertEquals("Please enter a valid name", toast());
        assertNull(Device.next(main));
        assertFalse(file("Pictures/unknown").exists());

        nameNewAlbum("Trip");
        // Closing the first picker makes the next follow(main) return the one that the duplicate
        // name opens.
        follow(main).finish();
        // the same name again: said so, and the album opens to be filled
        nameNewAlbum("Trip");
        assertEquals("A folder with this name already exists", toast());
        MediaDisplayActivity pick = follow(main);
        // The existing album still opens for filling, targeting the same Download folder.
        assertEquals(file("Download/Trip").getPath(), pick.newFolderPath);
    }

    @Test
    public void copyAVideoIntoANewAlbumKeepsTheOriginal() {
        nameNewAlbum("Trip");
        MediaDisplayActivity pick = follow(main);
        Device.tap(item(pick.recyclerView, pick.adapter.items, "clip.mp4"));
        Device.tap(pick.findViewById(R.id.importclick));
        // A copy raises no change request, so nothing is agreed to here.
        Device.tap(dialog().findViewById(R.id.copy));

        assertTrue(Device.until(() -> names("Download/Trip").contains("clip.mp4")));
        assertTrue(file("Movies/Holiday/clip.mp4").exists());
        // The picker closes itself once the copy is done.
        assertTrue(Device.until(pick::isFinishing));
        assertEquals("File copied", toast());
        // Holiday keeps its one file because the original stays in place.
        assertTrue(Device.until(() -> albums(main).contains("Trip 1") && albums(main).contains("Holiday 1")));
    }

    @Test
    public void movingIntoANewAlbumStopsWhenThePersonDeclines() {
        nameNewAlbum("Trip");
        MediaDisplayActivity pick = follow(main);
        Device.tap(item(pick.recyclerView, pick.adapter.items, "Screenshot_1.png"));
        Device.tap(pick.findViewById(R.id.importclick));
        Device.tap(dialog().findViewById(R.id.move));
        // Declining the change request ends the move.
        assertTrue(AlbumSteps.decline(pick));

        // The selection is cleared, the import button is hidden and nothing reaches the new album.
        assertTrue(pick.selectedList.isEmpty());
        assertEquals(View.GONE, pick.importButton.getVisibility());
        assertEquals(Collections.emptyList(), names("Download/Trip"));
        assertTrue(file("Pictures/Screenshots/Screenshot_1.png").exists());
    }

    @Test
    public void copyThenMoveAPhotoFromThePhotosTab() {
        Device.tap(main.findViewById(R.id.photoTab));
        RecyclerView photos = main.findViewById(R.id.rvPhotoList);
        // A long click starts selection mode with this photo picked.
        item(photos, PhotoFragment.photoAdapter.items, "Screenshot_1.png").performLongClick();
        // chooseAlbum reads ll_details from main, so it only serves flows that start on the main
        // screen.
        chooseAlbum(R.id.ll_copy_to, "Holiday");
        assertTrue(Device.until(() -> names("Movies/Holiday").contains("Screenshot_1.png")));
        assertTrue(file("Pictures/Screenshots/Screenshot_1.png").exists());
        assertEquals("File copied", toast());

        // still selecting: a tap picks the next photo
        Device.until(() -> PhotoFragment.photoAdapter.getItemCount() == 4);
        Device.tap(item(photos, PhotoFragment.photoAdapter.items, "IMG_20260101_120000.png"));
        chooseAlbum(R.id.ll_move_to, "Screenshots");
        assertTrue(AlbumSteps.agree(main));
        // Screenshots had 1 file; the moved photo makes 2.
        assertTrue(Device.until(() -> names("Pictures/Screenshots").size() == 2));
        assertEquals(Collections.singletonList("IMG_20260102_120000.png"), names("DCIM/Camera"));
        assertTrue(Device.until(() -> albums(main).contains("Screenshots 2") && albums(main).contains("Camera 1")));
    }

    @Test
    public void copyThenMoveAVideoFromTheVideosTab() {
        Device.tap(main.findViewById(R.id.videoTab));
        RecyclerView videos = main.findViewById(R.id.rvVideoList);
        // The video list starts with clip.mp4 alone, so the first child is that video.
        videos.getChildAt(0).performLongClick();
        chooseAlbum(R.id.ll_copy_to, "Camera");
        assertTrue(Device.until(() -> names("DCIM/Camera").contains("clip.mp4")));
        assertTrue(file("Movies/Holiday/clip.mp4").exists());

        // After the copy into Camera, the tab lists 2 videos of the same name.
        Device.until(() -> VideoFragment.adapter.getItemCount() == 2);
        // The longer suffix picks the Holiday original rather than its Camera copy. item() matches
        // "/" plus this text at the end of each path.
        Device.tap(item(videos, VideoFragment.adapter.items, "Movies/Holiday/clip.mp4"));
        chooseAlbum(R.id.ll_move_to, "Screenshots");
        assertTrue(AlbumSteps.agree(main));
        assertTrue(Device.until(() -> names("Pictures/Screenshots").size() == 2));
        assertFalse(file("Movies/Holiday/clip.mp4").exists());
        // Holiday's only file has moved away, so the album disappears from the list.
        assertTrue(Device.until(() -> !albums(main).contains("Holiday 1")));
    }

    @Test
    public void copyAnAlbumThenMoveAnotherFromTheAllTab() {
        RecyclerView list = main.findViewById(R.id.rvFolderList);
        // Long-pressing the thumbnail of the row titled Holiday selects that whole album.
        AlbumSteps.row(list, R.id.textViewTitle, "Holiday").findViewById(R.id.imageViewThumbnail).performLongClick();
        chooseAlbum(R.id.ll_copy_to, "Camera");
        // Camera's 2 photos plus the copied video give "Camera 3".
        assertTrue(Device.until(() -> albums(main).contains("Camera 3")));
        assertEquals(Arrays.asList("IMG_20260101_120000.png", "IMG_20260102_120000.png", "clip.mp4"), names("DCIM/Camera"));
        assertTrue(file("Movies/Holiday/clip.mp4").exists());
        assertEquals("File copied", toast());

        // still selecting: a tap picks the next album
        Device.tap(AlbumSteps.row(list, R.id.textViewTitle, "Screenshots").findViewById(R.id.imageViewThumbnail));
        // Moving Screenshots into Holiday leaves 2 files there, clip.mp4 and the screenshot, and
        // removes Screenshots, so 2 albums remain.
        chooseAlbum(R.id.ll_move_to, "Holiday");
        assertTrue(AlbumSteps.agree(main));
        // the two albums' newest files can share a date, so their order is not the point here
        assertTrue(Device.until(() -> albums(main).size() == 2 && albums(main).containsAll(Arrays.asList("Holiday 2", "Camera 3"))));
        assertEquals(Collections.emptyList(), names("Pictures/Screenshots"));
        assertEquals("File moved", toast());
    }

    @Test
    public void copyThenMoveAPhotoFromTheViewer() {
        PreviewActivity viewer = openInViewer("IMG_20260101_120000.png");
        Device.tap(viewer.findViewById(R.id.ll_more));
        Device.tap(popupView(R.id.ll_copy));
        RecyclerView list = dialog().findViewById(R.id.recyclerView);
        // Rows in the album dialog are found by their txt_album_name text, and the tap goes to
        // their ll_item.
        Device.tap(AlbumSteps.row(list, R.id.txt_album_name, "Holiday").findViewById(R.id.ll_item));
        assertTrue(Device.until(() -> names("Movies/Holiday").contains("IMG_20260101_120000.png")));
        assertTrue(file("DCIM/Camera/IMG_20260101_120000.png").exists());

        Device.tap(viewer.findViewById(R.id.ll_more));
        Device.tap(popupView(R.id.ll_move));
        // Each menu choice opens a new dialog, so the list is read again.
        list = dialog().findViewById(R.id.recyclerView);
        Device.tap(AlbumSteps.row(list, R.id.txt_album_name, "Screenshots").findViewById(R.id.ll_item));
        assertTrue(AlbumSteps.agree(viewer));
        assertTrue(Device.until(() -> names("Pictures/Screenshots").contains("IMG_20260101_120000.png")));
        assertEquals(Collections.singletonList("IMG_20260102_120000.png"), names("DCIM/Camera"));
        assertEquals("File moved", toast());
    }

    @Test
    public void copiesThatCannotBeMadeSaySoAndCloseTheirProgress() {
        AlbumSteps.openAlbum(main, "Camera");
        ShowFolderItemActivity folder = follow(main);
        RecyclerView grid = folder.findViewById(R.id.rv_item_list);
        // the viewer's copy of a photo that another app has just removed
        Device.tap(item(grid, folder.adapter.mediaList, "IMG_20260101_120000.png"));
        PreviewActivity viewer = follow(folder);
        // The file is removed while the viewer already shows it, so the copy finds no source.
        assertTrue(file("DCIM/Camera/IMG_20260101_120000.png").delete());
        Device.tap(viewer.findViewById(R.id.ll_more));
        Device.tap(popupView(R.id.ll_copy));
        Device.tap(AlbumSteps.row(dialog().findViewById(R.id.recyclerView), R.id.txt_album_name, "Holiday").findViewById(R.id.ll_item));
        // The progress dialog is closed even though the copy failed.
        assertTrue(Device.until(() -> !viewer.infoDialog.isShowing()));
        assertEquals("File could not be copied", toast());
        // Closing the viewer brings the album's grid back for the second case.
        viewer.finish();

        // the album's copy to an album whose folder has just been removed
        grid.getChildAt(0).performLongClick();
        Device.tap(folder.binding.llBtmBar);
        Device.tap(popupView(R.id.ll_copy_to));
        // The row is captured while the dialog still lists Holiday, before its folder is removed.
        View holiday = AlbumSteps.row(dialog().findViewById(R.id.recyclerView), R.id.txt_album_name, "Holiday");
        // The files are removed first because File.delete only removes an empty directory.
        for (File f : file("Movies/Holiday").listFiles()) {
            assertTrue(f.delete());
        }
        assertTrue(file("Movies/Holiday").delete());
        Device.tap(holiday.findViewById(R.id.ll_item));
        assertEquals("Destination folder not found", toast());
        // The failed copy also closes the album's progress dialog.
        assertFalse(folder.progressDialog.isShowing());
    }

    @Test
    public void renameAPhotoFromTheViewer() {
        PreviewActivity viewer = openInViewer("IMG_20260101_120000.png");
        Dialog rename = renameDialog(viewer);
        EditText name = rename.findViewById(R.id.et_album);
        // The field is prefilled with the name without its extension.
        assertEquals("IMG_20260101_120000", name.getText().toString());
        // Only the base name is typed; the extension is kept, giving beach.png.
        name.setText("beach");
        Device.tap(rename.findViewById(R.id.txt_ok));
        assertTrue(AlbumSteps.agree(viewer));

        assertEquals(Arrays.asList("IMG_20260102_120000.png", "beach.png"), names("DCIM/Camera"));
        // The renamed file is also found in MediaStore by its new display name.
        assertTrue(inMediaStore("beach.png"));
        assertEquals("Renamed", toast());
        assertTrue(Device.until(viewer::isFinishing));
    }

    @Test
    public void renameAnswersAnEmptyOrTakenName() {
        PreviewActivity viewer = openInViewer("IMG_20260101_120000.png");
        Dialog rename = renameDialog(viewer);
        EditText name = rename.findViewById(R.id.et_album);
        // A name of one space counts as empty; the dialog stays open.
        name.setText(" ");
        Device.tap(rename.findViewById(R.id.txt_ok));
        assertEquals("Name cannot be empty", toast());
        assertTrue(rename.isShowing());

        // This is the other camera photo's base name, so the rename would clash with an existing
        // file.
        name.setText("IMG_20260102_120000");
        Device.tap(rename.findViewById(R.id.txt_ok));
        // Lets pending work run before the toast is read.
        Device.run(Duration.ofMillis(300));
        assertEquals("File already exists", toast());
        assertTrue(rename.isShowing());
        // agree returns false here, where the successful rename returns true, and both files keep
        // their names.
        assertFalse(AlbumSteps.agree(viewer));
        assertEquals(Arrays.asList("IMG_20260101_120000.png", "IMG_20260102_120000.png"), names("DCIM/Camera"));
    }

    /**
     * Makes a new album through the main screen's more menu. It neither waits nor checks anything,
     * so callers read the toast themselves.
     */
    private void nameNewAlbum(String name) {
        Device.tap(main.findViewById(R.id.moreIcon));
        Device.tap(popupView(R.id.ll_createnewfolder));
        Dialog create = dialog();
        ((EditText) create.findViewById(R.id.et_album)).setText(name);
        Device.tap(create.findViewById(R.id.txt_ok));
    }

    /** The selection's more menu (copy to, move to), then the album picked in the list of albums. */
    private void chooseAlbum(int menuRow, String album) {
        // ll_details is looked up on main, so this is only for selections made on the main screen.
        Device.tap(main.findViewById(R.id.ll_details));
        Device.tap(popupView(menuRow));
        RecyclerView list = dialog().findViewById(R.id.recyclerView);
        Device.tap(AlbumSteps.row(list, R.id.txt_album_name, album).findViewById(R.id.ll_item));
    }

    /**
     * Opens the Camera album and then the named file in the viewer, returning the viewer.
     */
    private PreviewActivity openInViewer(String fileName) {
        AlbumSteps.openAlbum(main, "Camera");
        ShowFolderItemActivity folder = follow(main);
        Device.tap(item(folder.findViewById(R.id.rv_item_list), folder.adapter.mediaList, fileName));
        return follow(folder);
    }

    private static Dialog renameDialog(PreviewActivity viewer) {
        Device.tap(viewer.findViewById(R.id.ll_more));
        Device.tap(popupView(R.id.ll_rename));
        return dialog();
    }

    /** The grid cell of the list's item whose path ends with the given name (the cells show no text). */
    private static View item(RecyclerView grid, List<?> items, String pathEnd) {
        // Assumes the grid's child at position i shows item i. That holds while the grid is fully
        // laid out from its top.
        for (int i = 0; i < items.size(); i++) {
            if (((MediaModel) items.get(i)).getFilePath().endsWith("/" + pathEnd)) {
                return grid.getChildAt(i);
            }
        }
        // Fails the test with the suffix that matched no path.
        throw new AssertionError("no " + pathEnd);
    }

    /**
     * Asks MediaStore's external image table for rows with this display name.
     */
    private boolean inMediaStore(String displayName) {
        try (Cursor c = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DISPLAY_NAME + "=?",
                new String[]{displayName}, null)) {
            // A null cursor or an empty result both count as absent.
            return c != null && c.moveToFirst();
        }
    }
}
