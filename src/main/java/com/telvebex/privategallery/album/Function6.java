/*
 * Six-argument function returning an Object, tagged as a FunctionBase.
 */
package com.telvebex.privategallery.album;

public interface Function6 extends FunctionBase {
    Object invoke(Object p, Object p2, Object p3, Object p4, Object p5, Object p6);
}
