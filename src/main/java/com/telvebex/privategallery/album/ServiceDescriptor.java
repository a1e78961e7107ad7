/*
 * Holds a name, a LayerContent kind, a Handler2 factory and cached and lazy flags as an immutable
 * ServiceFactory whose create builds an Instance from it.
 */
package com.telvebex.privategallery.album;

public final class ServiceDescriptor implements ServiceFactory {

    public final String name;
    public final LayerContent kind;
    public final Handler2 factory;
    public final boolean cached;
    public final boolean lazy;

    public ServiceDescriptor(String name, LayerContent kind, Handler2 factory, boolean cached, boolean lazy) {
        this.name = name;
        this.kind = kind;
        this.factory = factory;
        this.cached = cached;
        this.lazy = lazy;
    }

    @Override
    public final PathBase create(ProgressHost host, Progress ctx, Listener listener) {
        return new Instance(host, listener, this);
    }
}
