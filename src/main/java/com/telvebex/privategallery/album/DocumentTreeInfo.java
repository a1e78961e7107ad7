package com.telvebex.privategallery.album;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Access to a document tree granted through the Storage Access Framework: its URI, the columns read
 * for each child (id, name, last modified, size, MIME type, flags, in that order) and the content
 * resolver, fetched on first use.
 */
public final class DocumentTreeInfo {
    public final Context context;
    public final Uri uri;
    /**
     * A cursor from this projection has the columns at indices 0 to 5, in the order listed, so
     * reordering moves them.
     */
    public final String[] projection = {
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_FLAGS
    };
    /**
     * Synchronized lazy, so getContentResolver is called at most once.
     */
    public final Lazy resolver;

    public DocumentTreeInfo(Context context, Uri uri) {
        // The context is held for this object's whole life.
        this.context = context;
        this.uri = uri;
        // BindingFactory kind 10 returns context.getContentResolver().
        this.resolver = LazyKt.lazy(new BindingFactory(this, 10));
    }

    public final Uri getUri() {
        return this.uri;
    }
}
