/*
 * Shows saved media as a two-column grid and falls back to an empty-state layout when there is
 * nothing to show. onCreateView builds the views and an adapter from the list the FileHider loads.
 * onResume reloads the list, copies the entries into the adapter's own list, and switches which of
 * the two views is visible. The static mediaList is replaced on every load.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public class SavedMediaFragment extends Fragment {
    /**
     * Static, so it is shared by every instance of the fragment and overwritten by each load.
     */
    public static ArrayList<MediaModel> mediaList;
    public StatusItemHolder adapter;
    public RecyclerView recyclerView;
    public FileHider fileHider;
    public LinearLayout noDataLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_statuses_saved, viewGroup, false);
        this.recyclerView = viewInflate.findViewById(R.id.recyclerView);
        this.noDataLayout = viewInflate.findViewById(R.id.no_data);
        this.fileHider = new FileHider(getActivity());
        mediaList = this.fileHider.loadTaskMedia();
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.adapter = new StatusItemHolder(this, mediaList, getActivity());
        this.recyclerView.setAdapter(this.adapter);
        // The same event name is logged here and in onResume, so a first display records it twice.
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SaveFragment_onResume");
        return viewInflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SaveFragment_onResume");
        // Reloading on every resume picks up files added or removed while the fragment was hidden.
        mediaList = this.fileHider.loadTaskMedia();
        StatusItemHolder mediaAdapter = this.adapter;
        // The adapter's list field is final, so it is refilled in place with clear and addAll
        // before notifying.
        mediaAdapter.items.clear();
        mediaAdapter.items.addAll(mediaList);
        mediaAdapter.notifyDataSetChanged();
        // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the empty layout and the grid
        // is shown. For example, an empty load shows only the no-data layout.
        if (mediaList.size() == 0) {
            this.noDataLayout.setVisibility(0);
            this.recyclerView.setVisibility(8);
        } else {
            this.noDataLayout.setVisibility(8);
            this.recyclerView.setVisibility(0);
        }
    }
}
