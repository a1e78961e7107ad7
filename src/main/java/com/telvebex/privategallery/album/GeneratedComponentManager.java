package com.telvebex.privategallery.album;

/** Supplies a generated component. */
public interface GeneratedComponentManager {
  /**
   * Returns the component as Object, so callers must cast it.
   */
  Object generatedComponent();
}
