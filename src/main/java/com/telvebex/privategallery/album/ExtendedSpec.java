package com.telvebex.privategallery.album;

/**
 * Adds no behaviour; the context and active flag go straight to CoroutineScopeBase.
 */
public class ExtendedSpec extends CoroutineScopeBase implements ConfigHolder {
    public ExtendedSpec(CoroutineContext coroutineContext, boolean active) {
        super(coroutineContext, active);
    }
}
