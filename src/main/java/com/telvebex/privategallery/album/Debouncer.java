package com.telvebex.privategallery.album;

/**
 * Equalizer settings kept for the whole process, so an EqualizerFragment opened for the next video
 * starts where the last one was left. The listeners of EqualizerFragment write here.
 */
public final class Debouncer {
    /**
     * Whether equalizer, bass boost and reverb are switched on.
     */
    public static boolean enabled = true;
    /**
     * Absolute level of each of the five bands in millibels, used while no preset is selected.
     */
    public static final int[] bandLevels = new int[5];
    /**
     * Spinner position of the chosen equalizer preset; 0 means the manual band levels apply and
     * n means device preset n - 1.
     */
    public static int selectedPreset = 0;
    /**
     * Bass boost strength, 0..1000.
     */
    public static short lastStrength = 0;
    /**
     * PresetReverb preset, 0 (PRESET_NONE) to 6.
     */
    public static short preset = 0;
    /**
     * The same values in one object, for code that wants to keep or hand them on together.
     */
    public static final Model current = new Model();

    /**
     * Static holder only; never instantiated.
     */
    private Debouncer() {
    }

    /**
     * Snapshot of the band levels, bass strength and reverb preset.
     */
    public static final class Model {
        /**
         * Model owns its array, so writes to Debouncer.bandLevels do not show up here.
         */
        public final int[] bandLevels = new int[5];
        public short strength;
        public short preset;
    }
}
