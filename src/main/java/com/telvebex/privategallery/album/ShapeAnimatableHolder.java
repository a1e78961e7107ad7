package com.telvebex.privategallery.album;

/**
 * Mutable holder. All five fields stay null until something assigns them.
 */
public final class ShapeAnimatableHolder {
    public static final ContextHolder EF_TAG = ContextHolder.of(new String[]{"ef"});
    public static final ContextHolder NM_V_TAGS = ContextHolder.of(new String[]{"nm", "v"});
    public Handler2 effect;
    public ListProducer anchor;
    public ListProducer position;
    public ListProducer scale;
    public ListProducer rotation;
}
