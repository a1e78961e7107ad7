package com.telvebex.privategallery.album;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function whose result comes back as a plain Object; a Kotlin Function0, so it can
 * back kotlin.Lazy.
 */
public interface Supplier extends FunctionBase, Function0 {
    Object invoke();
}
