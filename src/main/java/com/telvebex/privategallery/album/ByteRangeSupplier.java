/*
 * Serves one of two roles depending on what source holds: a supplier of an in-memory stream over
 * part of a byte array, or an insets listener that adds system window insets to saved left and
 * right margins.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.input.UnsynchronizedByteArrayInputStream;

public final class ByteRangeSupplier implements OnApplyWindowInsetsListener, IOSupplier {
    public final Object source;
    public final int offset;
    public final int length;

    /**
     * Arguments arrive as offset, length, then source; in the insets role offset and length are
     * the base left and right margins.
     */
    public ByteRangeSupplier(int i, int i2, Object obj) {
        this.source = obj;
        this.offset = i;
        this.length = i2;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() {
        // Casts source to byte[], so an instance built with layout params throws
        // ClassCastException here; offset 4 and length 10 read indices 4 through 13.
        return new UnsynchronizedByteArrayInputStream((byte[]) this.source, this.offset, this.length);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // SearchView's divider insets: the margins saved at set-up plus the system window insets.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.source;
        layoutParams.leftMargin = this.offset + windowInsetsCompat.getSystemWindowInsetLeft();
        layoutParams.rightMargin = this.length + windowInsetsCompat.getSystemWindowInsetRight();
        // Returning the same insets leaves them unconsumed, so other listeners and child views
        // still receive them.
        return windowInsetsCompat;
    }
}
