/*
 * Applies the dialog's per-renderer choices to the player's track selector when OK is pressed. It
 * starts from the parameters captured when the dialog was built. It reads each renderer's
 * TrackSelectionFragment from the SparseArray shared with AudioTrackSelector, which the pages
 * update as the user picks tracks.
 */
package com.telvebex.privategallery.album;

import android.content.DialogInterface;
import android.util.SparseArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import java.util.Collections;
import java.util.List;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final DefaultTrackSelector trackSelector;
    public final MappingTrackSelector.MappedTrackInfo trackInfo;


    public final SparseArray rendererInfos;
    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        DefaultTrackSelector.ParametersBuilder parametersBuilder = this.parameters.buildUpon();

        // Every renderer index is visited, not only those with a page, so a renderer with no
        // fragment has its overrides cleared and is enabled. Example: a fragment at index 0 with
        // showDisabled true disables renderer 0, while index 1 with no fragment ends enabled with
        // no override.
        for(int i=0; i < this.trackInfo.getRendererCount(); i++){

            TrackSelectionFragment rendererFragment = (TrackSelectionFragment) rendererInfos.get(i);
            parametersBuilder.clearSelectionOverrides(i)
            .setRendererDisabled(i, rendererFragment != null && rendererFragment.showDisabled);
            TrackSelectionFragment overridesFragment = (TrackSelectionFragment) rendererInfos.get(i);
            List<DefaultTrackSelector.SelectionOverride> overrides = overridesFragment == null ? Collections.emptyList() : overridesFragment.overrides;
            // Only the first override in the list is applied, giving one per renderer.
            if(!overrides.isEmpty()) parametersBuilder.setSelectionOverride(i, this.trackInfo.getTrackGroups(i), overrides.get(0));
        }

        trackSelector.setParameters(parametersBuilder);
    }
    public TrackSelectionClickListener(DefaultTrackSelector.Parameters aParameters, MappingTrackSelector.MappedTrackInfo aTrackInfo,SparseArray rendererInfos, DefaultTrackSelector aTrackSelector) {
        this.parameters = aParameters;
        this.trackInfo = aTrackInfo;
        this.rendererInfos = rendererInfos;
        this.trackSelector = aTrackSelector;

    }
}
