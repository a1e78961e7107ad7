/*
 * Binds an UncheckedBufferedReader to the commons-io IOSupplier, IOFunction and IOTriFunction
 * interfaces. Each call is forwarded to a static method of UncheckedBufferedReader, with the
 * stored reader as the first argument. The same kind number picks the target method in both get
 * and the one-argument apply. Kinds that are not listed fall through to each switch's default
 * branch.
 */
package com.telvebex.privategallery.album;

import java.nio.CharBuffer;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class BufferedReaderCallback implements IOFunction, IOSupplier, IOTriFunction {
    public final int kind;
    public final UncheckedBufferedReader reader;

    public BufferedReaderCallback(UncheckedBufferedReader uncheckedBufferedReader, int kind) {
        this.kind = kind;
        this.reader = uncheckedBufferedReader;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 1:
                return UncheckedBufferedReader.OoooO(this.reader);
            case 5:
                return UncheckedBufferedReader.OooO0oo(this.reader);
            default:
                return UncheckedBufferedReader.OooO0Oo(this.reader);
        }
    }

    @Override
    public Object apply(Object chr) {
        switch (this.kind) {
            case 0:
                // Only kind 0 takes a char[] and only kind 2 takes a CharBuffer; every other kind
                // expects a Long, and a mismatch throws ClassCastException.
                return UncheckedBufferedReader.OoooOOO(this.reader, (char[]) chr);
            case 2:
                return UncheckedBufferedReader.OooOOo0(this.reader, (CharBuffer) chr);
            default:
                return UncheckedBufferedReader.OooO0O0(this.reader, (Long) chr);
        }
    }

    @Override
    public final Object apply(Object t, Object u, Object v) {
        // Casting an Object to int unboxes through Integer, so a null offset fails with
        // NullPointerException before the reader is reached.
        return UncheckedBufferedReader.o000oOoO(this.reader, (char[]) t, (int) u, (Integer) v);
    }
}
