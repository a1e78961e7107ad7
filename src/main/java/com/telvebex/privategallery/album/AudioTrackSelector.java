/*
 * Builds a tabbed dialog for choosing player tracks. newInstance reads the selector's current
 * mapped track info and parameters. It creates one TrackSelectionFragment for each renderer of
 * type 1, 2 or 3 that has track groups, and stores them in rendererInfos, which it shares with a
 * TrackSelectionClickListener. onCreateView hands those fragments to a TrackPagerAdapter as pages,
 * and the OK button makes the listener turn each fragment's state into new selector parameters.
 * Dismissing the dialog always forwards to the caller's dismiss listener.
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

public final class AudioTrackSelector extends DialogFragment {
    /**
     * Maps renderer index to its page fragment. Keys are put in ascending order, so the k-th value
     * pairs with the k-th entry of rendererTypes. Example: renderers 0 (type 2), 1 (type 1, no
     * groups) and 2 (type 3) give keys 0 and 2 and types [2, 3].
     */
    public final SparseArray rendererInfos = new SparseArray();
    public final ArrayList<Integer> rendererTypes = new ArrayList<>();
    public int titleResId;
    public TrackSelectionClickListener selectionListener;
    public DialogInterface.OnDismissListener dismissListener;
    public TextView pageNumberView;
    /**
     * Retained across configuration changes because the pages and listeners live only in fields,
     * not in saved arguments.
     */
    public AudioTrackSelector() {
        setRetainInstance(true);
    }

    /**
     * The selector must already have mapped track info, since checkNotNull throws otherwise;
     * hasSelectableTracks tells whether any page would be created.
     */
    public static AudioTrackSelector newInstance(DefaultTrackSelector aTrackSelector, DialogInterface.OnDismissListener onDismissListener) {

        MappingTrackSelector.MappedTrackInfo trackInfo = Assertions.checkNotNull(aTrackSelector.getCurrentMappedTrackInfo());
        AudioTrackSelector audioTrackSelector = new AudioTrackSelector();
        DefaultTrackSelector.Parameters parameters = aTrackSelector.getParameters();
        // The listener gets this same rendererInfos instance, so the edits the pages make to their
        // fragments are what it later applies.
        TrackSelectionClickListener trackSelectionListener = new TrackSelectionClickListener(parameters, trackInfo, audioTrackSelector.rendererInfos, aTrackSelector);
        audioTrackSelector.titleResId = R.string.track_selection_title;
        audioTrackSelector.selectionListener = trackSelectionListener;
        audioTrackSelector.dismissListener = onDismissListener;

        for(int i=0; i<trackInfo.getRendererCount(); i++){

            if(trackInfo.getTrackGroups(i).length != 0){

                int rendererType = trackInfo.getRendererType(i);

                if(rendererType == 1 || rendererType ==2 || rendererType ==3) {
                    int type = trackInfo.getRendererType(i);
                    TrackGroupArray trackGroups = trackInfo.getTrackGroups((int)i);
                    TrackSelectionFragment trackSelectionFragment = new TrackSelectionFragment();
                    // Each page starts from the current parameters: the renderer's disabled flag
                    // and any existing override, wrapped as a zero- or one-element list.
                    boolean rendererDisabled = parameters.getRendererDisabled(i);
                    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i,trackGroups);
                    trackSelectionFragment.trackInfo = trackInfo;
                    trackSelectionFragment.rendererIndex = i;
                    trackSelectionFragment.showDisabled = rendererDisabled;
                    trackSelectionFragment.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                    trackSelectionFragment.allowAdaptiveSelections = true;
                    audioTrackSelector.rendererInfos.put(i, trackSelectionFragment);
                    audioTrackSelector.rendererTypes.add(type);
                }
            }

        }
        return audioTrackSelector;
    }
    /**
     * Applies the same filter as newInstance and returns true at the first match; returns false
     * when no mapped track info exists yet.
     */
    public static boolean hasSelectableTracks(DefaultTrackSelector mappingTrackSelector) {

        MappingTrackSelector.MappedTrackInfo trackInfo = mappingTrackSelector.getCurrentMappedTrackInfo();
        if(trackInfo!=null){
            for (int i = 0; i < trackInfo.getRendererCount(); i++) {
                if (trackInfo.getTrackGroups(i).length != 0) {
                    int rendererType = trackInfo.getRendererType(i);
                    if (rendererType == 1 || rendererType == 2 || rendererType == 3) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

         AppCompatDialog dialog =  new AppCompatDialog(this.getActivity(),R.style.TrackSelectionDialogThemeOverlay);

        // newInstance always sets titleResId, so the literal fallback is used only for instances
        // built directly.
        if(this.titleResId != 0) dialog.setTitle(getString(titleResId));
        else{
            dialog.setTitle("Default Title");
        }
        return dialog;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = view.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = view.findViewById(R.id.track_selection_dialog_view_pager);
        TextView cancelButton = view.findViewById(R.id.track_selection_dialog_cancel_button);
        TextView okButton = view.findViewById(R.id.track_selection_dialog_ok_button);
        // Assigned before the page listener is registered, because that listener writes into this
        // view.
        pageNumberView = view.findViewById(R.id.viewpagerno);

        // Pages go through the child fragment manager so they belong to this dialog fragment.
        TrackPagerAdapter adaptor = new TrackPagerAdapter(this.getChildFragmentManager(),this.requireContext(),this.rendererInfos,this.rendererTypes);
        viewPager.setAdapter(adaptor);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new TrackPageChangeListener(this,viewPager));


        int n = this.rendererInfos.size();
        // Action 0 only dismisses; action 1 applies the selections and then dismisses.
        cancelButton.setOnClickListener(new TrackDialogButtonListener(this,0));
        okButton.setOnClickListener(new TrackDialogButtonListener(this,1));

        return view;

    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Expects dismissListener to be set, which newInstance does.
        dismissListener.onDismiss(dialog);
    }
}
