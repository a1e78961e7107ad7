/*
 * Empty marker interface extending FunctionBase; it declares no methods.
 */
package com.telvebex.privategallery.album;

public interface FunctionVariantP extends FunctionBase {
}
