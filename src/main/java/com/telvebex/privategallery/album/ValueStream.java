package com.telvebex.privategallery.album;

/**
 * Combines the readable value, collector and emitter roles in one type.
 */
public interface ValueStream extends ReadableValue, ValueCollector, FlowEmitter {}
