package com.telvebex.privategallery.album;

/**
 * Adds no members, only a named subtype of ContinuationSupport.
 */
public abstract class ContinuationBase extends ContinuationSupport {
}
