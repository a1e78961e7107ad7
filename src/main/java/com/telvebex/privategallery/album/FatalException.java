/*
 * Declares an abstract unchecked exception with no members, so it can only be thrown through a
 * subclass.
 */
package com.telvebex.privategallery.album;

public abstract class FatalException extends RuntimeException {
}
