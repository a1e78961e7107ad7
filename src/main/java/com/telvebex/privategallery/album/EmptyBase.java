/*
 * Abstract base with no fields or behaviour, only a public no-argument constructor.
 */
package com.telvebex.privategallery.album;

public abstract class EmptyBase {
    public EmptyBase() {
    }
}
