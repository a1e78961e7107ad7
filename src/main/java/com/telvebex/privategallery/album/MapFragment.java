/*
 * Shows the places held in WhatsAppStatusFragment.viewCache on a MapView that this fragment
 * creates and drives. onCreateView builds the map and requests it asynchronously. onMapReady adds
 * the markers, moves the camera and installs the click handler. The lifecycle overrides pass each
 * fragment callback on to the MapView, which needs them to run and to free its resources.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Map page of PlaceViewActivity: one marker per place, titled with the place name and set at the
 * position of its first media item. Tapping a marker opens that place's media.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Created in onCreateView; the lifecycle overrides below assume it exists.
     */
    public MapView mapView;
    public GoogleMap googleMap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new MapView(requireContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return mapView;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        // A static map from place name to media list, shared with other code; it is read once,
        // when the map is ready.
        HashMap places = WhatsAppStatusFragment.viewCache;
        LatLng first = null;
        for (Map.Entry entry : (Iterable<Map.Entry>) places.entrySet()) {
            List<MediaModel> list = (List<MediaModel>) entry.getValue();
            // Places without media get no marker, because the position comes from the first item.
            if (list == null || list.isEmpty()) {
                continue;
            }
            MediaModel media = list.get(0);
            LatLng position = new LatLng(media.getLatitude(), media.getLongitude());
            // The title is the place name; the marker listener looks the media list up by it.
            map.addMarker(new MarkerOptions().position(position).title((String) entry.getKey()));
            // The camera centres on the first marker in HashMap iteration order, so which place
            // that is is not fixed.
            if (first == null) {
                first = position;
            }
        }
        // With no markers the camera stays at its default view.
        if (first != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 10.0f));
        }
        // The dispatcher gets mode 0, this fragment and the same map the markers were built from.
        map.setOnMarkerClickListener(new TaskDispatcher(0, this, places));
    }

    @Override
    public final void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public final void onPause() {
        // Pause and stop are forwarded before the fragment's own teardown, the reverse of start
        // and resume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public final void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        // The MapView belongs to the fragment's view, so it is destroyed together with that view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This can run when no view was ever created, leaving mapView null.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
