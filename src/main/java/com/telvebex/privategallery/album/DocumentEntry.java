package com.telvebex.privategallery.album;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Per-document state of a DocumentItem, built lazily on its first listing: the document itself and,
 * again lazily, the tree access (DocumentTreeInfo) used to query its children.
 */
public final class DocumentEntry {
    public final Context context;
    public final DocumentItem document;
    /**
     * LazyKt.lazy defaults to synchronized mode, so the tree access is built once, even across
     * threads, and only when children are first listed.
     */
    public final Lazy treeInfo;

    public DocumentEntry(Context context, DocumentItem document) {
        this.context = context;
        this.document = document;
        // BindingFactory kind 3 builds DocumentTreeInfo(context, Uri.parse(document.documentUri)).
        this.treeInfo = LazyKt.lazy(new BindingFactory(this, 3));
    }
}
