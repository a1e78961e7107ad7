package com.telvebex.privategallery.album;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Background job of the "Places" section: groups the gallery images by the place where they were
 * taken. The GPS position comes from each file's EXIF data and is turned into a place name with
 * the platform Geocoder (locality, else admin area, else the first address line). Images without a
 * position, or whose position cannot be named, are left out.
 */
public final class PlaceLoader implements Callable<HashMap<String, ArrayList<MediaModel>>> {
    public final Context context;

    public PlaceLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public final HashMap<String, ArrayList<MediaModel>> call() {
        HashMap<String, ArrayList<MediaModel>> places = new HashMap<>();
        // A copy, since the media loader may replace the shared list while this runs.
        List<MediaModel> images = new ArrayList<>(MediaGettingHelper.mAllImageList);
        Geocoder geocoder = new Geocoder(this.context, Locale.getDefault());
        // Photos taken at the same spot share one lookup: the key is the position rounded to
        // about 100 m.
        HashMap<String, String> namesByPosition = new HashMap<>();
        float[] latLong = new float[2];
        for (MediaModel image : images) {
            if (image.getFilePath() == null) {
                continue;
            }
            try {
                if (!new ExifInterface(image.getFilePath()).getLatLong(latLong)) {
                    continue;
                }
            } catch (IOException e) {
                continue;
            }
            double latitude = latLong[0];
            double longitude = latLong[1];
            String positionKey = Math.round(latitude * 1000) + "," + Math.round(longitude * 1000);
            String place;
            if (namesByPosition.containsKey(positionKey)) {
                place = namesByPosition.get(positionKey);
            } else {
                place = placeName(geocoder, latitude, longitude);
                namesByPosition.put(positionKey, place);
            }
            if (place == null) {
                continue;
            }
            // The map markers of the place screen are placed from these coordinates.
            image.setLatitude(latitude);
            image.setLongitude(longitude);
            ArrayList<MediaModel> list = places.get(place);
            if (list == null) {
                list = new ArrayList<>();
                places.put(place, list);
            }
            list.add(image);
        }
        return places;
    }

    private static String placeName(Geocoder geocoder, double latitude, double longitude) {
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            if (address.getLocality() != null) {
                return address.getLocality();
            }
            if (address.getAdminArea() != null) {
                return address.getAdminArea();
            }
            return address.getAddressLine(0);
        } catch (IOException | IllegalArgumentException e) {
            // No network or no geocoder backend: the place stays unnamed.
            return null;
        }
    }
}
