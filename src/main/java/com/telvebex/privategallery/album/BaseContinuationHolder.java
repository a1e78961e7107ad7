/*
 * An abstract subtype of ContinuationHolderSupport that declares no members.
 */
package com.telvebex.privategallery.album;

public abstract class BaseContinuationHolder extends ContinuationHolderSupport {
}
