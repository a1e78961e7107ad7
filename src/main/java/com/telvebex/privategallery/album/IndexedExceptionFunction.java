package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.function.BiFunction;

import org.apache.commons.io.IOIndexedException;
import org.apache.commons.io.function.IOStream;

/**
 * Combines an Integer index and an IOException. Kind 0 builds an IOIndexedException from them, and
 * any other kind passes them to an IOStream helper. Arguments of any other type fail the casts
 * with ClassCastException.
 */
public final class IndexedExceptionFunction implements BiFunction {
    // Selects which of the bundled function bodies apply() runs.
    public final int kind;

    public IndexedExceptionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return new IOIndexedException(((Integer) obj).intValue(), (IOException) obj2);
            default:
                return IOStream.OooOOO((Integer) obj, (IOException) obj2);
        }
    }
}
