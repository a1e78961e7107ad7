/*
 * Supplies a fling velocity from a ViewConfiguration as a boxed Integer. Kind 0 yields the scaled
 * maximum velocity and any other kind the scaled minimum. The value is read again on every get
 * call.
 */
package com.telvebex.privategallery.album;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int kind;
    public final ViewConfiguration viewConfiguration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int kind) {
        this.kind = kind;
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public Object get(){
        switch (kind) {
            case 0:
                return Integer.valueOf(this.viewConfiguration.getScaledMaximumFlingVelocity());
            default:
                return Integer.valueOf(this.viewConfiguration.getScaledMinimumFlingVelocity());
        }
    }
}
