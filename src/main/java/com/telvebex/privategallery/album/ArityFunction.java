/*
 * Function marker, also a Kotlin FunctionBase, that reports how many parameters it takes.
 */
package com.telvebex.privategallery.album;

public interface ArityFunction extends FunctionBase, kotlin.jvm.internal.FunctionBase {
    int getArity();
}
