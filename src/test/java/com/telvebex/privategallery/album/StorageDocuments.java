package com.telvebex.privategallery.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Stand-in for the device's external-storage documents provider ("com.android.externalstorage.documents"),
 * which Robolectric does not have: the folder tree that the system's folder picker grants (document ids
 * "primary:<path under the emulated storage>"), listed, read and deleted over the files themselves. A plain
 * ContentProvider: Robolectric's resolver calls the query form that DocumentsProvider refuses.
 */
public class StorageDocuments extends ContentProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";

    /** Registers the provider, as the device has it. */
    static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        Robolectric.buildContentProvider(StorageDocuments.class).create(info);
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:")) {
            throw new FileNotFoundException(documentId);
        }
        return new File(Environment.getExternalStorageDirectory(), documentId.substring("primary:".length()));
    }

    private static String idOf(File f) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return "primary:" + f.getAbsolutePath().substring(root.length()).replaceFirst("^/", "");
    }

    private static void row(MatrixCursor c, File f) {
        String mime;
        if (f.isDirectory()) {
            mime = Document.MIME_TYPE_DIR;
        } else {
            String name = f.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime == null) {
                mime = "application/octet-stream";
            }
        }
        int flags = Document.FLAG_SUPPORTS_DELETE | (f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, idOf(f)).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, mime).add(Document.COLUMN_SIZE, f.length())
                .add(Document.COLUMN_LAST_MODIFIED, f.lastModified()).add(Document.COLUMN_FLAGS, flags);
    }

    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS};

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The document (or with "children", the folder listed) that a document or tree URI names. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> seg = uri.getPathSegments();
        String id = DocumentsContract.getDocumentId(uri);
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        try {
            File f = fileOf(id);
            if ("children".equals(seg.get(seg.size() - 1))) {
                File[] children = f.listFiles();
                for (File child : children == null ? new File[0] : children) {
                    row(c, child);
                }
            } else if (f.exists()) {
                row(c, f);
            }
        } catch (FileNotFoundException e) {
            // no such document: no rows
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /** DocumentsContract.deleteDocument: the file goes. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("android:deleteDocument".equals(method)) {
            Uri uri = extras.getParcelable("uri");
            try {
                if (!fileOf(DocumentsContract.getDocumentId(uri)).delete()) {
                    throw new IllegalStateException("Failed to delete " + uri);
                }
            } catch (FileNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            return new Bundle();
        }
        return super.call(method, arg, extras);
    }
}
