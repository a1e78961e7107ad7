/*
 * Robolectric tests drive the main screen, the photo viewer and the favourites screen by taps, and
 * check the results in two places: favourites through MainActivity.dbHelper, pins through the
 * app's shared preferences. Each test starts from StartApp.device() and JobSteps.launch(), which
 * waits until the Photos tab has 3 rows and the Videos tab has 1. Favourites are compared as
 * sorted name lists, so the order in which items were marked never matters. Folder order, by
 * contrast, is read unsorted from the folder adapter, because that order is what pinning changes.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourites (database GalleyDB, table favorites) and pin to top. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * A and B must be among the three photos the launch shows; JobSteps.photo throws an
     * AssertionError for a name not in the Photos tab.
     */
    static final String A = "IMG_20260101_120000.png";
    static final String B = "IMG_20260102_120000.png";

    @Before
    public void setUp() throws Exception {
        StartApp.device();
    }

    /**
     * Lists every favourite's file name from the database, in natural String order. For example, A
     * and "clip.mp4" come back as [A, "clip.mp4"], because 'I' (73) sorts before 'c' (99); the
     * assertion after the menu marks relies on this order.
     */
    static List<String> favourites() {
        List<String> names = new ArrayList<>();
        for (MediaModel m : MainActivity.dbHelper.getAllFavorites()) {
            names.add(m.getFileName());
        }
        names.sort(null);
        return names;
    }

    @Test
    public void favouriteMarkedInTheViewerIsListedOpenedAndUnmarked() {
        MainActivity main = JobSteps.launch();
        Device.tap(JobSteps.photo(main, B));
        // The viewer is started from the intent that the row tap fired, which Device.next(main)
        // returns.
        PreviewActivity viewer = Device.start(Device.next(main));
        Device.tap(viewer.findViewById(R.id.img_fav));
        // The star tap writes to the database at once, so no polling is needed before this check.
        assertEquals(Arrays.asList(B), favourites());
        viewer.finish();

        Device.tap(main.findViewById(R.id.favoriteclick));
        // Opened through JobSteps.open rather than Device.start so that the controller is kept,
        // which lets the screen be paused, stopped and later restarted the way Android treats a
        // covered activity.
        ActivityController<FavouriteActivity> screen = JobSteps.open(Device.next(main));
        FavouriteActivity favourites = screen.get();
        // The adapter stays null until the list has loaded, so the check polls instead of reading
        // it once.
        assertTrue(Device.until(() -> favourites.adapter != null && favourites.adapter.getItemCount() == 1));
        Device.tap(JobSteps.row((RecyclerView) favourites.findViewById(R.id.rv_favourite), 0));
        // The favourites screen is paused and stopped before the viewer opens over it; the
        // restart().resume() below is then what must bring the list up to date.
        screen.pause().stop();
        PreviewActivity fromFavourites = Device.start(Device.next(favourites));
        assertEquals(B, fromFavourites.currentFile.getName());
        Device.tap(fromFavourites.findViewById(R.id.img_fav));
        // A second star tap, in the viewer reached from the favourites list, unmarks B and leaves
        // the table empty.
        assertEquals(Arrays.asList(), favourites());
        fromFavourites.finish();
        screen.restart().resume();
        // Lets 300 ms of queued work run, so that a reload started by onResume can reach the
        // adapter before the count is read.
        Device.run(java.time.Duration.ofMillis(300));

        // This is the same adapter object that showed one row before the pause; it reads 0 only if
        // resuming the screen reloaded the list.
        assertEquals(0, favourites.adapter.getItemCount());
    }

    /** The Photos and Videos tabs' menus mark; the Other tab opens the list; select all and unmark. */
    @Test
    public void tabMenusMarkFavouritesAndTheFavouritesScreenUnmarksThem() {
        MainActivity main = JobSteps.launch();
        // The long press on A enters selection mode; ll_details then opens the Photos tab's more
        // menu.
        JobSteps.selectPhotos(main, A);
        Device.tap(main.findViewById(R.id.ll_details));
        Device.tap(PhotoFragment.photoAdapter.fragment.moreMenuPopup.getContentView().findViewById(R.id.ll_favourite));
        Device.tap(main.findViewById(R.id.videoTab));
        VideoFragment videos = VideoFragment.adapter.host;
        // A long press on the only video row selects "clip.mp4" in the Videos tab.
        JobSteps.row(videos.binding.recyclerView, 0).performLongClick();
        Device.tap(main.findViewById(R.id.ll_details));
        Device.tap(videos.popupWindow.getContentView().findViewById(R.id.ll_favourite));
        // Marking through the menus may finish asynchronously, so the check polls until both names
        // are stored.
        assertTrue(Device.until(() -> favourites().equals(Arrays.asList(A, "clip.mp4"))));

        Device.tap(main.findViewById(R.id.otherTab));
        Device.tap(main.findViewById(R.id.ll_favourite));
        FavouriteActivity screen = Device.start(Device.next(main));
        assertTrue(Device.until(() -> screen.adapter != null && screen.adapter.getItemCount() == 2));
        // With nothing selected, unmarking only shows the "no item selected" toast, and both rows
        // stay.
        Device.tap(screen.findViewById(R.id.img_unFavourite));
        assertEquals(screen.getString(R.string.txt_no_item_selected), JobSteps.toast());

        // The long press selects row 0; select all then raises the selection to both rows.
        JobSteps.row((RecyclerView) screen.findViewById(R.id.rv_favourite), 0).performLongClick();
        Device.tap(screen.findViewById(R.id.iv_select_all));
        assertEquals(2, screen.selectedItems.size());
        Device.tap(screen.findViewById(R.id.img_unFavourite));
        assertTrue(Device.until(() -> screen.adapter.getItemCount() == 0));
        assertEquals(Arrays.asList(), favourites());
    }

    @Test
    public void deletingAFavouriteRemovesItFromTheFavourites() {
        MainActivity main = JobSteps.launch();
        Device.tap(JobSteps.photo(main, A));
        PreviewActivity viewer = Device.start(Device.next(main));
        // A is marked from the viewer first, so the deletion below has a favourite to remove.
        Device.tap(viewer.findViewById(R.id.img_fav));
        viewer.finish();
        JobSteps.selectPhotos(main, A);
        Device.tap(main.findViewById(R.id.ll_delete));
        // JobSteps.agree answers the system's MediaStore request with RESULT_OK, and only then is
        // the file deleted.
        JobSteps.agree(main);
        // The favourites row must disappear along with the deleted file.
        assertTrue(Device.until(() -> favourites().isEmpty()));
    }

    static List<String> albums() {
        List<String> names = new ArrayList<>();
        // The adapter's list is untyped here, so each element is cast to Album.
        for (Object a : AllFolderFragment.folderAdapter.albums) {
            names.add(((Album) a).getName());
        }
        return names;
    }

    /** Pin to top: a pinned folder comes first, pinning it again unpins it; a pinned photo stays first in its list. */
    @Test
    public void pinnedFolderComesFirstAndPinsToggle() {
        MainActivity main = JobSteps.launch();
        assertEquals(Arrays.asList("Camera", "Holiday", "Screenshots"), albums());
        RecyclerView folders = AllFolderFragment.folderAdapter.albumFragment.binding.recyclerView;
        // A long press on the thumbnail at position 2 (Screenshots) selects that folder.
        JobSteps.row(folders, 2).findViewById(R.id.imageViewThumbnail).performLongClick();
        Device.tap(main.findViewById(R.id.ll_pinview));
        // Pinning moves the folder to the front, ahead of the unpinned folders in their usual
        // order.
        assertTrue(Device.until(() -> albums().equals(Arrays.asList("Screenshots", "Camera", "Holiday"))));
        // Row 0 now holds Screenshots; pinning it a second time unpins it and restores the first
        // order.
        JobSteps.row(folders, 0).findViewById(R.id.imageViewThumbnail).performLongClick();
        Device.tap(main.findViewById(R.id.ll_pinview));
        assertTrue(Device.until(() -> albums().equals(Arrays.asList("Camera", "Holiday", "Screenshots"))));

        JobSteps.selectPhotos(main, A);
        Device.tap(main.findViewById(R.id.ll_pinview));
        String photo = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/" + A).getPath();
        // A pinned photo is stored as a true boolean under "imagepath" followed by its absolute
        // path.
        assertTrue(Device.until(() -> main.getSharedPreferences("ImagePinned", Context.MODE_PRIVATE)
                .getBoolean("imagepath" + photo, false)));
        // the pinned photo stays first when the lists load again, though it is the oldest
        new java.io.File(photo).setLastModified(System.currentTimeMillis() - 86_400_000L);
        // Reloads the static media lists, so the check below reads the order that a fresh load
        // produces.
        com.telvebex.privategallery.album.constant.MediaGettingHelper.loadAllMediaData(main);
        Device.run(java.time.Duration.ofMillis(300));
        assertEquals(photo, com.telvebex.privategallery.album.constant.MediaGettingHelper.mAllImageList.get(0).getFilePath());
        Device.tap(main.findViewById(R.id.videoTab));
        JobSteps.row(VideoFragment.adapter.host.binding.recyclerView, 0).performLongClick();
        Device.tap(main.findViewById(R.id.ll_pinview));
        String video = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Movies/Holiday/clip.mp4").getPath();
        // Video pins are kept in a separate preferences file, under the prefix "videopath".
        assertTrue(Device.until(() -> main.getSharedPreferences("videoPinned", Context.MODE_PRIVATE)
                .getBoolean("videopath" + video, false)));
    }
}
