/*
 * Keeps one equalizer band in step with its slider. Slider progress is an offset from the band's
 * lowest level, so each move sets that level on the equalizer. It then records the new level in
 * the owning fragment and in Debouncer's shared state, and refreshes the band display.
 */
package com.telvebex.privategallery.album;

import android.widget.SeekBar;

// Band Level Listener
public final class BandLevelListener implements SeekBar.OnSeekBarChangeListener {
   public final short bandIndex;
   public final short minLevel;
   public final EqualizerFragment owner;

   public BandLevelListener(EqualizerFragment owner, short bandIndex, short minLevel) {
      this.bandIndex = bandIndex;
      this.minLevel = minLevel;
      this.owner = owner;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 maps to minLevel, so with minLevel -1500 a progress of 1500 sets the level to
        // 0.
        this.owner.equalizer.setBandLevel(this.bandIndex, (short) (this.minLevel + progress));
        int id = seekBar.getId();
        // The slider's view id is used as the band index here and below, so ids must run from zero
        // across the bands.
        this.owner.levels[id] = this.owner.equalizer.getBandLevel(this.bandIndex) - this.minLevel;
        Debouncer.bandLevels[seekBar.getId()] = progress + this.minLevel;
        Debouncer.current.bandLevels[seekBar.getId()] = progress + this.minLevel;
        this.owner.bandDisplay.update(this.owner.levels);
        this.owner.updater.refresh();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Spinner slot 0 is skipped by the preset listener, so dragging a slider does not reapply
        // a preset.
        this.owner.presetSpinner.setSelection(0);
        Debouncer.selectedPreset = 0;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekingBar) {
   }
}
