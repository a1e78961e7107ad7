/*
 * Joins two IOFunctions into one. With first = f and second = g, kind 0 uses andThen and returns
 * g(f(x)). Any other kind uses compose and returns f(g(x)).
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

import org.apache.commons.io.function.IOFunction;

public final class IOFunctionChain implements IOFunction {
    // Selects which of the bundled composition bodies apply() runs.
    public final int kind;
    public final IOFunction first;
    public final IOFunction second;

    public IOFunctionChain(IOFunction first, IOFunction second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                return this.first.andThen(this.second).apply(obj);
            default:
                return this.first.compose(this.second).apply(obj);
        }
    }
}
