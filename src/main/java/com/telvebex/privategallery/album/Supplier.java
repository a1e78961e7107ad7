package com.telvebex.privategallery.album;

/**
 * Zero-argument function whose result comes back as a plain Object.
 */
public interface Supplier extends FunctionBase {
    Object invoke();
}
