/*
 * Builds a map from the ImageLabelerOptions class to a provider taken from the given entries,
 * tracking a priority per key in a second map.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.HashMap;
import java.util.Set;

public final class ComponentRegistry {
  public final HashMap components;

  public ComponentRegistry(Set<ProviderEntry> set) {
    this.components = new HashMap<>();
    HashMap hashMap = new HashMap();
    for (ProviderEntry entry : set) {
      // Throws NullPointerException if the set holds a null entry.
      entry.getClass();
      // Every put records priority 100, so this test passes for each later entry too and the last
      // entry in the set's iteration order ends up stored.
      if (!this.components.containsKey(ImageLabelerOptions.class) || 100 >= Preconditions.checkNotNull((Integer) hashMap.get(ImageLabelerOptions.class)).intValue()) {
        this.components.put(ImageLabelerOptions.class, entry.provider);
        hashMap.put(ImageLabelerOptions.class, 100);
      }
    }
  }
}
