/*
 * Immutable image label made of a class name, a text, a score and an index, compared, hashed and
 * printed by value.
 */
package com.telvebex.privategallery.album;

import androidx.annotation.NonNull;

public final class ImageLabel {

    @NonNull
    public final String className;

    @NonNull
    public final String text;

    public final float score;

    public final int index;

    /**
     * The index is stored before the null checks; className is checked before text, so when both
     * are null the message names className.
     */
    public ImageLabel(int i, @NonNull String className, @NonNull String text, float score) {
        this.index = i;
        if (className != null) {
            this.className = className;
            if (text != null) {
                this.text = text;
                this.score = score;
                return;
            }
            throw new NullPointerException("Null text");
        }
        throw new NullPointerException("Null className");
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual = false;
        if (o == this) {
            isEqual = true;
        } else if (o instanceof ImageLabel) {
            ImageLabel label = (ImageLabel) o;
            if (this.className.equals(label.className) && this.text.equals(label.text)) {
                // Scores are compared by bit pattern, so NaN equals NaN and 0.0f differs from
                // -0.0f, unlike the == operator.
                if ((Float.floatToIntBits(this.score) == Float.floatToIntBits(label.score)) && this.index == label.index) {
                    isEqual = true;
                }
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Hashes the same float bit pattern that equals compares, which keeps the two consistent.
        return (((((this.className.hashCode() ^ 1000003) * 1000003) ^ this.text.hashCode()) * 1000003) ^ Float.floatToIntBits(this.score)) * 1000003 ^ this.index;
    }

    @Override
    public final String toString() {
        String str = this.className;
        String str2 = this.text;
        // 74 is the 48 characters of fixed text plus room for the digits of the score and the
        // index.
        StringBuilder sb = new StringBuilder(str2.length() + str.length() + 74);
        CommonHelper.appendFourStrings(sb, "VkpImageLabel{className=", str, ", text=", str2);
        return CommonHelper.appendIntAndString(sb.append(", score=").append(this.score).append(", index="), "}", this.index);
    }

}
