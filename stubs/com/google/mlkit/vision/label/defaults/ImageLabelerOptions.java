// Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not served here): it labels
// nothing unless a test supplies labels through ImageLabeling.setLabelsForTesting.
package com.google.mlkit.vision.label.defaults;

/** Options of the default (bundled) labeler; the app only uses the defaults. */
public final class ImageLabelerOptions {
    public static final ImageLabelerOptions DEFAULT_OPTIONS = new ImageLabelerOptions();

    private ImageLabelerOptions() {
    }
}
