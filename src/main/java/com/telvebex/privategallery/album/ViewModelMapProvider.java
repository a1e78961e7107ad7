package com.telvebex.privategallery.album;

import java.util.Map;

/**
 * Entry point of the view-model component: the providers of the Hilt view models keyed by class
 * name, and the (empty) map of assisted view-model factories.
 */
public interface ViewModelMapProvider {
    Map getHiltViewModelAssistedMap();

    Map getHiltViewModelMap();
}
