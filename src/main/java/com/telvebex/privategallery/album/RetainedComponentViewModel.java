/*
 * Keeps the activity-retained component and its SavedStateHandleHolder inside a ViewModel. When
 * the view model is cleared, it looks up the component's retained lifecycle and clears it.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.ViewModel;

public final class RetainedComponentViewModel extends ViewModel {
    public final ActivityRetainedComponent component;
    public final SavedStateHandleHolder savedStateHolder;

    public RetainedComponentViewModel(ActivityRetainedComponent activityRetainedComponent, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = activityRetainedComponent;
        this.savedStateHolder = savedStateHandleHolder;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // The next line assumes the component's lifecycle is an ActivityRetainedLifecycleImpl; any
        // other implementation fails the cast.
        super.onCleared();
        ((ActivityRetainedLifecycleImpl) ((ActivityRetainedEntryPoint) EntryPoints.getEntryPoint(ActivityRetainedEntryPoint.class, this.component)).getActivityRetainedLifecycle()).clear();
    }
}
