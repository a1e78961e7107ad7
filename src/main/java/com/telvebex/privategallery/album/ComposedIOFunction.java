/*
 * Each apply builds a new composed function and calls it at once, so an IOException thrown by the
 * IOFunction passes straight to the caller.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;

/**
 * Composes an {@link IOFunction} with a {@link Function}; {@code kind} selects the form.
 */
public final class ComposedIOFunction implements IOFunction {
    public final int kind;
    public final IOFunction first;
    public final Function second;

    public ComposedIOFunction(final IOFunction function, final Function function2, final int kind) {
        this.kind = kind;
        this.first = function;
        this.second = function2;
    }

    @Override
    public final Object apply(final Object o) throws IOException {
        switch (kind) {
            case 0:
                // With kind 0, first runs on o and second runs on its result, giving
                // second(first(o)).
                return first.andThen(second).apply(o);
            default:
                // With any other kind, second runs first, giving first(second(o)).
                return first.compose(second).apply(o);
        }
    }
}
