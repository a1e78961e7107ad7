/*
 * With switchId 0, resolves the wrapped Lazy to a ViewModelStoreOwner and returns that owner's
 * ViewModelStore; any other switchId returns the stored object unchanged.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLazy extends Lambda implements Supplier {
    public final int switchId;
    public final Object fragment;

    public ViewModelStoreLazy(final Object fragment, final int switchId) {
        // The 0 is the supplier's arity.
        super(0);
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                // In this case fragment must hold a Lazy that yields a ViewModelStoreOwner, or the
                // casts throw.
                return ((ViewModelStoreOwner) ((Lazy) this.fragment).getValue()).getViewModelStore();
            }

            default:
                return this.fragment;
        }
    }
}
