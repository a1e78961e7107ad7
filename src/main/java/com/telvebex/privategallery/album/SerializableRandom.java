/*
 * Serializable random source with no fields of its own: each call forwards to the shared
 * RandomSource.impl chosen when that class is initialized.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    @Override // com.telvebex.privategallery.album.RandomSource
    public final int nextBits(int i) {
        // impl is read on every call, so RandomSource can create SERIALIZED_DEFAULT before impl is
        // assigned.
        return impl.nextBits(i);
    }

    @Override // com.telvebex.privategallery.album.RandomSource
    public final int nextInt() {
        return impl.nextInt();
    }

    @Override // com.telvebex.privategallery.album.RandomSource
    public final int nextIntUntil(int i) {
        return impl.nextIntUntil(i);
    }

    @Override // com.telvebex.privategallery.album.RandomSource
    public final int nextIntRange(int i, int i2) {
        return impl.nextIntRange(i, i2);
    }
}
