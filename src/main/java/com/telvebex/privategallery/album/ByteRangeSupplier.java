package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;

/**
 * One class with two unrelated roles. get() needs source to be a byte[], and onApplyWindowInsets
 * needs a MarginLayoutParams. Any other type throws ClassCastException.
 */
public final class ByteRangeSupplier implements OnApplyWindowInsetsListener, IOSupplier {
    public final Object source;
    public final int offset;
    public final int length;

    /**
     * The argument order is offset, length, then source.
     */
    public ByteRangeSupplier(int i, int i2, Object obj) {
        this.source = obj;
        this.offset = i;
        this.length = i2;
    }

    @Override // org.apache.commons.io.function.IOSupplier
    public Object get() {
        return UnsynchronizedByteArrayOutputStream.OooO0Oo((byte[]) this.source, this.offset, this.length);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.OooO0O0((ViewGroup.MarginLayoutParams) this.source, this.offset, this.length, view, windowInsetsCompat);
    }
}
