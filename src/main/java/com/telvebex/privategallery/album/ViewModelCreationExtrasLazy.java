package com.telvebex.privategallery.album;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Supplies creation extras for a view model scoped to the owner resolved from the host fragment.
 */
public final class ViewModelCreationExtrasLazy extends LambdaBase implements Supplier {
    public final Object hostFragment;

    public ViewModelCreationExtrasLazy(final ViewModelHostFragment hostFragment) {
        this.hostFragment = hostFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(
                (ViewModelHostFragment) this.hostFragment);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        // Owners without a default factory get CreationExtras.Empty, so the result is never null.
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
