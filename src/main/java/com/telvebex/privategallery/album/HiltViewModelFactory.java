/*
 * Creates a requested view model in one of two ways. Classes absent from the key map go straight
 * to the delegate. For the rest, each call builds a new component from a fresh saved-state handle
 * and lifecycle, then looks up the provider for the class.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/**
 * Default view-model factory of the Hilt fragments (Hilt's HiltViewModelFactory): a class among the
 * Hilt view-model keys is built by a new view-model component from its provider; any other class
 * goes to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final Map hiltViewModelKeys;
    public final ViewModelProvider.Factory delegateFactory;
    public final ViewModelComponentBuilder viewModelComponentBuilder;

    public HiltViewModelFactory(Map hiltViewModelKeys, ViewModelProvider.Factory delegateFactory, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Only the key set is consulted here; the provider itself comes from the component below.
        if (!this.hiltViewModelKeys.containsKey(modelClass)) {
            return this.delegateFactory.create(modelClass, extras);
        }
        // Every created view model gets its own lifecycle object.
        ActivityRetainedLifecycleImpl lifecycle = new ActivityRetainedLifecycleImpl();
        ViewModelComponent component = this.viewModelComponentBuilder
                .savedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras))
                .viewModelLifecycle(lifecycle)
                .build();
        ValueProvider provider = (ValueProvider) ((ViewModelMapProvider) EntryPoints.getEntryPoint(ViewModelMapProvider.class, component))
                .getHiltViewModelMap().get(modelClass);
        // A key without a matching provider is a binding error, reported rather than returning
        // null.
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName()
                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        T viewModel = (T) provider.get();
        // Closing the view model, which happens when it is cleared, runs lifecycle.clear, so the
        // lifecycle ends with the view model.
        viewModel.addCloseable(lifecycle::clear);
        return viewModel;
    }
}
