/*
 * Binds an UncheckedFilterInputStream to the IOSupplier, IOFunction and IOTriFunction interfaces.
 * Every call is forwarded to a static method of UncheckedFilterInputStream, with the stream as its
 * first argument. One kind value steers both get and the one-argument apply; for example, kind 3
 * routes get to OooO0O0 and apply to OooO0Oo.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class FilterStreamCallback implements IOSupplier, IOTriFunction, IOFunction {
    public final int kind;
    public final UncheckedFilterInputStream stream;

    public FilterStreamCallback(UncheckedFilterInputStream uncheckedFilterInputStream, int kind) {
        this.kind = kind;
        this.stream = uncheckedFilterInputStream;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return UncheckedFilterInputStream.Oooo0O0(this.stream);
            default:
                return UncheckedFilterInputStream.OooO0O0(this.stream);
        }
    }

    @Override
    public Object apply(Object b) {
        switch (this.kind) {
            case 3:
                // Only kind 3 takes a Long; every other kind expects a byte[], and passing the
                // wrong type throws ClassCastException.
                return UncheckedFilterInputStream.OooO0Oo(this.stream, (Long) b);
            default:
                return UncheckedFilterInputStream.OooOooO(this.stream, (byte[]) b);
        }
    }

    @Override
    public final Object apply(Object t, Object u, Object v) {
        // The offset is unboxed by the int cast and the length stays an Integer; a null offset
        // throws NullPointerException.
        return UncheckedFilterInputStream.OoooO00(this.stream, (byte[]) t, (int) u, (Integer) v);
    }
}
