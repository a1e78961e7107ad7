/*
 * Two-argument function returning an Object, tagged as a FunctionBase.
 */
package com.telvebex.privategallery.album;

public interface Function22 extends FunctionBase {
    Object invoke(Object p1, Object p2);
}
