/*
 * Tests for grouping photos by place from the GPS position in their EXIF data. putPhotoAt writes
 * the position, and the GeocodingService shadow answers every Geocoder lookup from its static
 * places and offline fields. It also counts the lookups in asked. PlaceLoader.call returns a map
 * from place name to photos. PlaceViewActivity opens on its grid or its map tab depending on the
 * "fromwhere" extra. setUp resets the static shadow state and AppSettings.hidePlaceView before
 * each test, and the test that changes WhatsAppStatusFragment.viewCache restores it.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;
import com.telvebex.privategallery.album.place.PlaceViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Places: photos with a GPS position in their EXIF data are grouped by the place the
 * device's geocoder names. Google's map (the MapView of the map tab and of the place screen) does
 * not render under Robolectric: it shows Play services' "not supported" notice and never calls
 * onMapReady, so its markers are not placed here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesTest.GeocodingService.class)
public class PlacesTest {

    /**
     * The device's geocoding service: Robolectric's own ShadowGeocoder answers per Geocoder instance,
     * and the app makes its Geocoders itself, so this one knows the places the test gives it by
     * position (to two decimals); a position it marks as offline fails as without network.
     */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        /**
         * Keyed by key(...), so any two positions that round to the same hundredths share one
         * address.
         */
        static final Map<String, Address> places = new HashMap<>();
        static final List<String> offline = new ArrayList<>();
        /**
         * Counts every call to getFromLocation, including calls that fail as offline, so a test
         * can check how many lookups were made.
         */
        static int asked;

        /**
         * Rounds each coordinate to hundredths. For example, 48.8566 becomes 4886 and 2.3522
         * becomes 235, giving "4886,235". The position 48.8567, 2.3523 gives the same key, so both
         * photos map to the same place.
         */
        static String key(double latitude, double longitude) {
            return Math.round(latitude * 100) + "," + Math.round(longitude * 100);
        }

        /**
         * Stores an address for the rounded position. A null locality leaves only the admin area,
         * which lets a test cover a place known only by its region.
         */
        static void knows(double latitude, double longitude, String locality, String adminArea) {
            Address a = new Address(Locale.getDefault());
            a.setLocality(locality);
            a.setAdminArea(adminArea);
            places.put(key(latitude, longitude), a);
        }

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app attempts lookups instead of skipping them.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            asked++;
            if (offline.contains(key(latitude, longitude))) {
                throw new IOException("grpc failed");
            }
            Address a = places.get(key(latitude, longitude));
            // An unknown position returns an empty, mutable list, as a geocoder with no match
            // does, rather than null.
            return a == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(a));
        }
    }

    /** A photo whose EXIF data holds the position where it was taken. */
    static File putPhotoAt(String path, double latitude, double longitude) throws Exception {
        File f = Device.putImage(path, 40, 30);
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, degrees(latitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude < 0 ? "S" : "N");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, degrees(longitude));
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude < 0 ? "W" : "E");
        exif.saveAttributes();
        return f;
    }

    /**
     * EXIF stores each coordinate as three rationals: degrees, minutes and seconds. The sign is
     * dropped here because the caller writes it as N/S or E/W. For example, 48.8566 gives d=48,
     * m=int(51.396)=51, and seconds 0.396*60=23.76, stored as 237600/10000, so the result is
     * "48/1,51/1,237600/10000".
     */
    private static String degrees(double v) {
        v = Math.abs(v);
        int d = (int) v;
        int m = (int) ((v - d) * 60);
        long s = Math.round(((v - d) * 60 - m) * 60 * 10000);
        return d + "/1," + m + "/1," + s + "/10000";
    }

    /** A person's tap (finger down, then up) on the view. */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // The touch events are sent to the view itself, so listeners on a whole list, such as the
        // places list, receive them. Up follows down by 80 ms, short enough to count as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        // Runs 300 ms after the tap so delayed click handling can start its activity before the
        // caller reads it.
        Device.run(java.time.Duration.ofMillis(300));
    }

    static View cell(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.labelsTextView)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Only attached rows are searched, so a label scrolled out of view fails the test the same
        // way as a missing one.
        throw new AssertionError(label + " not shown");
    }

    static List<String> labels(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.labelsTextView)).getText().toString());
        }
        // Sorted so the checks do not depend on the order in which the adapter lists the places.
        Collections.sort(out);
        return out;
    }

    @Before
    public void setUp() throws Exception {
        // The shadow's fields are static and outlive a single test, so they are cleared here so
        // that one test's places do not leak into the next.
        GeocodingService.places.clear();
        GeocodingService.offline.clear();
        GeocodingService.asked = 0;
        GeocodingService.knows(48.8566, 2.3522, "Paris", "Île-de-France");
        GeocodingService.knows(45.7640, 4.8357, "Lyon", "Auvergne-Rhône-Alpes");
        // Both tests expect the Other tab to show places, so the hide flag is reset before the app
        // starts.
        AppSettings.hidePlaceView = false;
        StartApp.device();
    }

    @Test
    public void photosWithAPositionAreGroupedByPlaceAndOpenFromTheOtherTab() throws Exception {
        putPhotoAt("DCIM/Camera/IMG_20260105_100000.png", 48.8566, 2.3522);
        // This photo rounds to the same key as the first one, so Paris holds two photos and the
        // list shows two places in all.
        putPhotoAt("DCIM/Camera/IMG_20260105_110000.png", 48.8567, 2.3523);
        putPhotoAt("Pictures/Trip/IMG_20260106_090000.png", 45.7640, 4.8357);
        MainActivity main = StartApp.firstLaunch();
        Device.tap(main.findViewById(R.id.otherTab));
        RecyclerView places = main.findViewById(R.id.placerecyclerview);
        // Places are found in the background, so the test waits until the adapter exists and holds
        // both places.
        assertTrue(Device.until(() -> places.getAdapter() != null && places.getAdapter().getItemCount() == 2));

        touch(places);
        Intent open = Device.next(main);
        assertEquals("place", open.getStringExtra("fromwhere"));
        // A second Device.next returning null proves the single touch started exactly one
        // activity.
        assertNull("one tap opens the places once", Device.next(main));
        PlaceViewActivity placeView = Device.start(open);
        // The "place" extra opens on page 0, the grid; the "map" extra below opens on page 1.
        assertEquals(0, placeView.viewPager.getCurrentItem());
        RecyclerView grid = placeView.gridFragment.listView;
        assertEquals(Arrays.asList("Lyon", "Paris"), labels(grid));

        Device.tap(cell(grid, "Paris"));
        Intent display = Device.next(placeView);
        assertEquals("Paris", display.getStringExtra("label"));
        DataDisplayActivity photos = Device.start(display);
        // Both Paris photos appear on the place's photo screen.
        assertEquals(2, photos.recyclerView.getAdapter().getItemCount());
        Device.tap(photos.recyclerView.getChildAt(0));
        Intent preview = Device.next(photos);
        assertEquals(PlacePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Device.start(preview);

        // The map button opens the same screen on its map tab; the map itself renders nothing here.
        Device.tap(main.findViewById(R.id.mapclick));
        Intent map = Device.next(main);
        assertEquals("map", map.getStringExtra("fromwhere"));
        PlaceViewActivity mapView = Device.start(map);
        assertEquals(1, mapView.viewPager.getCurrentItem());
        // Only the map view's existence is checked, because under Robolectric the map never
        // becomes ready.
        assertNotNull(mapView.mapFragment.mapView);
    }

    @Test
    public void placesAreNamedOnlyWhereTheGeocoderAnswers() throws Exception {
        File a = putPhotoAt("DCIM/Camera/a.png", 48.8566, 2.3522);
        File b = putPhotoAt("DCIM/Camera/b.png", 48.8567, 2.3521);   // the same spot: no second lookup
        File c = putPhotoAt("DCIM/Camera/c.png", 44.0, 7.0);         // only a region is known
        File d = putPhotoAt("DCIM/Camera/d.png", 10.0, 10.0);        // nothing known there
        File e = putPhotoAt("DCIM/Camera/e.png", 20.0, 20.0);        // the lookup fails (offline)
        File f = Device.putImage("DCIM/Camera/f.png", 40, 30);       // no position at all
        GeocodingService.knows(44.0, 7.0, null, "Piedmont");
        GeocodingService.offline.add(GeocodingService.key(20.0, 20.0));
        // The loader reads this static list rather than scanning the device, so it is filled with
        // exactly these six files and cleared again at the end.
        MediaGettingHelper.mAllImageList.clear();
        for (File file : new File[]{a, b, c, d, e, f}) {
            MediaModel m = new MediaModel();
            m.setFilePath(file.getPath());
            MediaGettingHelper.mAllImageList.add(m);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The loader is run directly on the calling thread, not through the app's screens.
        HashMap<String, ArrayList<MediaModel>> found = new PlaceLoader(activity).call();

        // c has no locality, so it is named by its region. d gets an empty answer and e a failed
        // lookup, and neither becomes a place. f has no position at all.
        assertEquals(new java.util.HashSet<>(Arrays.asList("Paris", "Piedmont")), found.keySet());
        assertEquals(2, found.get("Paris").size());
        assertEquals(1, found.get("Piedmont").size());
        // The photo keeps the latitude read back from its EXIF, within 1e-4 of the value written.
        assertEquals(48.8566, found.get("Paris").get(0).getLatitude(), 1e-4);
        // Four lookups were made, for a, c, d and e. The failed lookup for e still counts, while b
        // and f cause none.
        assertEquals(4, GeocodingService.asked);
        MediaGettingHelper.mAllImageList.clear();
    }

    @Test
    public void aPlaceWhosePhotosAreGoneShowsNothingAndHidesThePlaces() throws Exception {
        MediaModel gone = new MediaModel();
        gone.setFilePath(new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/deleted.png").getPath());
        HashMap<String, ArrayList<MediaModel>> places = new HashMap<>();
        places.put("Paris", new ArrayList<>(Collections.singletonList(gone)));
        // The place screen reads its places from this static cache, so the test fills it with one
        // place whose only photo does not exist on disk.
        WhatsAppStatusFragment.viewCache = places;

        PlaceViewActivity placeView = Device.start(new Intent(Device.app(), PlaceViewActivity.class).putExtra("fromwhere", "place"));
        Device.run(java.time.Duration.ofMillis(300));

        // The missing file is dropped, leaving Paris with no photos and the grid empty.
        assertEquals(0, placeView.gridFragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, placeView.gridFragment.emptyView.getVisibility());
        assertTrue("the Other tab hides its places on its next resume", AppSettings.hidePlaceView);
        // The cache and the flag are static, so both are restored for the tests that follow.
        WhatsAppStatusFragment.viewCache = new HashMap();
        AppSettings.hidePlaceView = false;
    }
}
