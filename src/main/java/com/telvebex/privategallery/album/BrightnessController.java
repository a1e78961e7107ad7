/*
 * Builds a track-selection dialog fragment from a DefaultTrackSelector's current mapped track info
 * and shows one renderer's tracks in a pager. newInstance walks every renderer, keeps those that
 * have track groups and renderer type 1, 2 or 3, and stores one TrackSelectionFragment state per
 * kept renderer in rendererStates and its type in rendererTypes. That same rendererStates array is
 * handed to a TrackSelectionClickListener. onCreateView reads only the third kept renderer, or
 * shows the no-data text when fewer than three were kept. hasSelectableTracks applies the same
 * filter without building anything, so callers can test it before newInstance, which fails when
 * there is no mapped track info.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

public final class BrightnessController extends DialogFragment  {
    /**
     * Keyed by renderer index and filled only by newInstance in ascending index order, so
     * valueAt(n) and rendererTypes.get(n) describe the same renderer.
     */
    public final SparseArray rendererStates = new SparseArray();
    /**
     * Renderer types of the kept renderers, in the same order as the entries of rendererStates.
     */
    public final ArrayList rendererTypes = new ArrayList();
    public TextView pageNumberText;
    public TextView noDataText;
    public android.widget.TextView titleText;
    public DialogInterface.OnDismissListener dismissListener;
    public TrackSelectionClickListener trackSelectionController;

    public BrightnessController() {
        // Retaining the instance keeps the fields set by newInstance across configuration changes,
        // since they are held only in fields and not in an arguments bundle.
        setRetainInstance(true);
    }

    public static BrightnessController newInstance(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        // The mapped track info is checked for null, so with no current mapped track info this
        // call throws; hasSelectableTracks returns false in that case and can be checked first.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = (MappingTrackSelector.MappedTrackInfo)Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
        BrightnessController trackSelectionDialog = new BrightnessController();
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        // The listener gets the live rendererStates array, so the states the loop below adds are
        // visible to it.
        trackSelectionDialog.trackSelectionController = new TrackSelectionClickListener(parameters, mappedTrackInfo, trackSelectionDialog.rendererStates, trackSelector);
        trackSelectionDialog.dismissListener = onDismissListener;

        for(int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
            TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
            if (trackGroupArray.length != 0) {
                int trackType = mappedTrackInfo.getRendererType(i);
                // Renderers with no track groups or with another type are skipped, which leaves
                // gaps in the keys: if renderers 0, 1 and 3 are kept, valueAt(2) holds the state
                // for renderer index 3.
                if (trackType == 1 || trackType == 2 || trackType == 3) {
                    int rendererType = mappedTrackInfo.getRendererType(i);
                    TrackGroupArray groups = mappedTrackInfo.getTrackGroups(i);
                    TrackSelectionFragment rendererTrackState = new TrackSelectionFragment();
                    boolean isDisabled = parameters.getRendererDisabled(i);
                    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, groups);
                    rendererTrackState.trackInfo = mappedTrackInfo;
                    rendererTrackState.rendererIndex = i;
                    rendererTrackState.showDisabled = isDisabled;
                    // Each renderer holds at most one override: an empty list when none is set for
                    // these groups, otherwise a one-element list.
                    rendererTrackState.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                    rendererTrackState.allowAdaptiveSelections = true;
                    trackSelectionDialog.rendererStates.put(i, rendererTrackState);
                    trackSelectionDialog.rendererTypes.add(rendererType);

                }
            }
        }

        return trackSelectionDialog;
    }

    /**
     * Uses the same filter as newInstance: returns true at the first renderer that has tracks and
     * type 1, 2 or 3, and false when none qualifies or there is no mapped track info yet.
     */
    public static boolean hasSelectableTracks(DefaultTrackSelector trackSelector) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            for(int i = 0; i < mappedTrackInfo.getRendererCount(); ++i) {
                TrackGroupArray trackGroupArray = mappedTrackInfo.getTrackGroups(i);
                if (trackGroupArray.length != 0) {
                    int trackType = mappedTrackInfo.getRendererType(i);
                    if (trackType == 1 || trackType == 2 || trackType == 3) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(this.getActivity(), R.style.TrackSelectionDialogThemeOverlay);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = (TabLayout)dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = (ViewPager)dialogView.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton = (TextView)dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton = (TextView)dialogView.findViewById(R.id.track_selection_dialog_ok_button);
        pageNumberText = (TextView)dialogView.findViewById(R.id.viewpagerno);
        noDataText = (TextView)dialogView.findViewById(R.id.nodatatext);
        titleText = (TextView)dialogView.findViewById(R.id.settitle);
        ArrayList trackTypes = new ArrayList();
        // Only the third kept renderer is shown. With two or fewer, trackTypes stays empty and the
        // else branch hides the pager, tabs, page number and buttons.
        if (rendererTypes.size() > 2) {
            trackTypes.add(rendererTypes.get(2));
        }

        if (!trackTypes.isEmpty()) {
            titleText.setVisibility(View.VISIBLE);

            ArrayList<Integer> trackTypesap = new ArrayList<>();
            if(rendererTypes.size()>2)
            {
                trackTypesap.add((Integer) rendererTypes.get(2));
            }
            // This is reached only when at least three states exist. valueAt(2) and
            // rendererTypes.get(2) refer to the same renderer because both were filled in the same
            // loop order.
            TrackPagerAdapter trackPagerAdapter = new TrackPagerAdapter(this.getChildFragmentManager(), this.requireContext(), (TrackSelectionFragment)rendererStates.valueAt(2), trackTypesap);
            viewPager.setAdapter(trackPagerAdapter);
            tabLayout.setVisibility(View.GONE);
            // The label is fixed because the page always shows the renderer at position 2.
            pageNumberText.setText("3.");
            okButton.setOnClickListener(new BackClickListener(this,8));
            cancelButton.setVisibility(View.GONE);
        } else {
            noDataText.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            pageNumberText.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
        }


        return dialogView;
    }

    /**
     * The parent dismissal runs first, then the listener passed to newInstance is notified if one
     * was given.
     */
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
