/*
 * Turns a slider position into either a bass-boost strength or a preset number and applies it to
 * the fragment's effects. Errors from the effects are printed, and the values stored in Debouncer
 * are kept.
 */
package com.telvebex.privategallery.album;

// Applies a slider position to the bass boost strength (mode 0) or to the preset
public final class EqualizerSetter implements PositionCallback {
   public final int mode;
   public final EqualizerFragment owner;

   public EqualizerSetter(final EqualizerFragment owner, final int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onPositionChanged(final int position) {
      switch(mode) {
         case 0:
            // The scale factor is 1000/19, so position 19 gives a strength of about 1000.
            short strength = Debouncer.lastStrength = (short) (int) (position * 52.63158F);

           try {
              this.owner.bassBoost.setStrength(strength);
              Debouncer.current.strength = Debouncer.lastStrength;
           } catch (Exception e) {
              e.printStackTrace();

           }
            break;
      default:
         final EqualizerFragment fragment = this.owner;
         // Integer division maps positions 0 to 19 onto presets 0 to 6: position 10 gives 60/19,
         // so preset 3.
         final short preset = (short) (position * 6 / 19);
         Debouncer.preset = preset;
              Debouncer.current.preset = preset;
         try {
             fragment.presetControl.setPreset(preset);
           } catch (Exception e) {
         e.printStackTrace();

           }
       // Stores the raw slider position, not the computed preset.
       fragment.presetIndex = position;
     }
   }
}
