/*
 * Single-argument function returning an Object, tagged as a FunctionBase.
 */
package com.telvebex.privategallery.album;

public interface Function2 extends FunctionBase {
    Object invoke(Object p);
}
