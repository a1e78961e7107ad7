/*
 * Holds an initialization executor together with its proto source, both set once in the
 * constructor.
 */
package com.telvebex.privategallery.album;

public final class ComponentPair {
  public final InitializationExecutor initializationExecutor;
  public final ProtoSource proto;

  public ComponentPair(InitializationExecutor executor, ProtoSource protoSource) {
    this.proto = protoSource;
    this.initializationExecutor = executor;
  }
}
