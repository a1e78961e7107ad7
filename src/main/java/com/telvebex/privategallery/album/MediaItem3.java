/*
 * Immutable holder of three strings kept in constructor order, with no checks or further methods.
 */
package com.telvebex.privategallery.album;

public final class MediaItem3 {
    public final String first;
    public final String second;
    public final String third;

    public MediaItem3(String first, String second, String string2) {
        this.first = first;
        this.second = second;
        this.third = string2;
    }

}
