package com.telvebex.privategallery.album;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the view model factory: the owner's default factory when it has one, else the reminder
 * fragment's own.
 */
public final class ViewModelFactoryLazy extends LambdaBase implements Supplier {
    public final ReminderFragment reminderFragment;
    public final Object hostFragment;

    public ViewModelFactoryLazy(final ReminderFragment reminderFragment, final ViewModelHostFragment hostFragment) {
        this.reminderFragment = reminderFragment;
        this.hostFragment = hostFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        final ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(
                (ViewModelHostFragment) this.hostFragment);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        // Covers both an owner without a default factory and one whose getter returned null, so
        // the result always comes from one of the two sources.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.reminderFragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
