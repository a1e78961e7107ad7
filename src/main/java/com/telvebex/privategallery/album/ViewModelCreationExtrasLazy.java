/*
 * Supplies the CreationExtras for building a view model. It resolves the wrapped Lazy to a
 * ViewModelStoreOwner and uses that owner's default extras when the owner provides them, otherwise
 * the shared empty extras.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasLazy extends Lambda implements Supplier {
    public final Object hostFragment;

    public ViewModelCreationExtrasLazy(final Lazy hostFragment) {
        super(0);
        this.hostFragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        // The Lazy is read here rather than in the constructor, so the owner is not resolved until
        // invoke runs. A value that is not a ViewModelStoreOwner throws ClassCastException.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.hostFragment).getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        CreationExtras creationExtras;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
