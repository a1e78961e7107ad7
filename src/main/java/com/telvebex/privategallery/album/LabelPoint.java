/*
 * Pairs a fixed label with a mutable float value; x and y start at 0 and are public, so they can
 * be set after construction. toString prints all four on separate lines.
 */
package com.telvebex.privategallery.album;

public final class LabelPoint {
    public final String label;
    public float x;
    public float y;
    public float value;

    public LabelPoint(String label, float value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Label=" + this.label + " \nValue=" + this.value + "\nX = " + this.x + "\nY = " + this.y;
    }
}
