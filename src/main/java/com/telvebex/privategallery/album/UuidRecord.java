package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.UUID;

public final class UuidRecord {

    public final MediaItem2 key;

    public RecordState state;

    public final ArrayList items;

    /**
     * Each record gets a key parsed from a fresh random UUID, starts in the default state and
     * holds no items.
     */
    public UuidRecord() {
        String uuid = UUID.randomUUID().toString();
        AppConfig.checkNotNullExpressionValue(uuid, "toString(...)");
        final MediaItem2 defaultItem = MediaItem2.DEFAULT;
        final MediaItem2 parsedKey = SortComparator2.fromString(uuid);
        this.key = parsedKey;
        this.state = DefaultRecordState.INSTANCE;
        this.items = new ArrayList();
    }
}
