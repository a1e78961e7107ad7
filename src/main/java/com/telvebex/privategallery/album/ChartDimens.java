/*
 * Holds seven integer constants for chart dimensions. They are set once in the static initializer,
 * and the abstract class has no instance members.
 */
package com.telvebex.privategallery.album;

public abstract class ChartDimens {
    public static final int axis_dist_from_label;
    public static final int axis_thickness;
    public static final int bar_spacing;
    public static final int dot_region_radius;
    public static final int font_size;
    public static final int grid_thickness;
    public static final int set_spacing;

    static {
        // The values are assigned here rather than at declaration, so they are not compile-time
        // constants and are not inlined into callers.
        axis_dist_from_label = 2131166026;
        axis_thickness = 2131166027;
        bar_spacing = 2131166028;
        dot_region_radius = 2131166093;
        font_size = 2131166132;
        grid_thickness = 2131166133;
        set_spacing = 2131166787;
    }
}
