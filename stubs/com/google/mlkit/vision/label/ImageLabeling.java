// Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not served here): it labels
// nothing unless a test supplies labels through ImageLabeling.setLabelsForTesting.
package com.google.mlkit.vision.label;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.List;

/** Entry point: hands out labelers. */
public final class ImageLabeling {
    /** Gives the labels for one image; a test sets it, null (the default) labels nothing. */
    public interface LabelSource {
        List<ImageLabel> labelsFor(InputImage image);
    }

    static volatile LabelSource testLabels;

    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return new ImageLabeler();
    }

    /** For tests: every labeler answers the labels this source gives; null restores "no labels". */
    public static void setLabelsForTesting(LabelSource source) {
        testLabels = source;
    }
}
