/*
 * Creates the RetainedComponentViewModel for an activity. It wraps the CreationExtras in a fresh
 * SavedStateHandleHolder and gets the component builder through the CastReceiverInjector entry
 * point on the application context. It builds an ActivityRetainedComponent with that holder and
 * stores both in the view model. LazyComponentManager passes this factory to ViewModelProvider, so
 * create runs only when no retained instance exists yet.
 */
package com.telvebex.privategallery.album;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentActivity activity;

    public ActivityViewModelFactory(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        SavedStateHandleHolder savedStateHandleHolder = new SavedStateHandleHolder();
        savedStateHandleHolder.extras = creationExtras;
        return new RetainedComponentViewModel(((CastReceiverInjector) EntryPoints.getEntryPoint(CastReceiverInjector.class, EntryPoints.getComponentHolder(this.activity.getApplicationContext()))).retainedComponentBuilder().savedStateHandleHolder(savedStateHandleHolder).build(), savedStateHandleHolder);
    }
}
