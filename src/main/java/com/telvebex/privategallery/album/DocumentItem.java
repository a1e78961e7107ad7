/*
 * Describes one Storage Access Framework document by URI string, name, size and MIME type.
 * fromTreeUri builds the root item of a granted tree with a single query. listChildren resolves
 * lazyState, checks that its document is a directory, queries the tree's child-documents URI and
 * wraps each row as a new DocumentItem sharing this context.
 */
package com.telvebex.privategallery.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentItem {
    public final Context context;
    public final String displayName;
    public final String documentUri;
    public final String mimeType;
    public final Lazy lazyState;
    public final long size;

    public DocumentItem(Context context, String str, String str2, long j, String str3) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.documentUri = str;
        this.displayName = str2;
        this.size = j;
        this.mimeType = str3;
        // Lazy defers the factory, so creating an item, including each listed child, runs none of
        // its work until lazyState is first read.
        this.lazyState = LazyKt.lazy(new BindingFactory(this, 4));
    }

    public final List listChildren() {
        DocumentEntry entry = (DocumentEntry) this.lazyState.getValue();
        // The check uses the MIME type of the lazily built entry's document, not this.mimeType,
        // and any non-directory throws.
        if (!"vnd.android.document/directory".equals(entry.document.mimeType)) {
            throw new UnsupportedOperationException("Selected document is not a Directory.");
        }
        DocumentTreeInfo child = (DocumentTreeInfo) entry.treeInfo.getValue();
        Uri treeUri = child.getUri();
        // Children are addressed within the tree: the child-documents URI pairs the tree URI with
        // the document id it carries.
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(childrenUri, "childrenUri");
        String[] strArr = child.projection;
        ContentResolver contentResolver = (ContentResolver) child.resolver.getValue();
        Cursor cursor = contentResolver.query(childrenUri, strArr, null, null, null);
        // A null cursor is not treated as an error; the method then returns an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Column 0 holds the child's document id.
                    String documentId = cursor.getString(0);
                    Uri docUri = DocumentsContract.buildDocumentUriUsingTree(child.getUri(), documentId);
                    Context childContext = child.context;
                    // Name, size and MIME type come from columns 1, 3 and 4 of the projection row.
                    String childName = cursor.getString(1);
                    cursor.getLong(2);
                    long childSize = cursor.getLong(3);
                    String childMimeType = cursor.getString(4);
                    cursor.getLong(5);
                    arrayList.add(new DocumentItem(childContext, docUri.toString(), childName, childSize, childMimeType));
                }
            } catch (Throwable e) {
                // closeFinally closes the cursor and keeps any failure from close as suppressed on
                // e, so the original error is the one rethrown.
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            CloseableKt.closeFinally(cursor, null);
        }
        return arrayList;
    }

    /**
     * The root document of a granted tree (what DocumentFile.fromTreeUri gives): its name, size and
     * MIME type are queried once; null when the query finds nothing.
     */
    public static DocumentItem fromTreeUri(Context context, Uri treeUri) {
        // The root's document URI is built from the tree URI and the tree's own document id.
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        Cursor cursor = context.getContentResolver().query(documentUri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_SIZE, DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row counts and an empty cursor gives null; finally closes the cursor
            // either way.
            return cursor.moveToFirst() ? new DocumentItem(context, documentUri.toString(), cursor.getString(0), cursor.getLong(1), cursor.getString(2)) : null;
        } finally {
            cursor.close();
        }
    }
}
