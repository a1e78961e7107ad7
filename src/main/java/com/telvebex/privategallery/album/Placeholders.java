/*
 * Stateless singleton whose toString always returns the text "kotlin.Unit".
 */
package com.telvebex.privategallery.album;

public final class Placeholders {
    public static final Placeholders INSTANCE;

    static {
        INSTANCE = new Placeholders();
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
