/*
 * Bundles a list, a ratio, a separator character and two strings, with a hash built only from the
 * separator and the two strings.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;

public final class CacheKey {
    public final ArrayList items;
    public final double ratio;
    public final char separator;
    public final String first;
    public final String second;

    public CacheKey(ArrayList arrayList, char c, double rawValue, String str, String str2) {
        this.items = arrayList;
        this.separator = c;
        this.ratio = rawValue;
        this.first = str;
        this.second = str2;
    }

    public static int hash(char c, String str, String str2) {
        // The char is widened to int before the multiply, so ',' (44) passes 1364 to hashCombine.
        // str2's own hash is then added, and overflow wraps silently as int arithmetic does.
        return str2.hashCode() + WindowUtils.hashCombine(c * 31, 31, str);
    }

    @Override
    public final int hashCode() {
        // Arguments go in as second, then first, so first is the string whose hash is added
        // directly. items and ratio play no part in the hash.
        return hash(this.separator, this.second, this.first);
    }
}
