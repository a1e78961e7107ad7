package com.telvebex.privategallery.album;

/**
 * Reads the wrapped callback's current value and rescales it to an alpha.
 */
public final class AlphaValueCallback extends ConfigurableInvoker {
    public final ConfigurableInvoker source;

    public AlphaValueCallback(ConfigurableInvoker callback) {
        this.source = callback;
    }

    // Scales a 0..100 opacity to 0..255
    @Override
    public final Object getValue(AnimationKeyframe frame) {
        Float alpha = (Float) this.source.value;
        // A null value stays null. For example, 50 becomes 127.5.
        return alpha == null ? null : Float.valueOf(alpha.floatValue() * 2.55F);
    }
}
