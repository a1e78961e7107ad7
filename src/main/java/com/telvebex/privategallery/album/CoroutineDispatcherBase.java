/*
 * Empty abstract base type with no state or behaviour of its own.
 */
package com.telvebex.privategallery.album;

public abstract class CoroutineDispatcherBase {}
