package com.telvebex.privategallery.album;

import android.content.Context;
import android.media.ExifInterface;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Background job of the "Places" section: groups the gallery images by the place where they were
 * taken. The GPS position comes from each file's EXIF data and is turned into a place name by
 * LocalityLookup with the platform Geocoder (locality, else admin area, else the first address
 * line). Images without a position, or whose position cannot be named, are left out.
 */
public final class PlaceLoader implements Callable<HashMap<String, ArrayList<MediaModel>>> {
    public final FragmentActivity activity;

    /** context is the Other tab's activity, which LocalityLookup names the places with. */
    public PlaceLoader(Context context) {
        // Throws ClassCastException when the context is not a FragmentActivity.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public final HashMap<String, ArrayList<MediaModel>> call() {
        HashMap<String, ArrayList<MediaModel>> places = new HashMap<>();
        // A copy, since the media loader may replace the shared list while this runs.
        List<MediaModel> images = new ArrayList<>(MediaGettingHelper.mAllImageList);
        // Photos taken at the same spot share one lookup: the key is the position rounded to
        // about 100 m.
        HashMap<String, String> namesByPosition = new HashMap<>();
        // Reused for every image. It is only read after getLatLong returned true, so values from
        // an earlier image are never used.
        float[] latLong = new float[2];
        for (MediaModel image : images) {
            if (image.getFilePath() == null) {
                continue;
            }
            try {
                // An unreadable file throws IOException, and an image without GPS tags makes
                // getLatLong false. Either way the image is skipped.
                if (!new ExifInterface(image.getFilePath()).getLatLong(latLong)) {
                    continue;
                }
            } catch (IOException e) {
                continue;
            }
            double latitude = latLong[0];
            double longitude = latLong[1];
            // For example, 48.85837, 2.29448 gives the key "48858,2294". A step of 0.001 degree of
            // latitude is about 111 m.
            String positionKey = Math.round(latitude * 1000) + "," + Math.round(longitude * 1000);
            String place;
            // containsKey is used rather than a null test, so a lookup that gave null is cached
            // and not retried for the same spot.
            if (namesByPosition.containsKey(positionKey)) {
                place = namesByPosition.get(positionKey);
            } else {
                // No network or no geocoder backend: LocalityLookup gives null, the place stays unnamed.
                place = (String) new LocalityLookup(this.activity, latitude, longitude, null).invokeSuspend(Unit.INSTANCE);
                namesByPosition.put(positionKey, place);
            }
            if (place == null) {
                continue;
            }
            // The map markers of the place screen are placed from these coordinates.
            image.setLatitude(latitude);
            image.setLongitude(longitude);
            ArrayList<MediaModel> list = places.get(place);
            // Places are keyed by name, so distant spots with the same locality end up in one
            // list.
            if (list == null) {
                list = new ArrayList<>();
                places.put(place, list);
            }
            list.add(image);
        }
        // This is never null; it is an empty map when no image has a named position.
        return places;
    }
}
