/*
 * Holds the animatable parts of a layer transform as final fields fixed at construction; only the
 * dirty flag can change later, and it starts false. As a ServiceFactory it produces no content of
 * its own.
 */
package com.telvebex.privategallery.album;

public final class AnimatableTransform implements ServiceFactory {
    public final AnimatablePathValue anchorPoint;
    public final LayerContent position;
    public final Handler2 opacity;
    public final ListProducer skew;
    public final ListProducer skewAngle;
    public final ListProducer startOpacity;
    public final ListProducer endOpacity;
    public final Handler2 scale;
    public final ListProducer rotation;
    public boolean dirty = false;

    public AnimatableTransform() {
        // Every part is null here, so code reading these fields must handle null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(final AnimatablePathValue anchorPoint, final LayerContent position, final Handler2 scale, final ListProducer rotation, final Handler2 opacity, final ListProducer skew, final ListProducer skewAngle, final ListProducer startOpacity, final ListProducer endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public final PathBase create(final LoadTask couponActionLog, final ConfigSource lottieComposition, final Listener baseLayer) {
        // Returns null whatever the arguments, so callers get no path content from a transform.
        return null;
    }
}
