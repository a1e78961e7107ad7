package com.telvebex.privategallery.album;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Glide target for one media item on the place map: when its thumbnail is decoded, a marker with
 * that picture as icon is added at the item's position on the map of action's activity.
 */
public final class MarkerBitmapTarget extends SimpleTarget {
    /**
     * The activity's googleMap must be set before any thumbnail arrives, because onResourceReady
     * adds the marker through it. PlaceMapCallback sets the map before it starts DataDisplayTask.
     */
    public final DataDisplayTask action;
    public final double latitude;
    public final double longitude;

    /**
     * The coordinates are stored as given, with no range check.
     */
    public MarkerBitmapTarget(DataDisplayTask dataDisplayTask, double latitude, double longitude) {
        // Asks Glide for a 150 by 150 pixel bitmap, a marker-sized thumbnail, not the full photo.
        super(150, 150);
        this.action = dataDisplayTask;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // com.bumptech.glide.request.target.Target
    public final void onResourceReady(Object bitmap, Transition transition) {
        // The request is built with asBitmap(), so the resource is a Bitmap.
        Bitmap resource = (Bitmap) bitmap;
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(this.latitude, this.longitude))
                .icon(BitmapDescriptorFactory.fromBitmap(resource));
        // No title is set, unlike MarkerIconTarget, so these markers carry only the picture.
        this.action.activity.googleMap.addMarker(markerOptions);
    }
}
