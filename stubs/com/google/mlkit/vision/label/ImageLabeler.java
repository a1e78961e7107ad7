// Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not served here): it labels
// nothing unless a test supplies labels through ImageLabeling.setLabelsForTesting.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Labels images. There is no model here: process answers the labels a test gave through
 * ImageLabeling.setLabelsForTesting for that image, and otherwise an empty list.
 */
public final class ImageLabeler {
    ImageLabeler() {
    }

    /** A completed Task with the image's labels; its listeners run on the main thread. */
    public Task<List<ImageLabel>> process(InputImage image) {
        ImageLabeling.LabelSource source = ImageLabeling.testLabels;
        List<ImageLabel> labels = source == null ? null : source.labelsFor(image);
        // Labels come back unfiltered; the SDK's default options drop those below 0.5 confidence.
        return Tasks.forResult(labels == null
                ? Collections.<ImageLabel>emptyList()
                : new ArrayList<>(labels));
    }

    /** Releases the labeler; there is no model here to free. */
    public void close() {
    }
}
