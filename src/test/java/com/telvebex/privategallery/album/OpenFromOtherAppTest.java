/*
 * Tests send ACTION_VIEW intents for a photo or a video on the emulated storage to whichever
 * activity the package manager resolves. They then tap through OpenImageActivity and
 * OpenVideoActivity and check fields, info sheets, started intents, the wallpaper and the audio
 * volume. Each test starts with ViewerDevice.newProcess() and then StartApp.device(). Most tests
 * run StartApp.firstLaunch() first; others grant storage directly, and one opens the viewer before
 * any permission has been given. OtherAppFiles serves a file with no path column, which exercises
 * the copy into Download.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;

/** Another app opens a photo or a video (ACTION_VIEW) in the app's viewers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ViewerDevice.MediaScanner.class})
public class OpenFromOtherAppTest {
    // Paths relative to the external storage root; file() resolves them to absolute files.
    static final String PHOTO = "DCIM/Camera/IMG_20260101_120000.png";
    static final String VIDEO = "Movies/Holiday/clip.mp4";

    @Before
    public void setUp() throws Exception {
        ViewerDevice.newProcess();
        StartApp.device();
    }

    static File file(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /** What another app sends: ACTION_VIEW on a content URI, delivered to the activity whose filter matches. */
    static <T extends Activity> T view(Uri uri, String type) {
        // The read grant flag is added, as a sending app adds it when it hands over a content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Resolved with flags 0 against the manifest's filters for this URI and MIME type; if
        // nothing matches, target is null and the next line throws.
        ResolveInfo target = Device.app().getPackageManager().resolveActivity(intent, 0);
        // Making the intent explicit lets Device.start launch exactly the resolved activity; the
        // result is cast to whatever T the caller assigns it to.
        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        return Device.start(intent);
    }

    /** The provider URI that a gallery or file app hands over for a file on the storage. */
    static Uri mediaUri(String relative, boolean video) {
        // Takes the files-table URI for the file and moves its last path segment onto the Images
        // or Video table; for example, a last segment of 7 gives the table's EXTERNAL_CONTENT_URI
        // followed by /7.
        Uri files = ViewerDevice.mediaUri(file(relative));
        Uri table = video ? android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return Uri.withAppendedPath(table, files.getLastPathSegment());
    }

    static OpenImageActivity openPhotoAfterTheAppsStart() {
        StartApp.firstLaunch();
        OpenImageActivity open = view(mediaUri(PHOTO, false), "image/png");
        // The viewer decodes asynchronously; the tests that follow read the drawable and the
        // fields only after it is set.
        Device.until(() -> ((PhotoView) open.findViewById(R.id.photo_view)).getDrawable() != null);
        return open;
    }

    @Test
    public void photoFromAnotherAppIsShownWithItsDetailsAndShared() {
        OpenImageActivity open = openPhotoAfterTheAppsStart();
        File photo = file(PHOTO);
        // The content URI must be resolved back to the file's absolute path on storage.
        assertEquals(photo.getPath(), open.filePath);
        // The date line must use the same formatting as Utils.getLastModifiedDate for this path.
        assertEquals(com.telvebex.privategallery.album.constant.Utils.getLastModifiedDate(photo.getPath()),
                ((TextView) open.findViewById(R.id.txt_date)).getText().toString());

        Device.tap(open.findViewById(R.id.img_info));
        String details = Device.describe(open.infoBottomSheet.getWindow().getDecorView());
        assertTrue(details, details.contains(photo.getName()));
        // The resolution text is formatted with "64" and "48", the photo's width and height in
        // pixels.
        assertTrue(details, details.contains(Device.app().getString(R.string.resolution_val, "64", "48")));

        Device.tap(open.findViewById(R.id.ll_share));
        Intent send = ViewerDevice.chosen(Device.next(open));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream is the file's MediaStore URI, not the URI that the opening intent
        // carried.
        assertEquals(ViewerDevice.mediaUri(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Rotate turns the shown photo; a tap on it hides the bars and a second tap shows them; edit opens the crop. */
    @Test
    public void rotateHideBarsAndEditActOnTheOpenedPhoto() {
        OpenImageActivity open = openPhotoAfterTheAppsStart();
        PhotoView photo = open.findViewById(R.id.photo_view);
        Drawable before = photo.getDrawable();
        Device.tap(open.findViewById(R.id.buttonRotateLeft));
        // A quarter turn swaps the intrinsic sizes; for example, 64×48 becomes 48×64.
        assertEquals(before.getIntrinsicWidth(), photo.getDrawable().getIntrinsicHeight());
        assertEquals(before.getIntrinsicHeight(), photo.getDrawable().getIntrinsicWidth());

        Device.tap(photo);
        // One second of queued work lets the bars finish hiding before their visibility is read.
        Device.run(Duration.ofSeconds(1));
        assertEquals(View.GONE, open.findViewById(R.id.ll_top_bar).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.ll_btm_bar).getVisibility());
        Device.tap(photo);
        Device.run(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_top_bar).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_btm_bar).getVisibility());

        Device.tap(open.findViewById(R.id.ll_edit));
        Intent crop = Device.next(open);
        assertEquals("com.telvebex.privategallery.album.activity.CropActivity", crop.getComponent().getClassName());
        // The crop screen receives the absolute file path in the "path" extra.
        assertEquals(file(PHOTO).getPath(), crop.getStringExtra("path"));
    }

    @Test
    public void theOpenedPhotoBecomesTheHomeScreenWallpaper() {
        OpenImageActivity open = openPhotoAfterTheAppsStart();
        Device.tap(open.findViewById(R.id.ll_more));
        // The path runs through the more popup's "set as", the home-screen choice and OK, which
        // starts the screen with tvSetAs.
        Device.tap(open.popupWindow.getContentView().findViewById(R.id.ll_set_as));
        Device.tap(open.moreBottomSheet.findViewById(R.id.ll_home));
        Device.tap(open.moreBottomSheet.findViewById(R.id.txtOk));
        Activity show = Device.start(Device.next(open));
        Device.tap(show.findViewById(R.id.tvSetAs));
        // The system wallpaper's width of 64 matches the opened photo's width.
        assertEquals(64, shadowOf(WallpaperManager.getInstance(Device.app())).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    /**
     * Delete asks the system to move the photo to the trash: declined, the photo stays and a second delete
     * asks again; once the person agrees it is in the trash and the viewer closes.
     */
    @Test
    public void deleteAsksForTheTrashAndClosesOnceAgreed() {
        OpenImageActivity open = openPhotoAfterTheAppsStart();
        Device.tap(open.findViewById(R.id.ll_delete));
        Intent consent = Device.next(open);
        assertEquals("create_trash_request", consent.getAction());
        // Declining sends RESULT_CANCELED; the file stays where it was and the viewer stays open.
        shadowOf(open).receiveResult(consent, Activity.RESULT_CANCELED, null);
        Device.run(Duration.ofSeconds(1));
        assertTrue(file(PHOTO).exists());
        assertFalse(open.isFinishing());

        Device.tap(open.findViewById(R.id.ll_delete));
        // The second delete must fire the same request again; JobSteps.agree then answers it with
        // RESULT_OK and returns its action.
        assertEquals("create_trash_request", JobSteps.agree(open));
        assertFalse(file(PHOTO).exists());
        // The trashed file remains in the same folder, renamed with a ".trashed-" prefix.
        assertEquals(1, file(PHOTO).getParentFile().list((dir, name) -> name.startsWith(".trashed-")).length);
        assertTrue(open.isFinishing());
    }

    /** Another app's own provider (no file path): the photo is copied into Download and shown from there. */
    @Test
    public void aPhotoWithoutAFilePathIsCopiedIntoDownload() throws Exception {
        // Storage is granted without a first launch, since only the viewer is under test here.
        Device.grantStorage();
        File source = Device.putImage("Android/data/com.other.app/files/beach.png", 30, 20);
        // Set before the provider is created; query and openFile both read this static field.
        OtherAppFiles.file = source;
        // The authority matches the host of the URI opened below.
        Robolectric.buildContentProvider(OtherAppFiles.class).create("com.other.app.files");

        OpenImageActivity open = view(Uri.parse("content://com.other.app.files/shared/beach.png"), "image/png");
        // The copy takes the display name with ".jpg" appended, so "beach.png" becomes
        // "beach.png.jpg".
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "beach.png.jpg");
        assertEquals(copy.getPath(), open.filePath);
        // The copy's bytes must equal the source's bytes, with no re-encoding.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
        // fileName keeps the display name, without the added ".jpg".
        assertEquals("beach.png", open.fileName);
        Device.tap(open.findViewById(R.id.img_info));
        assertTrue(Device.describe(open.infoBottomSheet.getWindow().getDecorView()).contains(copy.getPath()));
    }

    /** Opened before the app was ever started: it asks for the media permissions, then for notifications. */
    @Test
    public void openedBeforeAnyPermissionItAsksAndThenShowsThePhoto() {
        OpenImageActivity open = view(mediaUri(PHOTO, false), "image/png");
        // With no permission yet, the viewer has not resolved a path.
        assertEquals(null, open.filePath);
        // The first intent the viewer starts is the media permission request; once it is allowed,
        // the notification request follows.
        Intent media = Device.next(open);
        Device.allowPermissions(open, media);
        Intent notifications = Device.next(open);
        assertEquals("android.permission.POST_NOTIFICATIONS",
                notifications.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        Device.allowPermissions(open, notifications);
        // Only after both requests are allowed does the viewer resolve the path.
        assertEquals(file(PHOTO).getPath(), open.filePath);
    }

    @Test
    public void videoFromAnotherAppPlaysWithItsDetailsShareAndBack() {
        StartApp.firstLaunch();
        OpenVideoActivity open = view(mediaUri(VIDEO, true), "video/mp4");
        File video = file(VIDEO);
        assertEquals(video.getName(), ((TextView) open.findViewById(R.id.video_title)).getText().toString());
        // The player is a static field, so this only shows that a player was created.
        assertNotNull(OpenVideoActivity.player);

        Device.tap(open.findViewById(R.id.video_more));
        Dialog menu = ShadowDialog.getLatestDialog();
        Device.tap(menu.findViewById(R.id.Info));
        String details = Device.describe(open.bottomSheetDialog.getWindow().getDecorView());
        assertTrue(details, details.contains(video.getName()));
        assertTrue(details, details.contains(video.getPath()));

        // The menu is opened again to reach Share.
        Device.tap(open.findViewById(R.id.video_more));
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.Share));
        Intent send = ViewerDevice.chosen(Device.next(open));
        assertEquals("video/*", send.getType());
        assertEquals(ViewerDevice.mediaUri(video), send.getParcelableExtra(Intent.EXTRA_STREAM));

        Device.tap(open.findViewById(R.id.video_back));
        // The back button in the viewer's own bar finishes the activity.
        assertTrue(open.isFinishing());
    }

    /** Mute sets the music volume to 0; unmute brings back half the maximum. Night mode dims and undims. */
    @Test
    public void muteAndNightModeToggleOnTheOpenedVideo() {
        Device.grantStorage();
        OpenVideoActivity open = view(mediaUri(VIDEO, true), "video/mp4");
        AudioManager audio = (AudioManager) Device.app().getSystemService(android.content.Context.AUDIO_SERVICE);
        Device.tap(open.findViewById(R.id.mutevolume));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Device.tap(open.findViewById(R.id.mutevolume));
        // Unmuting restores half the maximum by integer division; for example, a maximum of 15
        // gives 7.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        Device.tap(open.findViewById(R.id.video_more));
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.NightMod));
        // Night mode is checked through the night_mode overlay, which shows on the first tap and
        // hides on the second.
        assertEquals(View.VISIBLE, open.findViewById(R.id.night_mode).getVisibility());
        Device.tap(open.findViewById(R.id.video_more));
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.NightMod));
        assertEquals(View.GONE, open.findViewById(R.id.night_mode).getVisibility());
    }

    /** Another app's own content provider: display name and bytes only, no file path column. */
    public static class OtherAppFiles extends ContentProvider {
        /**
         * Shared by every instance; it must be set before the provider handles a query or an open.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only a display name and a size are offered, with no file path column, so the app has
            // to read the bytes through the provider to get the file.
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // Returns one row for any URI, projection or selection.
            c.addRow(new Object[]{file.getName(), file.length()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is opened read-only whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
