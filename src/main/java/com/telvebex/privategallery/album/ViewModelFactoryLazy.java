/*
 * Supplies a ViewModelProvider.Factory. It resolves the wrapped Lazy to a ViewModelStoreOwner and
 * uses that owner's default factory when it provides one, falling back to the reminder fragment's
 * own default factory.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelFactoryLazy extends Lambda implements Supplier {
    public final ReminderFragment reminderFragment;
    public final Object hostFragment;

    public ViewModelFactoryLazy(final ReminderFragment reminderFragment, final Lazy hostFragment) {
        super(0);
        this.reminderFragment = reminderFragment;
        this.hostFragment = hostFragment;
    }

    @Override
    public final Object invoke() {
        // The Lazy is read on each call, and the owner it yields decides whose factory is tried
        // first.
        final ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.hostFragment).getValue();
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
        // This covers both an owner without HasDefaultViewModelProviderFactory and one whose
        // factory came back null, so in either case the result comes from the fragment.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.reminderFragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
