package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * Adds no behaviour; the context and active flag go straight to AbstractCoroutine.
 */
public class ExtendedSpec extends AbstractCoroutine {
    public ExtendedSpec(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, true, active);
    }
}
