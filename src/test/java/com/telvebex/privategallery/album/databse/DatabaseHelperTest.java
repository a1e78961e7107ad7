package com.telvebex.privategallery.album.databse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvebex.privategallery.album.model.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private static MediaModel media(String path) {
        MediaModel m = new MediaModel();
        m.setFilePath(path);
        m.setFileName(path.substring(path.lastIndexOf('/') + 1));
        m.setFileSize(100);
        m.setMimeType("image/jpeg");
        return m;
    }

    @Test
    public void favouritesAreAddedListedAndRemoved() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.addFavorite(media("/sdcard/DCIM/a.jpg")) > 0);
        assertTrue(db.addFavorite(media("/sdcard/DCIM/b.jpg")) > 0);
        assertTrue(db.doesFavoriteExist("/sdcard/DCIM/a.jpg"));
        assertTrue(db.doesFavoriteExist("/sdcard/DCIM/b.jpg"));

        ArrayList<MediaModel> all = db.getAllFavorites();
        assertEquals(2, all.size());
        assertEquals("/sdcard/DCIM/b.jpg", all.get(0).getFilePath());
        assertEquals("default_folder_name", all.get(0).getFolderPath());

        assertTrue(db.removeFromFavorites("/sdcard/DCIM/a.jpg"));
        assertFalse(db.doesFavoriteExist("/sdcard/DCIM/a.jpg"));
        assertEquals(1, db.getAllFavorites().size());
        assertFalse(db.removeFromFavorites("/sdcard/DCIM/never.jpg"));
    }
}
