/*
 * Binds an UncheckedFilterWriter to the IOTriConsumer, IOFunction and IOTriFunction interfaces.
 * Each call is forwarded to a static method of UncheckedFilterWriter, with the writer first. The
 * kind is fixed at construction and is consulted by accept and by the one-argument apply.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class FilterWriterFunction implements IOFunction, IOTriConsumer, IOTriFunction {
    public final int kind;
    public final UncheckedFilterWriter writer;

    public FilterWriterFunction(UncheckedFilterWriter uncheckedFilterWriter, int kind) {
        this.kind = kind;
        this.writer = uncheckedFilterWriter;
    }

    @Override
    public final void accept(Object t, Object u, Object v) {
        switch (this.kind) {
            // Kind 2 expects (String, Integer, Integer); any other kind expects (char[], Integer,
            // Integer).
            case 2:
                UncheckedFilterWriter.OooO0oo(this.writer, (String) t, (Integer) u, (Integer) v);
                return;
            default:
                UncheckedFilterWriter.OooO0Oo(this.writer, (char[]) t, (Integer) u, (Integer) v);
                return;
        }
    }

    @Override
    public final Object apply(Object chr) {
        switch (this.kind) {
            // Kind 0 takes any CharSequence. Other kinds need a Character, which is unboxed to a
            // char, so a null argument throws NullPointerException.
            case 0:
                return UncheckedFilterWriter.OoooO00(this.writer, (CharSequence) chr);
            default:
                return UncheckedFilterWriter.OoooO(this.writer, ((Character) chr).charValue());
        }
    }

    @Override
    public final Object apply(Object csq, Object s, Object e) {
        // The start index is unboxed by the int cast, while the end is passed as an Integer.
        return UncheckedFilterWriter.Oooo0O0(this.writer, (CharSequence) csq, (int) s, (Integer) e);
    }
}
