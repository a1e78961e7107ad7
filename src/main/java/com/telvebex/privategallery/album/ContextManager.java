/*
 * Wraps a context and answers layout inflater requests with an inflater cloned into this wrapper,
 * built once and cached; every other service name goes to the base context.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public final class ContextManager extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater clonedInflater;

    @Override
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // Both fields may be reset to null by ContextLifecycleObserver; a null clone is rebuilt
        // from the base inflater, which is fetched again first if it was also cleared.
        if (this.clonedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.clonedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.clonedInflater;
    }

    public ContextManager(Context context) {
        super(context);
    }
}
