/*
 * View holder type that adds no fields or behaviour to its base.
 */
package com.telvebex.privategallery.album;

public final class EmptyItemViewHolder extends ItemViewHolderBase2 {}
