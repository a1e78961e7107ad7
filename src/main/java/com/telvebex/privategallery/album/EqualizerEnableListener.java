/*
 * Reacts to an on/off toggle by switching the equalizer, bass boost and preset effects together,
 * then records the state in Debouncer.
 */
package com.telvebex.privategallery.album;

import android.widget.CompoundButton;

// Equalizer Enable or Disable
public final class EqualizerEnableListener implements CompoundButton.OnCheckedChangeListener {
   public final EqualizerFragment owner;

   public EqualizerEnableListener(EqualizerFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      this.owner.equalizer.setEnabled(isChecked);
      this.owner.bassBoost.setEnabled(isChecked);
      this.owner.presetControl.setEnabled(isChecked);
      Debouncer.enabled = isChecked;
   }
}
