package com.telvebex.privategallery.album;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * switchId 0 returns the view model store of the owner resolved from the host fragment; any other
 * id returns the stored object itself.
 */
public final class ViewModelStoreLazy extends LambdaBase implements Supplier {
    public final int switchId;
    public final Object fragment;

    public ViewModelStoreLazy(final Object fragment, final int switchId) {
        this.switchId = switchId;
        this.fragment = fragment;
        // Fields are assigned before super(0); the 0 is the supplier's arity.
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                return FragmentViewModelLazyKt._access$viewModels$lambda_1(
                        (ViewModelHostFragment) this.fragment).getViewModelStore();
            }

            default:
                return this.fragment;
        }
    }
}
