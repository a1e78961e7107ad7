package com.telvebex.privategallery.album;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Glide target for one media item on the places map of MapFragment (DispatchRunnable2 case 19):
 * when its thumbnail is decoded, a marker with that picture as icon and the place name as title is
 * added at the item's position. The title is what TaskDispatcher.onMarkerClick looks the place up by.
 */
public final class MarkerIconTarget extends SimpleTarget<Bitmap> {
    public final MapFragment fragment;
    public final double latitude;
    public final double longitude;
    /**
     * Must equal the key the place was grouped under, since the marker click looks the place up by
     * this text.
     */
    public final String title;

    public MarkerIconTarget(MapFragment fragment, double latitude, double longitude, String title) {
        // A marker-sized 150 by 150 pixel thumbnail, as MarkerBitmapTarget asks for.
        super(150, 150);
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
    }

    /**
     * Glide calls this on the main thread, which is the thread GoogleMap.addMarker needs.
     */
    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(this.latitude, this.longitude))
                .title(this.title)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        // fragment.googleMap must already be set when the thumbnail arrives, or this throws
        // NullPointerException.
        this.fragment.googleMap.addMarker(markerOptions);
    }
}
