/*
 * Holds a font's family, name and style strings, together with a Typeface that starts null and may
 * be assigned later.
 */
package com.telvebex.privategallery.album;

import android.graphics.Typeface;

public final class FontSpec {
    public Typeface typeface;

    public final String family;
    public final String name;
    public final String style;

    public FontSpec(String str, String str2, String str3) {
        this.family = str;
        this.name = str2;
        this.style = str3;
    }
}
