// Stand-in for ML Kit image labeling (com.google.mlkit:image-labeling, not served here): it labels
// nothing unless a test supplies labels through ImageLabeling.setLabelsForTesting.
package com.google.mlkit.vision.label;

/** One label found in an image, with the labeler's confidence in it (0..1). */
public class ImageLabel {
    private final String text;
    private final float confidence;

    public ImageLabel(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String getText() {
        return text;
    }

    public float getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "ImageLabel{text=" + text + ", confidence=" + confidence + "}";
    }
}
