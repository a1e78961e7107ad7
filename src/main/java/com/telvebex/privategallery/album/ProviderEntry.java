/*
 * Holds one provider, which ComponentRegistry reads from each entry while filling its map.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.inject.Provider;

public final class ProviderEntry {
  public final Provider provider;

  public ProviderEntry(Provider provider) {
    this.provider = provider;
  }
}
