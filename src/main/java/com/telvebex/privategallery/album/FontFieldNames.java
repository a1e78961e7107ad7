package com.telvebex.privategallery.album;

public abstract class FontFieldNames {
    /**
     * Names of the JSON keys read for a font, in this order.
     */
    public static final JsonKeyOptions FONT_FIELDS = JsonKeyOptions.of("fFamily", "fName", "fStyle", "ascent");
}
