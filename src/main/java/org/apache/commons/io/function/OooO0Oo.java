/*
 * Casts its two arguments to Integer and IOException and returns what IOStreams.OooO00o gives for
 * them.
 */
package org.apache.commons.io.function;

import java.io.IOException;
import java.util.function.BiFunction;

public final class OooO0Oo implements BiFunction {
    @Override
    public final Object apply(Object index, Object exception) {
        return IOStreams.OooO00o((Integer) index, (IOException) exception);
    }
}
