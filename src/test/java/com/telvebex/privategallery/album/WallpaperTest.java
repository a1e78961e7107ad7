/*
 * Tests ShowWallPaperActivity, which sets a photo as the home, lock or both wallpapers. The screen
 * is reached either through the preview's More, Set as sheet or directly by an intent carrying
 * "path" and "wallset". The result is read back from Robolectric's shadow WallpaperManager for
 * each flag. The MediaScanner shadow answers scans the app requests with the file's media URI.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.ShowWallPaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Set a photo as the wallpaper of the home screen, the lock screen or both. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ViewerDevice.MediaScanner.class})
public class WallpaperTest {

    @Before
    public void setUp() throws Exception {
        // The viewer's static selections and print list are cleared before the device starts, as
        // in a fresh process.
        ViewerDevice.newProcess();
        StartApp.device();
    }

    static Bitmap wallpaper(int which) {
        // The bitmap held for FLAG_SYSTEM or FLAG_LOCK stays null until something is set for that
        // screen, which the assertNull checks rely on.
        return shadowOf(WallpaperManager.getInstance(Device.app())).getBitmap(which);
    }

    /** The preview's More, Set as wallpaper: the sheet with the three choices. */
    static PreviewActivity openWallpaperSheet() {
        // This waits until the photo and video lists have rows, so the first photo row exists to
        // tap.
        MainActivity main = ViewerDevice.mainOnTab(R.id.photoTab);
        Device.tap(((RecyclerView) main.findViewById(R.id.rvPhotoList)).getChildAt(0));
        PreviewActivity preview = Device.start(Device.next(main));
        Device.tap(preview.findViewById(R.id.ll_more));
        // Set as sits in the More popup window, not in the activity's own layout.
        Device.tap(preview.popupWindow.getContentView().findViewById(R.id.ll_set_as));
        assertTrue(preview.bottomSheetDialog.isShowing());
        return preview;
    }

    static ShowWallPaperActivity confirm(PreviewActivity preview) {
        // OK on the sheet starts the wallpaper screen, and Device.next hands back its intent with
        // the chosen screen in "wallset".
        Device.tap(preview.bottomSheetDialog.findViewById(R.id.txtOk));
        return Device.start(Device.next(preview));
    }

    @Test
    public void photoFromThePreviewBecomesTheLockScreenWallpaper() {
        PreviewActivity preview = openWallpaperSheet();
        // The preview's current file is taken before confirming, so its name and size can be
        // compared on the wallpaper screen.
        File photo = preview.currentFile;
        Device.tap(preview.bottomSheetDialog.findViewById(R.id.ll_lock));
        ShowWallPaperActivity show = confirm(preview);

        // The text of the whole window is also the assert message, so a failure shows what the
        // screen held.
        String screen = Device.describe(show.getWindow().getDecorView());
        assertTrue(screen, screen.contains(photo.getName()));
        TextView setAs = show.findViewById(R.id.tvSetAs);
        assertEquals(Device.app().getString(R.string.txt_set_as_lock_screen), setAs.getText().toString());

        Device.tap(setAs);
        Bitmap lock = wallpaper(WallpaperManager.FLAG_LOCK);
        Bitmap expected = BitmapFactory.decodeFile(photo.getPath());
        // Only the dimensions are compared, so the lock bitmap must have the decoded photo's size.
        assertEquals(expected.getWidth(), lock.getWidth());
        assertEquals(expected.getHeight(), lock.getHeight());
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertTrue(show.isFinishing());
        // The success toast comes after the screen is finishing, so the clock is advanced 200 ms
        // before reading it.
        Device.run(Duration.ofMillis(200));
        assertEquals(Device.app().getString(R.string.txt_wallpaper_set_success), ShadowToast.getTextOfLatestToast());
    }

    /** Closing the sheet forgets the choice: the next OK without a choice sets the home screen. */
    @Test
    public void closingTheSheetForgetsTheChoiceAndHomeIsTheDefault() {
        PreviewActivity preview = openWallpaperSheet();
        // Both is picked and the sheet is closed, which should drop that choice.
        Device.tap(preview.bottomSheetDialog.findViewById(R.id.ll_both));
        Device.tap(preview.bottomSheetDialog.findViewById(R.id.img_close));
        assertFalse(preview.bottomSheetDialog.isShowing());

        Device.tap(preview.findViewById(R.id.ll_more));
        Device.tap(preview.popupWindow.getContentView().findViewById(R.id.ll_set_as));
        ShowWallPaperActivity show = confirm(preview);
        // With no choice made, the intent carries wallset 0, and 0 sets only the home screen.
        assertEquals(0, show.getIntent().getIntExtra("wallset", -1));
        Device.tap(show.findViewById(R.id.tvSetAs));
        assertNotEquals(null, wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
    }

    /** Both screens; a tap on the photo shows it full screen and a second tap brings the bars back. */
    @Test
    public void bothScreensGetThePhotoAndATapTogglesFullScreen() throws Exception {
        Device.grantStorage();
        File photo = Device.putImage("Pictures/Wall/sky.png", 40, 30);
        Intent intent = new Intent(Device.app(), ShowWallPaperActivity.class)
                .putExtra("path", photo.getAbsolutePath()).putExtra("wallset", 2);
        ShowWallPaperActivity show = Device.start(intent);
        View bar = show.findViewById(R.id.ll_btm_bar);

        // The first tap hides the bottom bar, and the second shows it again.
        Device.tap(show.findViewById(R.id.photo_view));
        assertEquals(View.GONE, bar.getVisibility());
        Device.tap(show.findViewById(R.id.photo_view));
        assertEquals(View.VISIBLE, bar.getVisibility());

        Device.tap(show.findViewById(R.id.tvSetAs));
        assertEquals(40, wallpaper(WallpaperManager.FLAG_SYSTEM).getWidth());
        assertEquals(40, wallpaper(WallpaperManager.FLAG_LOCK).getWidth());
    }

    /** A photo deleted meanwhile: nothing is set, the wait dialog goes and the screen closes. */
    @Test
    public void aPhotoThatIsGoneSetsNothingAndCloses() throws Exception {
        Device.grantStorage();
        File photo = Device.putImage("Pictures/Wall/gone.png", 40, 30);
        Intent intent = new Intent(Device.app(), ShowWallPaperActivity.class)
                .putExtra("path", photo.getAbsolutePath()).putExtra("wallset", 0);
        ShowWallPaperActivity show = Device.start(intent);
        // The file is deleted after the screen has opened, so the path is valid at start but gone
        // when Set as is tapped.
        assertTrue(photo.delete());

        Device.tap(show.findViewById(R.id.tvSetAs));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        // The wait dialog must be dismissed even though setting failed, and no success toast may
        // appear.
        assertFalse(show.progressDialog.isShowing());
        assertTrue(show.isFinishing());
        assertNotEquals(Device.app().getString(R.string.txt_wallpaper_set_success), ShadowToast.getTextOfLatestToast());
    }
}
