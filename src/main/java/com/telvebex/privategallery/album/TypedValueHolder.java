/*
 * Mutable holder for a payload with a timestamp, count and flags; the constructor only null-checks
 * its argument.
 */
package com.telvebex.privategallery.album;

import com.google.protobuf.ExtensionRegistryLite;

public final class TypedValueHolder {
    public Object payload;
    public long timestamp;
    public int count;
    public int flags;

    public TypedValueHolder(ExtensionRegistryLite reader) {
        reader.getClass();
    }
}
