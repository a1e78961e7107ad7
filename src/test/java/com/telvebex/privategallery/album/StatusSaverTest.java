/*
 * Exercises the status saver end to end under Robolectric. setUp boots the device, installs
 * ExternalStorageDocuments (whose AUTHORITY the tree URIs use) and points
 * WpStatusesUtils.SavedStatusesPath at the saver's folder under DCIM. It also clears the stored
 * tree URI and seeds the statuses folder with an image, a video and two files that are not
 * statuses. Tests either reach the statuses through the main screen's Other tab and the folder
 * picker, which pick answers with a tree URI, or set WhatsAppStatusFragment.currentUri and start
 * StatusesActivity directly. Results are read from static lists (RefreshFlags.statuses,
 * SavedStatusesFragment.savedStatuses) and from the recent fragment's adapter and grid.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.StatusShowActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;
import com.telvebex.privategallery.album.model.LatestStatusModel;
import com.telvebex.privategallery.album.model.SavedStatusesModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The status saver: a messaging app installed on the device (Robolectric's package manager), its status
 * files on the emulated storage, the folder grant through the system's picker, the statuses screen, the
 * status viewer's save and share, and the saved marker.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Relative to the emulated storage root; statusTree turns it into the document id "primary:"
     * plus this path.
     */
    static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /**
     * Kept so the saved copy can be compared byte for byte.
     */
    File image;

    @Before
    public void setUp() throws Exception {
        StartApp.device();
        ExternalStorageDocuments.install();
        // the saver's folder, as a new process reads it on this device's storage
        WpStatusesUtils.SavedStatusesPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                Device.app().getString(R.string.app_name1));
        // currentUri is static and survives between tests; null means no folder has been granted
        // yet.
        WhatsAppStatusFragment.currentUri = null;
        image = Device.putImage(STATUSES + "/a1.jpg", 40, 30);
        Device.putVideo(STATUSES + "/v1.mp4", 5_000);
        // The .nomedia and PDF files are not statuses: the recent list must hold only a1.jpg and
        // v1.mp4.
        new File(image.getParentFile(), ".nomedia").createNewFile();
        Files.write(new File(image.getParentFile(), "notes.pdf").toPath(), new byte[]{'%', 'P', 'D', 'F'});
        // Cleared so Device.until waits for this test's save toast, not one left from setup.
        ShadowToast.reset();
    }

    @Test
    public void saveAStatusFromTheViewerShareItAndSeeItSaved() throws Exception {
        // With the messaging package installed, the Other tab's item shows the grant dialog
        // instead of the missing-app dialog.
        installApp("com.whatsapp");
        MainActivity main = otherTab();
        Device.tap(main.findViewById(R.id.ll_whatsapp));
        Dialog grant = ShadowDialog.getLatestDialog();
        Device.tap(grant.findViewById(R.id.rl_allow));
        // Picking the statuses tree closes the grant dialog and starts StatusesActivity.
        pick(main, statusTree());
        assertFalse(grant.isShowing());
        StatusesActivity statuses = Device.start(Device.next(main));
        // The PDF and .nomedia are skipped; only the two statuses are listed.
        assertEquals(Arrays.asList("a1.jpg", "v1.mp4"), recentNames());

        Device.tap(recentItem(statuses, "a1.jpg").findViewById(R.id.cv_item));
        StatusShowActivity show = Device.start(Device.next(statuses));
        assertEquals("a1.jpg", ((TextView) show.findViewById(R.id.txt_name)).getText().toString());
        // An unsaved status shows download and hides share.
        assertEquals(View.VISIBLE, show.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.GONE, show.findViewById(R.id.img_share).getVisibility());
        Device.tap(show.findViewById(R.id.img_download));
        // Saving runs asynchronously; the toast marks its end.
        assertTrue(Device.until(() -> ShadowToast.getTextOfLatestToast() != null));

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The copy keeps the status's name and lands in the saver folder under DCIM, with the same
        // bytes.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Private Gallery/a1.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
        // The save also records a1.jpg with FileHider.
        assertTrue(new FileHider(Device.app()).hasTask("a1.jpg"));
        // Once saved, the viewer swaps download for share.
        assertEquals(View.GONE, show.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.img_share).getVisibility());

        Device.tap(show.findViewById(R.id.img_share));
        // The share chooser wraps the send intent.
        Intent send = Device.next(show).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream comes from the app's file provider, and its path ends with the status path,
        // so the original status is shared, not the saved copy.
        assertEquals(Device.app().getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith(STATUSES + "/a1.jpg"));
        Device.tap(show.findViewById(R.id.img_back));
        assertTrue(show.isFinishing());

        // The saved tab lists the copy at once, with one row in its grid.
        Device.tap(statuses.findViewById(R.id.txt_saved));
        assertEquals(Arrays.asList("a1.jpg"), savedNames());
        assertEquals(1, statuses.savedFragment.recyclerView.getChildCount());
        // opened again, the status shows as saved
        Device.tap(recentItem(statuses, "a1.jpg").findViewById(R.id.cv_item));
        StatusShowActivity again = Device.start(Device.next(statuses));
        // Reopened, the viewer shows the saved state from the start.
        assertEquals(View.GONE, again.findViewById(R.id.img_download).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_share).getVisibility());
    }

    @Test
    public void theGridsDownloadButtonSavesAndTheSavedTabListsItAtOnce() {
        // Setting the granted tree directly skips the main screen and the picker.
        WhatsAppStatusFragment.currentUri = statusTree();
        StatusesActivity statuses = Device.start(new Intent(Device.app(), StatusesActivity.class));
        // Nothing is saved before the tap.
        assertEquals(Arrays.asList(), savedNames());
        View download = recentItem(statuses, "v1.mp4").findViewById(R.id.img_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        Device.tap(download);
        assertTrue(Device.until(() -> ShadowToast.getTextOfLatestToast() != null));

        // Only the tapped item's download button hides; a1.jpg's stays visible.
        assertEquals(View.GONE, download.getVisibility());
        assertTrue(new File(WpStatusesUtils.SavedStatusesPath, "v1.mp4").exists());
        assertEquals(Arrays.asList("v1.mp4"), savedNames());
        assertEquals(View.VISIBLE, recentItem(statuses, "a1.jpg").findViewById(R.id.img_download).getVisibility());

        // a saved video opens in the viewer as a saved status, and plays in the status player
        Device.tap(statuses.findViewById(R.id.txt_saved));
        Device.tap(statuses.savedFragment.recyclerView.getChildAt(0).findViewById(R.id.cv_item));
        PreviewActivity viewer = Device.start(Device.next(statuses));
        // A saved status opens in the viewer with fromWhatsapp set.
        assertTrue(viewer.fromWhatsapp);
        // The first page of the pager carries the tag "position:0"; its play button starts
        // WpVideoPlayerActivity.
        Device.tap(((ViewPager) viewer.findViewById(R.id.viewPager)).findViewWithTag("position:0").findViewById(R.id.img_play_pause));
        assertEquals(WpVideoPlayerActivity.class.getName(), Device.next(viewer).getComponent().getClassName());
    }

    /** The saved tab lists the newest first, and a tap opens the status that was tapped. */
    @Test
    public void aTappedSavedStatusOpensInTheViewer() throws Exception {
        // The saver folder's path relative to the storage root, with a trailing slash, so putImage
        // writes into it.
        String saved = Environment.getExternalStorageDirectory().toPath().relativize(WpStatusesUtils.SavedStatusesPath.toPath()) + "/";
        Device.putImage(saved + "s1.jpg", 20, 20);
        Device.putImage(saved + "s2.jpg", 20, 20);
        Device.putImage(saved + "s3.jpg", 20, 20);
        // the file the folder lists last is the oldest, the one before it the newest
        File[] listed = WpStatusesUtils.SavedStatusesPath.listFiles();
        for (int i = 0; i < listed.length; i++) {
            // With three files, listed[0] gets the base time, listed[1] the base plus 60 s,
            // listed[2] the base minus 60 s; the newest is listed[1], i.e. listed[length - 2].
            listed[i].setLastModified(1_700_000_000_000L + (i == listed.length - 1 ? -60_000L : i * 60_000L));
        }
        WhatsAppStatusFragment.currentUri = statusTree();
        StatusesActivity statuses = Device.start(new Intent(Device.app(), StatusesActivity.class));
        Device.tap(statuses.findViewById(R.id.txt_saved));
        Device.tap(statuses.savedFragment.recyclerView.getChildAt(0).findViewById(R.id.cv_item));
        PreviewActivity viewer = Device.start(Device.next(statuses));
        // Both the head of the saved list and the file the viewer opened from the first row are
        // that newest file, so the list is newest first and the tap opens the row tapped.
        assertEquals(listed[listed.length - 2].getName(), SavedStatusesFragment.savedStatuses.get(0).getFileName());
        assertEquals(listed[listed.length - 2].getName(), viewer.currentFile.getName());
    }

    @Test
    public void withoutTheMessagingAppTheStorePageOpens() {
        // No messaging package is installed here.
        MainActivity main = otherTab();
        Device.tap(main.findViewById(R.id.ll_whatsapp));
        Dialog missing = ShadowDialog.getLatestDialog();
        assertEquals("WhatsApp is not installed", ((TextView) missing.findViewById(R.id.tv_1)).getText().toString());
        // The dialog's btn_delete button closes it and opens the messaging app's store page.
        Device.tap(missing.findViewById(R.id.btn_delete));

        assertFalse(missing.isShowing());
        Intent store = Device.next(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
        // The store page is the only intent started.
        assertNull(Device.next(main));
    }

    @Test
    public void aCancelledOrWrongFolderAsksAgainAndTheRightOneIsKept() {
        installApp("com.whatsapp");
        MainActivity main = otherTab();
        View whatsapp = main.findViewById(R.id.ll_whatsapp);
        Device.tap(whatsapp);
        Dialog grant = ShadowDialog.getLatestDialog();

        Device.tap(grant.findViewById(R.id.rl_allow));
        Intent picker = Device.next(main);
        // A cancelled picker keeps the grant dialog up and starts nothing.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Device.run(java.time.Duration.ofMillis(300));
        assertTrue(grant.isShowing());
        assertNull(Device.next(main));

        Device.tap(grant.findViewById(R.id.rl_allow));
        // A tree for another folder (DCIM) is refused the same way.
        pick(main, DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:DCIM"));
        assertTrue(grant.isShowing());
        assertNull(Device.next(main));

        Device.tap(grant.findViewById(R.id.rl_allow));
        pick(main, statusTree());
        // Only the statuses tree starts StatusesActivity, and that URI is stored under
        // whatsappPath in preferences named after the package.
        assertEquals(StatusesActivity.class.getName(), Device.next(main).getComponent().getClassName());
        assertEquals(statusTree().toString(), Device.app().getSharedPreferences(Device.app().getPackageName(), 0)
                .getString("whatsappPath", ""));

        // the next visit opens the statuses straight away
        Device.tap(whatsapp);
        // With the path stored, the item opens the statuses without the dialog.
        assertEquals(StatusesActivity.class.getName(), Device.next(main).getComponent().getClassName());
    }

    // --- helpers ---

    /** A messaging app installed on the device. */
    static void installApp(String packageName) {
        // A minimal PackageInfo is enough for the package manager to report the app as installed.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(Device.app().getPackageManager()).installPackage(app);
    }

    /** The app from its start, on the Other tab. */
    static MainActivity otherTab() {
        MainActivity main = StartApp.firstLaunch();
        // firstLaunch ends on the main screen; the Other tab holds the messaging app's item.
        Device.tap(main.findViewById(R.id.otherTab));
        return main;
    }

    static Uri statusTree() {
        // The tree URI a picker returns for the statuses folder on primary storage.
        return DocumentsContract.buildTreeDocumentUri(ExternalStorageDocuments.AUTHORITY, "primary:" + STATUSES);
    }

    /** The person picks a folder in the system's folder picker that the activity opened. */
    static void pick(Activity activity, Uri tree) {
        // Reads the intent the activity started; it must be the folder picker.
        Intent picker = Device.next(activity);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Intent result = new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // Delivers the picked tree to the activity as an OK result for that picker intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        // 300 ms of device time lets the activity handle the result.
        Device.run(java.time.Duration.ofMillis(300));
    }

    static List<String> recentNames() {
        List<String> names = new ArrayList<>();
        // The list holds plain objects; each is a LatestStatusModel.
        for (Object m : RefreshFlags.statuses) {
            names.add(((LatestStatusModel) m).getFileName());
        }
        // Sorted, so the checks do not depend on listing order.
        names.sort(null);
        return names;
    }

    static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (SavedStatusesModel m : SavedStatusesFragment.savedStatuses) {
            names.add(m.getFileName());
        }
        // Sorted, so the checks do not depend on listing order.
        names.sort(null);
        return names;
    }

    /** The recent grid's item showing the status of that name. */
    static View recentItem(StatusesActivity statuses, String name) {
        RecyclerView grid = statuses.recentFragment.statusRecycler;
        // Searches the adapter's items by file name and returns the view bound at that position;
        // if that position is not laid out, findViewHolderForAdapterPosition gives null.
        for (int i = 0; i < statuses.recentFragment.statusAdapter.items.size(); i++) {
            if (statuses.recentFragment.statusAdapter.items.get(i).getFileName().equals(name)) {
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test when no item has that name.
        throw new AssertionError("no status " + name);
    }
}
