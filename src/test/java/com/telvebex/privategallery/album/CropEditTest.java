/*
 * Tests of cropping and editing a photo and of where the result is saved. The OffscreenRender
 * shadow replaces GPUImage's filtered-bitmap call with a plain mutable copy, so a saved file has
 * the size of the bitmap the editor was given. The static CropActivity.cropBitmap carries the crop
 * from the crop screen to the editor, and ImageEditorActivity.imageSaved flags a media-store save;
 * setUp resets both, along with the toasts. The helpers chain together: cropIntent builds the Edit
 * intent, cropScreen waits for the photo to load, editorFor taps Done to reach the editor, and
 * save confirms and waits for the toast.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Crop and edit a photo: the crop screen's ratios and turns, the editor's panels, and the save into the
 * photo's folder (or through the media store for HEIC photos).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CropEditTest.OffscreenRender.class, instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class CropEditTest {

    /**
     * Robolectric has no OpenGL: GPUImage's off-screen render (an EGL pixel buffer, or the view's GL thread)
     * cannot run, so it hands back the image it was given, unfiltered and of the same size.
     */
    @Implements(GPUImage.class)
    public static class OffscreenRender {
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            // Returns a new mutable ARGB_8888 copy of the input, keeping its width and height,
            // which the crop test then checks against the saved file.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /**
     * The tests rely on this photo existing in the camera folder; the missing-photo test deletes
     * it first and asserts that the delete succeeded.
     */
    File photo;

    @Before
    public void setUp() throws Exception {
        StartApp.device();
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20260101_120000.png");
        // the device's GPU supports OpenGL ES 2, which GPUImageView checks for
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x30002;
        // The configuration is set on the shadow ActivityManager, which is where GPUImageView's
        // check reads it.
        shadowOf((ActivityManager) Device.app().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // These fields are static and survive from one test to the next, so each test starts with
        // no crop and no save flag.
        CropActivity.cropBitmap = null;
        ImageEditorActivity.imageSaved = false;
        ShadowToast.reset();
    }

    @Test
    public void cropAPhotoFromThePreviewEditItAndSaveIt() {
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.photoTab));
        RecyclerView photos = main.findViewById(R.id.rvPhotoList);
        // Opens the first photo in the photo tab's list; the preview's edit button then builds the
        // crop intent.
        Device.tap(photos.getChildAt(0));
        PreviewActivity preview = Device.start(Device.next(main));
        Device.tap(preview.findViewById(R.id.ll_edit));
        CropActivity crop = cropScreen(Device.next(preview));
        // The source path is kept so the test can check later that the edited copy lands in the
        // same folder.
        File source = new File(crop.getIntent().getStringExtra("path"));
        int loadedWidth = crop.binding.cropView.getDrawable().getIntrinsicWidth();

        // Worked case: a photo loaded 400 wide and 300 high becomes 300 wide and 400 high after
        // the turn. A 9:16 frame over the full 400 height is 225 wide, within 1 of the cropped
        // width.
        Device.tap(crop.findViewById(R.id.buttonRotateRight));
        Device.tap(crop.findViewById(R.id.button9_16));
        Device.tap(crop.findViewById(R.id.buttonDone));
        Bitmap cropped = CropActivity.cropBitmap;
        // turned a quarter, the photo is as high as it was wide; the 9:16 frame takes its full height
        assertEquals(loadedWidth, cropped.getHeight());
        assertEquals(cropped.getHeight() * 9 / 16f, cropped.getWidth(), 1f);
        assertTrue(crop.isFinishing());

        ImageEditorActivity editor = Device.start(Device.next(crop));
        // Tool item 0 opens the filter panel; the filter at position 4 is kept as the string "4"
        // in the adapter and as the int 4 after Done.
        touchItem(editor.controlRecycler, 0);
        assertEquals(View.VISIBLE, editor.filterLayout.getVisibility());
        Device.tap(editor.filterRecycler.getLayoutManager().findViewByPosition(4).findViewById(R.id.imgFilter));
        assertEquals("4", editor.filterAdapter.selectedIndex);
        touchItem(editor.controlRecycler, 1);
        assertEquals("Brightness", editor.titleText.getText().toString());
        // Going by these assertions, the adjustment is (progress − 50) / 100: 70 gives 0.2, 90
        // gives 0.4, and 50 gives 0.
        editor.brightnessSeekBar.setProgress(70);
        Device.tap(editor.findViewById(R.id.iv_done));
        // the first Done commits the open panel
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        assertEquals(0.2f, editor.savedAdjustments[0], 0.001f);
        assertEquals(4, editor.selectedFilterIndex);
        Device.tap(editor.findViewById(R.id.iv_done));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to save this file?", ((TextView) ask.findViewById(R.id.txtWarning)).getText().toString());
        Device.tap(ask.findViewById(R.id.txtDialogConfirm));
        assertTrue(Device.until(() -> ShadowToast.getTextOfLatestToast() != null));

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        File saved = editor.savedFile;
        assertEquals(source.getParentFile(), saved.getParentFile());
        // The expected name is IMG_, eight digits, an underscore, six digits and .png.
        assertTrue(saved.getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        // Decodes only the size, without pixels, to compare against the cropped bitmap.
        BitmapFactory.Options size = bounds(saved);
        assertEquals(cropped.getWidth(), size.outWidth);
        assertEquals(cropped.getHeight(), size.outHeight);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void eachRatioButtonFramesItsRatioAndIsHighlighted() {
        CropActivity crop = cropScreen(cropIntent(photo, "PhotoFragment"));
        Bitmap loaded = ((android.graphics.drawable.BitmapDrawable) crop.binding.cropView.getDrawable()).getBitmap();
        float whole = loaded.getWidth() / (float) loaded.getHeight();
        Object[][] buttons = {
                {R.id.button16_9, R.id.tv169, 16 / 9f}, {R.id.button1_1, R.id.tvFreebutton11, 1f},
                {R.id.button3_4, R.id.tv34, 3 / 4f}, {R.id.button4_3, R.id.tv43, 4 / 3f},
                {R.id.button9_16, R.id.tv916, 9 / 16f}, {R.id.buttonCustom, R.id.tvCustom, 7 / 5f},
                {R.id.buttonCircle, R.id.tvCircle, 1f}, {R.id.buttonFitImage, R.id.tvFitImage, whole},
                {R.id.buttonFree, R.id.tvFree, whole}};
        int purple = crop.getResources().getColor(R.color.purple);
        // Taps each ratio button and checks the framed crop's width-to-height ratio within 0.01,
        // then checks that only the tapped button's label is purple. The button's resource name
        // serves as the failure message. Fit and free both expect the whole photo's ratio.
        for (Object[] b : buttons) {
            Device.tap(crop.findViewById((Integer) b[0]));
            Bitmap framed = crop.binding.cropView.getCroppedBitmap();
            String name = crop.getResources().getResourceEntryName((Integer) b[0]);
            assertEquals(name, (Float) b[2], framed.getWidth() / (float) framed.getHeight(), 0.01f);
            for (Object[] other : buttons) {
                int color = ((TextView) crop.findViewById((Integer) other[1])).getCurrentTextColor();
                assertEquals(name, other == b, color == purple);
            }
        }
    }

    @Test
    public void aPhotoGoneBeforeTheCropOpensTheEditorWithImageNotFound() {
        // With the photo deleted, the crop screen cannot load it, yet Done still opens the editor,
        // which shows the not-found toast.
        assertTrue(photo.delete());
        CropActivity crop = Device.start(cropIntent(photo, "PhotoFragment"));
        Device.tap(crop.findViewById(R.id.buttonDone));
        ImageEditorActivity editor = Device.start(Device.next(crop));
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Device.tap(editor.findViewById(R.id.iv_done));
        // nothing to save: the toast again, no dialog
        assertEquals("Image not found", ShadowToast.getTextOfLatestToast());
        assertNull(editor.backDialog);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void backClosesAnOpenPanelUndoingItThenLeavesWithoutSaving() {
        ImageEditorActivity editor = editorFor(photo, "PhotoFragment");
        touchItem(editor.controlRecycler, 1);
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        editor.brightnessSeekBar.setProgress(90);
        // Brightness progress 90 gives an adjustment of 0.4; back then returns the slider to 50,
        // the adjustment to 0 and activePanel to 0.
        assertEquals(0.4f, editor.adjustments[0], 0.001f);
        editor.onBackPressed();
        // the panel closes and the slider and the photo's brightness go back to where they were
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
        assertEquals(50, editor.brightnessSeekBar.getProgress());
        assertEquals(0f, editor.adjustments[0], 0.001f);
        assertEquals(0, editor.activePanel);

        // The toolbar back shows the leave dialog, and confirming it finishes the editor.
        Device.tap(editor.findViewById(R.id.toolbar_back));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        Device.tap(leave.findViewById(R.id.txtDialogConfirm));
        assertTrue(editor.isFinishing());
        Device.run(Duration.ofSeconds(1));
        // After a second, the folder still holds only the two original photos, so leaving wrote
        // nothing; the names are sorted because File.list gives no order.
        assertEquals(Arrays.asList("IMG_20260101_120000.png", "IMG_20260102_120000.png"), sorted(photo.getParentFile().list()));
    }

    @Test
    public void aHeicPhotoIsSavedThroughTheMediaStoreIntoTheAppFolder() throws Exception {
        // For a HEIC photo, the copy is written into the app's own folder under DCIM and
        // imageSaved is set. The camera folder keeps its three files (the two PNG photos and this
        // one), so no PNG copy is added beside it.
        File heic = Device.putImage("DCIM/Camera/IMG_20260103_120000.heic", 40, 30);
        ImageEditorActivity editor = editorFor(heic, "PhotoFragment");
        save(editor);

        File appFolder = new File(Environment.getExternalStorageDirectory(), "DCIM/Private Gallery");
        String[] written = appFolder.list();
        assertEquals(1, written.length);
        assertTrue(written[0].matches("IMG_\\d{8}_\\d{6}\\.heic"));
        assertTrue(ImageEditorActivity.imageSaved);
        // no PNG copy beside the photo
        assertEquals(3, heic.getParentFile().list().length);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editingAFavouriteAddsTheEditedCopyToFavourites() {
        // With "Favourite" as the from extra, the saved copy's path is expected among the
        // favourites read back from DatabaseHelper.
        ImageEditorActivity editor = editorFor(photo, "Favourite");
        save(editor);
        boolean listed = false;
        for (MediaModel m : new DatabaseHelper(Device.app()).getAllFavorites()) {
            listed |= m.getFilePath().equals(editor.savedFile.getPath());
        }
        assertTrue(listed);
    }

    @Test
    public void aPhotoOpenedFromAnotherAppIsEditedAndTheEditorCloses() throws Exception {
        Device.grantStorage();
        // Finds the photo's media-store id by its path, to build the content URI another app would
        // send.
        android.database.Cursor c = Device.app().getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data = ?", new String[]{photo.getPath()}, null);
        assertTrue(c.moveToFirst());
        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)), "image/png")
                .setPackage(Device.app().getPackageName());
        c.close();
        // The view intent is resolved within this app's package to find its viewer activity, then
        // made explicit so it can be started directly.
        android.content.pm.ActivityInfo viewer = Device.app().getPackageManager().resolveActivity(view, 0).activityInfo;
        view.setClassName(viewer.packageName, viewer.name);
        OpenImageActivity opened = Device.start(view);
        Device.tap(opened.binding.volumeLayout);
        CropActivity crop = cropScreen(Device.next(opened));
        // A crop opened this way carries no from extra, and the save still succeeds and closes the
        // editor.
        assertNull(crop.getIntent().getStringExtra("from"));
        Device.tap(crop.findViewById(R.id.buttonDone));
        ImageEditorActivity editor = Device.start(Device.next(crop));
        save(editor);
        assertTrue(editor.savedFile.exists());
        assertTrue(editor.isFinishing());
    }

    // --- helpers ---

    /** The intent the preview's Edit button builds. */
    static Intent cropIntent(File photo, String from) {
        return new Intent(Device.app(), CropActivity.class).putExtra("path", photo.getPath()).putExtra("from", from);
    }

    /** The crop screen, once the photo has loaded into it. */
    static CropActivity cropScreen(Intent intent) {
        CropActivity crop = Device.start(intent);
        // The photo loads asynchronously, so this waits for the crop view's drawable before any
        // button is tapped.
        assertTrue(Device.until(() -> crop.binding.cropView.getDrawable() != null));
        return crop;
    }

    /** The editor on the whole photo (Done on the crop screen in free mode). */
    static ImageEditorActivity editorFor(File photo, String from) {
        CropActivity crop = cropScreen(cropIntent(photo, from));
        // Done without choosing a ratio crops in free mode; the assert below confirms that a crop
        // bitmap was produced for the editor.
        Device.tap(crop.findViewById(R.id.buttonDone));
        ImageEditorActivity editor = Device.start(Device.next(crop));
        assertNotNull(CropActivity.cropBitmap);
        return editor;
    }

    /** Done, then Save in the dialog; waits for the result toast. */
    static void save(ImageEditorActivity editor) {
        Device.tap(editor.findViewById(R.id.iv_done));
        // The first Done opens the save dialog here because no panel is open; its confirm starts
        // the save.
        Device.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogConfirm));
        assertTrue(Device.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    /** A tap on an item of the editor's tool list (it reads taps from the list's touch events). */
    static void touchItem(RecyclerView list, int position) {
        // findViewByPosition works only on laid-out items; the centre is taken in the list's own
        // coordinates.
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap; the 300 ms run lets the
        // editor handle it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Device.run(Duration.ofMillis(300));
    }

    static BitmapFactory.Options bounds(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return o;
    }

    static java.util.List<String> sorted(String[] names) {
        java.util.List<String> l = Arrays.asList(names);
        // Arrays.asList is backed by the array, so sorting with a null comparator sorts the names
        // in place in natural order.
        l.sort(null);
        return l;
    }
}
