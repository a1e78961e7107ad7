/*
 * Checks search from the main screen. SearchActivity's static searchAdapter is read directly for
 * its item count and its media list. Text is typed by setting the EditText and then running 200 ms
 * of device time so the filter can apply. After launch four media items are present, two of them
 * with the "IMG_" prefix.
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search over all media by name, from the main screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        StartApp.device();
    }

    static SearchActivity openSearch(MainActivity main) {
        Device.tap(main.findViewById(R.id.searchIcon));
        return Device.start(Device.next(main));
    }

    static List<String> results() {
        List<String> names = new ArrayList<>();
        for (Object m : SearchActivity.searchAdapter.mediaList) {
            // The list holds Objects, so each entry is cast to MediaModel; the names are sorted so
            // the expected lists need not follow the adapter's order.
            names.add(((MediaModel) m).getFileName());
        }
        names.sort(null);
        return names;
    }

    static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.searchEditText)).setText(text);
        Device.run(java.time.Duration.ofMillis(200));
    }

    @Test
    public void typingFiltersByNameAndATapOpensThatItem() {
        MainActivity main = JobSteps.launch();
        SearchActivity search = openSearch(main);
        // The box starts empty, and all four items are listed.
        assertEquals(4, SearchActivity.searchAdapter.getItemCount());

        // The lower-case "img_" still matches the upper-case names, so the filter ignores case.
        type(search, "img_");
        assertEquals(Arrays.asList("IMG_20260101_120000.png", "IMG_20260102_120000.png"), results());
        int position = 1;
        // The name at position 1 is read before the tap; the viewer must open that very file and
        // receive only the two filtered items.
        String tapped = ((MediaModel) SearchActivity.searchAdapter.mediaList.get(position)).getFileName();
        Device.tap(JobSteps.row((RecyclerView) search.findViewById(R.id.rv_search), position));
        PreviewActivity viewer = Device.start(Device.next(search));
        assertEquals(tapped, viewer.currentFile.getName());
        assertEquals(2, viewer.mediaList.size());
    }

    /** No match shows the empty state; the first back clears the box (all media again), the second leaves. */
    @Test
    public void searchThatMatchesNothingShowsTheEmptyState() {
        MainActivity main = JobSteps.launch();
        SearchActivity search = openSearch(main);
        type(search, "holiday");
        assertEquals(Arrays.asList(), results());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_data).getVisibility());

        // Back with text in the box does not finish the screen, and 200 ms lets the full list bind
        // again before the counts are checked.
        search.onBackPressed();
        Device.run(java.time.Duration.ofMillis(200));
        assertFalse(search.isFinishing());
        assertEquals(4, SearchActivity.searchAdapter.getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.no_data).getVisibility());
        search.onBackPressed();
        // With the box already empty, back finishes the screen.
        assertTrue(search.isFinishing());
    }
}
