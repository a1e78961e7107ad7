/*
 * Holds the styled-attribute id array for GPUImageView together with each attribute's index into
 * that array.
 */
package com.telvebex.privategallery.album;

public abstract class GPUImageViewStyleable {
    public static final int[] GPUImageView = new int[]{2130969185, 2130969186};
    public static final int GPUImageView_gpuimage_show_loading = 0;
    public static final int GPUImageView_gpuimage_surface_type = 1;
}
