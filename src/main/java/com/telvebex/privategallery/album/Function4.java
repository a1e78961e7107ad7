/*
 * Four-argument function; DispatchingCursorFactory casts its target to this in nonzero mode.
 */
package com.telvebex.privategallery.album;

public interface Function4 extends FunctionBase {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
