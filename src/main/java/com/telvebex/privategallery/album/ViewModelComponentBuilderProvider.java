/*
 * Declares one accessor that returns the HiltFactory this provider supplies.
 */
package com.telvebex.privategallery.album;

public interface ViewModelComponentBuilderProvider {
    HiltFactory getHiltInternalFactoryFactory();
}
