/*
 * Creates a record keyed by the UTF-8 bytes of a fresh random UUID string, with a mutable
 * multipart media type starting as MultipartBody.MIXED and an empty item list.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okio.ByteString;

public final class UuidRecord {

    public final ByteString key;

    public MediaType state;

    public final ArrayList items;

    public UuidRecord() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        final ByteString defaultItem = ByteString.EMPTY;
        // The key holds the 36-character text form of the UUID encoded as UTF-8, not its 16 raw
        // bytes.
        final ByteString parsedKey = ByteString.encodeUtf8(uuid);
        this.key = parsedKey;
        this.state = MultipartBody.MIXED;
        this.items = new ArrayList();
    }
}
