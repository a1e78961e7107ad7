/*
 * Applies the equalizer preset chosen in a spinner. Slot 0 does nothing; each later slot is offset
 * by one into the equalizer's presets. The listener then copies every band's resulting level to
 * the band sliders and the fragment's levels array, and to Debouncer. Finally it redraws the band
 * display.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

// Preset Selection Listener
public final class PresetSelectionListener implements AdapterView.OnItemSelectedListener {
   public final EqualizerFragment owner;

   public PresetSelectionListener(EqualizerFragment owner) {

      this.owner = owner;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int pos, long id) {
      EqualizerFragment equalizerFragment = this.owner;
      if (pos != 0) {
        try {
          // Spinner slot 1 is equalizer preset 0.
          equalizerFragment.equalizer.usePreset((short) (pos - 1));
          Debouncer.selectedPreset = pos;
          short min = this.owner.equalizer.getBandLevelRange()[0];
          // Walks exactly five bands, so the slider and level arrays need at least five entries.
          for (short band = 0; band < 5; band = (short) (band  + 1)) {
            this.owner.bandSeekBars[band].setProgress(this.owner.equalizer.getBandLevel(band) - min);
            this.owner.levels[band] = this.owner.equalizer.getBandLevel(band) - min;
            // Debouncer keeps absolute levels, while the sliders and levels array keep offsets
            // from the minimum.
            Debouncer.bandLevels[band] = this.owner.equalizer.getBandLevel(band);
            Debouncer.current.bandLevels[band] = this.owner.equalizer.getBandLevel(band);
          }
          this.owner.bandDisplay.update(this.owner.levels);
          this.owner.updater.refresh();
        } catch (Exception e) {
          // Any failure while applying the preset or copying levels shows a short message, and the
          // loop stops at that band.
          Toast.makeText(this.owner.context, "Error while updating Equalizer", Toast.LENGTH_SHORT).show();
        }
      }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
   }
}
