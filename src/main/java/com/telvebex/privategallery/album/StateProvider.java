/*
 * Exposes an ActiveRootJob through getController and reports through isActive whether the
 * implementer is active.
 */
package com.telvebex.privategallery.album;

public interface StateProvider {
    ActiveRootJob getController();

    boolean isActive();
}
