/*
 * Wraps a single Firebase Provider in an immutable public field.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
