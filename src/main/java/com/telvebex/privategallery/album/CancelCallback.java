/*
 * Three-argument callback returning an Object, tagged as a FunctionBase.
 */
package com.telvebex.privategallery.album;

public interface CancelCallback extends FunctionBase {
    Object invoke(Object p, Object p2, Object p3);
}
