package com.telvebex.privategallery.album;

/**
 * One entry of the image editor's tool strip: its icon and its label.
 */
public final class FilterMenuItem {
    public final int iconResId;
    public final String label;

    /**
     * Both fields are final and set once here.
     */
    public FilterMenuItem(int iconResId, String label) {
        this.iconResId = iconResId;
        this.label = label;
    }
}
