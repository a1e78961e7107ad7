/*
 * Groups four attribute identifiers in one array and names the index of each entry, so callers
 * that read values by position can avoid raw numbers.
 */
package com.telvebex.privategallery.album;

public abstract class CircleImageStyleable {

    public static final int[] CircleImageView;

    public static final int CircleImageView_civ_border_color;

    public static final int CircleImageView_civ_border_overlay;

    public static final int CircleImageView_civ_border_width;

    public static final int CircleImageView_civ_circle_background_color;

    static {
        // Each index constant assigned below must match its identifier's position in this array.
        CircleImageView = new int[]{2130968836, 2130968837, 2130968838, 2130968839};
        CircleImageView_civ_border_color = 0;
        CircleImageView_civ_border_overlay = 1;
        CircleImageView_civ_border_width = 2;
        CircleImageView_civ_circle_background_color = 3;
    }
}
