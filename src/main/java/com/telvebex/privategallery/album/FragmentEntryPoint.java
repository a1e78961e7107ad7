/*
 * Declares a single accessor that returns the HiltFactory for this entry point.
 */
package com.telvebex.privategallery.album;

public interface FragmentEntryPoint {
    HiltFactory getHiltInternalFactoryFactory();
}
