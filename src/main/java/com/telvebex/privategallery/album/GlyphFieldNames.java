package com.telvebex.privategallery.album;

public abstract class GlyphFieldNames {
    /**
     * Names of the JSON keys read for a glyph, in this order.
     */
    public static final JsonKeyOptions GLYPH_FIELDS = JsonKeyOptions.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonKeyOptions SHAPE_FIELDS = JsonKeyOptions.of("shapes");
}
