/*
 * Tests for smart categories. ImageLabeling.setLabelsForTesting installs a function from an image
 * to its labels, and fileOf turns the image back into its file name, so each test decides which
 * photo gets which label. The tests check the Other tab's CategoryAdapter, the See all screen and
 * a category's photo list, the scan observable built from CreateObservable and MediaIndexFactory,
 * and CategoryViewActivity listing from the static shared category cache. setUp and tearDown both
 * clear that cache, and tearDown removes the labeller override, so no test sees labels left by
 * another.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeling;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.CategoryViewActivity;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Smart categories: the labeller (ML Kit's stand-in) labels the photos the test names;
 * the Other tab, "See all" and a category show them.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /** The file name of the photo the labeller was given: its bitmap was decoded from its content URI. */
    static String fileOf(InputImage image) {
        // Robolectric describes a decoded bitmap as "Bitmap for " followed by its source; removing
        // that prefix leaves the content URI the photo was decoded from.
        String uri = shadowOf(image.getBitmapInternal()).getDescription().replace("Bitmap for ", "");
        // Looks up the file path in the _data column. If the cursor is null or empty, the URI
        // itself is returned, which matches no name prefix in the tests, so that image gets no
        // labels.
        try (Cursor c = Device.app().getContentResolver().query(Uri.parse(uri), new String[]{"_data"}, null, null, null)) {
            return c != null && c.moveToFirst() ? new File(c.getString(0)).getName() : uri;
        }
    }

    @Before
    public void setUp() throws Exception {
        StartApp.device();
        WhatsAppStatusFragment.sharedCache.clear();
    }

    @After
    public void tearDown() {
        // Passing null removes the labelling function installed by the test.
        ImageLabeling.setLabelsForTesting(null);
        WhatsAppStatusFragment.sharedCache.clear();
    }

    @Test
    public void labelledPhotosShowAsCategoriesOnTheOtherTab() {
        // The two camera photos show the sky; "Cloud" is too unsure (below 0.9) to count.
        ImageLabeling.setLabelsForTesting(image -> {
            String name = fileOf(image);
            if (name.startsWith("IMG_20260101")) {
                return Arrays.asList(new ImageLabel("Sky", 0.95f), new ImageLabel("Cloud", 0.5f));
            }
            if (name.startsWith("IMG_20260102")) {
                return Collections.singletonList(new ImageLabel("Sky", 0.92f));
            }
            return Collections.emptyList();
        });
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.otherTab));
        RecyclerView categories = main.findViewById(R.id.recyclerView);
        // The adapter can be replaced once the scan finishes, so the condition checks its type,
        // its single category and that category's two photos in one go.
        assertTrue(Device.until(() -> categories.getAdapter() instanceof CategoryAdapter
                && ((CategoryAdapter) categories.getAdapter()).categories.size() == 1
                && ((List<?>) ((CategoryAdapter) categories.getAdapter()).categories.get("Sky")).size() == 2));

        // See all opens CategoryViewActivity; tapping the Sky cell starts DataDisplayActivity with
        // a label extra, which then lists the two photos.
        Device.tap(main.findViewById(R.id.seeall));
        CategoryViewActivity all = Device.start(Device.next(main));
        assertEquals(Collections.singletonList("Sky"), PlacesTest.labels(all.recyclerView));
        Device.tap(PlacesTest.cell(all.recyclerView, "Sky"));
        Intent open = Device.next(all);
        assertEquals("Sky", open.getStringExtra("label"));
        DataDisplayActivity photos = Device.start(open);
        assertEquals(2, photos.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void labelsThatArriveAfterTheScanStillReachTheCategories() throws Exception {
        // The static image list is cleared and given only this photo, so the scan works on it
        // alone.
        File photo = Device.putImage("DCIM/Camera/IMG_20260107_080000.png", 40, 30);
        MediaModel model = new MediaModel();
        model.setFilePath(photo.getPath());
        model.setDatauri(Uri.fromFile(photo).toString());
        MediaGettingHelper.mAllImageList.clear();
        MediaGettingHelper.mAllImageList.add(model);
        // Every image gets Dog at 0.97, so the single emission is expected to be a map whose only
        // key is Dog.
        ImageLabeling.setLabelsForTesting(image -> Collections.singletonList(new ImageLabel("Dog", 0.97f)));
        List<Object> shown = new ArrayList<>();
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals and still has to record completion.
        boolean[] done = new boolean[1];

        // Run on the main thread: the labeller's answers can only come once the scan has returned.
        new CreateObservable(new MediaIndexFactory(Device.app())).subscribeActual(new io.reactivex.rxjava3.core.Observer<Object>() {
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            }

            public void onNext(Object value) {
                shown.add(value);
            }

            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            public void onComplete() {
                done[0] = true;
            }
        });
        // Idling the main looper runs the queued labeller callbacks; after that, exactly one value
        // and a completion are expected.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shown.size());
        assertEquals(Collections.singleton("Dog"), ((Map<?, ?>) shown.get(0)).keySet());
        assertTrue(done[0]);
        // The image list is static, so it is cleared again to keep this photo out of other tests.
        MediaGettingHelper.mAllImageList.clear();
    }

    @Test
    public void aCategoryWhosePhotosAreGoneIsNotListed() throws Exception {
        MediaModel kept = new MediaModel();
        kept.setFilePath(Device.putImage("DCIM/Camera/kept.png", 40, 30).getPath());
        MediaModel gone = new MediaModel();
        // No file is created at this path, so the Dog category refers only to a photo that does
        // not exist.
        gone.setFilePath(new File(photoDir(), "gone.png").getPath());
        WhatsAppStatusFragment.sharedCache.put("Sky", new ArrayList<>(Collections.singletonList(kept)));
        WhatsAppStatusFragment.sharedCache.put("Dog", new ArrayList<>(Collections.singletonList(gone)));

        // With onfragment set, the screen is expected to list from the shared cache: Sky's photo
        // exists and Dog's does not, so only Sky is shown.
        CategoryViewActivity all = Device.start(new Intent(Device.app(), CategoryViewActivity.class).putExtra("onfragment", true));

        assertEquals(Collections.singletonList("Sky"), PlacesTest.labels(all.recyclerView));
    }

    private static File photoDir() {
        return new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
    }
}
