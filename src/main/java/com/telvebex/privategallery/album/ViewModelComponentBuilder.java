/*
 * Fluent contract: each setter returns the builder so calls can chain, and build produces the
 * ViewModelComponent.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.SavedStateHandle;

/** The Builder of {@link ViewModelComponent} */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    ViewModelComponent build();
}
