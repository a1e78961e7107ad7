package com.telvebex.privategallery.album;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

/**
 * Map callback of the place screen (DataDisplayActivity's MapView). When the map is ready it is
 * kept on the activity and DataDisplayTask mode 0 puts one photo marker per media item on it.
 * Mode 0 is the only mode callers use.
 */
public final class PlaceMapCallback implements OnMapReadyCallback {
    public final DataDisplayActivity activity;
    public final int mode;

    public PlaceMapCallback(DataDisplayActivity dataDisplayActivity, int i) {
        this.activity = dataDisplayActivity;
        this.mode = i;
    }

    /**
     * The Maps SDK calls this on the main thread, where markers may be added.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        DataDisplayActivity dataDisplayActivity = this.activity;
        // The markers are added through activity.googleMap, so it is set before they are built.
        dataDisplayActivity.googleMap = googleMap;
        // run() is called directly, so the marker requests start inside this callback.
        new DataDisplayTask(dataDisplayActivity, 0).run();
    }
}
