/*
 * Adapts an Appendable to the IOFunction and IOTriFunction callback shapes. Each call forwards
 * exactly one append and returns what append returns, so callers can chain further appends on the
 * result.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriFunction;

public final class AppendableFunction implements IOFunction, IOTriFunction {
    public final int kind;
    public final Appendable appendable;

    public AppendableFunction(final Appendable appendable, int kind) {
        this.kind = kind;
        this.appendable = appendable;
    }

    @Override
    public Object apply(Object chr) throws IOException {
        // Kind 0 expects a Character and appends one char. Any other kind expects a CharSequence,
        // and an argument of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return this.appendable.append(((Character) chr).charValue());
            default:
                return this.appendable.append((CharSequence) chr);
        }
    }

    @Override
    public Object apply(Object csq, Object s, Object e) throws IOException {
        // The end index is exclusive, so ("photo", 1, 3) appends "ho".
        return this.appendable.append((CharSequence) csq, ((Integer) s).intValue(), ((Integer) e).intValue());
    }
}
