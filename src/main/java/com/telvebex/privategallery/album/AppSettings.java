package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Grid page of PlaceViewActivity: one cell per place, opening that place's media. The static
 * flag records that no place has media left, so the Other tab hides its place section.
 */
public class AppSettings extends Fragment {
    /**
     * Set once the place grid is found empty; SplashActivity clears it on each launch.
     */
    public static boolean hidePlaceView = false;

    public View emptyView;
    public RecyclerView listView;
    public AlbumSectionAdapter adapter;

    /**
     * Keeps only the places that still have at least one media file on disk; places with none
     * left are dropped.
     */
    public final HashMap filter(HashMap places) {
        // A new map is built, so the caller's map, including entries whose files are gone, is left
        // unchanged.
        HashMap filtered = new HashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) places.entrySet()) {
            List<MediaModel> existing = new ArrayList<>();
            for (MediaModel media : (List<MediaModel>) entry.getValue()) {
                // This makes one file-system check per media item, run on the main thread from
                // both onCreateView and onResume.
                if (new File(media.getFilePath()).exists()) {
                    existing.add(media);
                }
            }
            // Places with no remaining file are omitted, so the adapter never gets a section
            // without a cover.
            if (!existing.isEmpty()) {
                filtered.put(entry.getKey(), existing);
            }
        }
        return filtered;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.placeview_activity, container, false);
        // Inside the pager the activity already shows the title bar, and this page carries no ad.
        view.findViewById(R.id.headerview).setVisibility(View.GONE);
        view.findViewById(R.id.add_lay).setVisibility(View.GONE);
        emptyView = view.findViewById(R.id.no_data);
        listView = view.findViewById(R.id.recyclerView);
        // Three columns.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new AlbumSectionAdapter();
        adapter.activity = getActivity();
        // Only places whose files still exist reach the adapter.
        adapter.sections = filter(WhatsAppStatusFragment.viewCache);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Files may have been moved, hidden or deleted on the screens opened from here.
        adapter.sections = filter(WhatsAppStatusFragment.viewCache);
        adapter.notifyDataSetChanged();
        // Kind 0 waits 100 ms, then DelayedRunnable2 runs kind 1, which shows or hides the empty
        // view for this grid.
        new EmptyStateUpdater(this, 0).run();
    }
}
