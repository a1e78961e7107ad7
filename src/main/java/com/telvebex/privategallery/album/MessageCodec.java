/*
 * Generic contract for creating, parsing, merging, validating, freezing and writing messages of
 * type T, with per-field offset, type and presence lookups through SchemaField. Parsing reports
 * failures as AlbumMessageException and writing as IOException.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

public interface MessageCodec<T> {
    void parseInto(T t, byte[] bytes, int start, int end, TypedValueHolder holder) throws AlbumMessageException;

    void parseMessage(T t, ExtensionRegistry registry, ProtoReader reader) throws AlbumMessageException;

    int getFieldOffset(SchemaField field);

    boolean hasField(SchemaField field, T t);

    void writeTo(T t, ActivityResultHandler activityResultHandler) throws IOException;

    int getFieldType(SchemaField field);

    boolean isInitialized(T t);

    void makeImmutable(T t);

    void mergeFrom(T t, T t2);

    T newInstance();
}
