/*
 * Gives access to a FunctionBase that the implementing object holds.
 */
package com.telvebex.privategallery.album;

public interface FunctionHolder {
    FunctionBase getFunctionDelegate();
}
