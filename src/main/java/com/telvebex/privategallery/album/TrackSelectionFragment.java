/*
 * Shows one renderer's tracks in an ExoPlayer TrackSelectionView and keeps the user's current
 * choice in its public fields. The creator must fill trackInfo, rendererIndex, showDisabled,
 * overrides and allowAdaptiveSelections before the view is created, since init reads them.
 * Afterwards onTrackSelectionChanged overwrites showDisabled and overrides, which
 * TrackSelectionClickListener reads when OK is pressed.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.List;

public final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
    public boolean allowAdaptiveSelections;
    public MappingTrackSelector.MappedTrackInfo trackInfo;
    public int rendererIndex;
    public List overrides;
    public boolean showDisabled;

    /**
     * Retained so the field state, which is not saved to arguments, survives configuration
     * changes.
     */
    public TrackSelectionFragment() {setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
        View selectionView = view.findViewById(R.id.exo_track_selection_view);
        TrackSelectionView trackSelectionView = (TrackSelectionView)selectionView;
        trackSelectionView.setShowDisableOption(false);
        // Limits each renderer to a single override, matching the listener that applies only the
        // first one.
        trackSelectionView.setAllowMultipleOverrides(false);
        trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
        trackSelectionView.init(this.trackInfo, this.rendererIndex, this.showDisabled, this.overrides, null, this);
        return view;
    }

    @Override
    public final void onTrackSelectionChanged(boolean isDisabled, List selectedOverrides) {
        this.showDisabled = isDisabled;
        this.overrides = selectedOverrides;
    }
}
