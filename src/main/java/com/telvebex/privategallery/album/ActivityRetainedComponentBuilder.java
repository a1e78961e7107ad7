/*
 * Builds an ActivityRetainedComponent, taking the SavedStateHandleHolder through a chained setter
 * before build.
 */
package com.telvebex.privategallery.album;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponent build();

    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);
}
