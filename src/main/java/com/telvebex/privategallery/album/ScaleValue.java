/*
 * A pair of float width and height factors that defaults to 1 by 1 and prints as width x height,
 * for example 1.0x1.0 for the default.
 */
package com.telvebex.privategallery.album;

public final class ScaleValue {
    public float width;
    public float height;

    public ScaleValue(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public ScaleValue() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.width);
        sb.append('x');
        sb.append(this.height);
        return sb.toString();
    }
}
