/*
 * GLTextureView that keeps a reference to the GPUImageView it belongs to. Measuring is left
 * entirely to the base class.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.cyberagent.android.gpuimage.GLTextureView;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class GpuTextureView extends GLTextureView {
	public final GPUImageView gpuImageView;

	public GpuTextureView(final GPUImageView gpuImageView, Context context, final AttributeSet set) {
		super(context, set);
		this.gpuImageView = gpuImageView;
	}

	@Override
	public final void onMeasure(final int n, final int n2) {
		// getClass() here only throws NullPointerException when gpuImageView is null; it does not
		// change the measured size.
		this.gpuImageView.getClass();
		super.onMeasure(n, n2);
	}
}
