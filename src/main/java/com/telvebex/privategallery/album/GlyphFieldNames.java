/*
 * Holds the JSON keys read for a glyph entry, plus a one-key set for shapes, as Lottie reader
 * options.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class GlyphFieldNames {
    /**
     * Match positions run from ch at 0 to data at 5, so reordering changes the index selectName
     * yields.
     */
    public static final JsonReader.Options GLYPH_FIELDS = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    /**
     * A single-key set, so shapes is index 0 and any other name is no match.
     */
    public static final JsonReader.Options SHAPE_FIELDS = JsonReader.Options.of("shapes");
}
