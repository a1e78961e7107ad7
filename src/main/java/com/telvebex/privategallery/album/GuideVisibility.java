/*
 * Three display modes for guides, carrying ids 1, 2 and 3.
 */
package com.telvebex.privategallery.album;

public enum GuideVisibility {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3);


    public final int id;

    GuideVisibility(int i) {
        this.id = i;
    }
}
