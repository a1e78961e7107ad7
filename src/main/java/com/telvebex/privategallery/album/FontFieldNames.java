/*
 * Lists the JSON keys read for a font entry, as Lottie reader options.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontFieldNames {
    /**
     * selectName reports a match by its position here, so fFamily is 0 and ascent is 3. Reordering
     * the names shifts those numbers.
     */
    public static final JsonReader.Options FONT_FIELDS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
