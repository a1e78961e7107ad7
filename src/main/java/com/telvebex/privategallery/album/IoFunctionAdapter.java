/*
 * Presents an IOFunction as a java.util.function.Function by routing apply to one of six static
 * helpers on IOFunction or IOStream, picked by an operation code given at construction.
 */
package com.telvebex.privategallery.album;

import java.util.function.Function;

import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOStream;

public final class IoFunctionAdapter implements Function {
    public final int operation;
    public final IOFunction function;

    public IoFunctionAdapter(IOFunction iOFunction, int i) {
        this.operation = i;
        this.function = iOFunction;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Codes 0 to 4 each select one helper; any other code, including negatives, uses OooOo00.
        switch (this.operation) {
            case 0:
                return IOFunction.OooO0o(this.function, obj);
            case 1:
                return IOStream.Oooo(this.function, obj);
            case 2:
                return IOStream.Oooo0o0(this.function, obj);
            case 3:
                return IOStream.OooOO0O(this.function, obj);
            case 4:
                return IOStream.OooOoOO(this.function, obj);
            default:
                return IOStream.OooOo00(this.function, obj);
        }
    }
}
