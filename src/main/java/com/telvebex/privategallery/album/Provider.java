/*
 * Declares no members of its own, so an implementer only needs what ValueProvider requires.
 */
package com.telvebex.privategallery.album;

public interface Provider extends ValueProvider {
}
