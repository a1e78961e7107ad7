/*
 * Empty marker interface that the function types in this package extend.
 */
package com.telvebex.privategallery.album;

public interface FunctionBase {
}
