/*
 * Lazily builds one FragmentComponent for the wrapped fragment and caches it. Double-checked
 * locking makes every caller of generatedComponent, even concurrent ones, get the same instance.
 * The component comes from the fragment's host, which must already be attached and must itself be
 * a GeneratedComponentManager. The builder is reached through EntryPoints on that host.
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;

public final class ComponentProvider2 implements GeneratedComponentManager {
    /**
     * volatile, so the unlocked null check in generatedComponent sees a component that another
     * thread has fully published.
     */
    public volatile FragmentComponent componentInstance;
    public final Object componentLock = new Object();
    public final InjectableBaseFragment fragment;

    public ComponentProvider2(InjectableBaseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock; only early callers synchronize, and the inner re-check stops
        // two racing threads from each building a component.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = createComponent();
                }
            }
        }
        return this.componentInstance;
    }

    public final FragmentComponent createComponent() {
        Fragment host = this.fragment;
        // Calling this before the fragment is attached throws, so callers must wait until the
        // fragment has a host.
        if (host.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        } else if (host.getHost() instanceof GeneratedComponentManager) {
            // The host supplies the builder; the fragment is bound into it before build() is
            // called.
            return ((ViewComponentBuilderProvider) EntryPoints.get(ViewComponentBuilderProvider.class, host.getHost())).fragmentComponentBuilder().fragment(host).build();
        } else {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: " + host.getHost().getClass());
        }
    }
}
