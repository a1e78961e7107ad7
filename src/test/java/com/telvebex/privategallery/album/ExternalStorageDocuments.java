package com.telvebex.privategallery.album;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * What the device's external-storage documents provider (com.android.externalstorage) answers over the
 * emulated storage: documents "primary:<path>", a granted tree and its children, and their contents.
 * Robolectric has none, and its ContentResolver reaches providers through the pre-Android-O query form,
 * which DocumentsProvider refuses, so this is a plain ContentProvider answering the documents URIs.
 */
public class ExternalStorageDocuments extends ContentProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";

    /** The file of a document id "primary:<path below the storage root>". */
    static File file(String docId) {
        // Only the part after the first ':' is a path: "primary:DCIM/Camera" is DCIM/Camera below
        // the storage root. An id without ':' is taken whole as the path.
        return new File(Environment.getExternalStorageDirectory(), docId.substring(docId.indexOf(':') + 1));
    }

    static String id(File f) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String p = f.getAbsolutePath();
        // The +1 drops the '/' after the root, so with root R, R/DCIM/a.png gives
        // "primary:DCIM/a.png". The root itself gives "primary:" with an empty path. This assumes
        // f lies below the root.
        return "primary:" + (p.length() > root.length() ? p.substring(root.length() + 1) : "");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private static void row(MatrixCursor c, String[] projection, File f) {
        Object[] values = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case DocumentsContract.Document.COLUMN_DOCUMENT_ID: values[i] = id(f); break;
                case DocumentsContract.Document.COLUMN_DISPLAY_NAME: values[i] = f.getName(); break;
                case DocumentsContract.Document.COLUMN_LAST_MODIFIED: values[i] = f.lastModified(); break;
                // Directories report size 0, not File.length().
                case DocumentsContract.Document.COLUMN_SIZE: values[i] = f.isDirectory() ? 0 : f.length(); break;
                case DocumentsContract.Document.COLUMN_MIME_TYPE: values[i] = mime(f); break;
                // Flags 0 advertise no write, delete or rename, matching insert, delete and update
                // all throwing.
                case DocumentsContract.Document.COLUMN_FLAGS: values[i] = 0; break;
                // Unrequested or unknown columns get null so each value stays aligned with its
                // projection column.
                default: values[i] = null;
            }
        }
        c.addRow(values);
    }

    static String mime(File f) {
        if (f.isDirectory()) {
            return DocumentsContract.Document.MIME_TYPE_DIR;
        }
        // A name without '.' yields the whole name as the extension. Lower-casing lets "IMG.PNG"
        // match as "png".
        String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime == null ? "application/octet-stream" : mime;
    }

    /** The document the URI names, only inside the granted tree (as the system provider checks). */
    private static String document(Uri uri) throws FileNotFoundException {
        String doc = DocumentsContract.getDocumentId(uri);
        if (DocumentsContract.isTreeUri(uri)) {
            String tree = DocumentsContract.getTreeDocumentId(uri);
            // The tree + "/" check keeps tree "primary:DCIM" from covering "primary:DCIMX".
            if (!doc.equals(tree) && !doc.startsWith(tree + "/")) {
                // A SecurityException, not a FileNotFoundException, so query's catch does not turn
                // it into a null cursor and the caller sees the refusal.
                throw new SecurityException("Document " + doc + " is not a descendant of " + tree);
            }
        }
        if (!file(doc).exists()) {
            throw new FileNotFoundException(doc);
        }
        return doc;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        try {
            String doc = document(uri);
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().endsWith("/children")) {
                // listFiles gives null for a non-directory or an I/O error, which leaves the
                // cursor empty rather than failing.
                File[] list = file(doc).listFiles();
                if (list != null) {
                    for (File f : list) {
                        row(c, projection, f);
                    }
                }
            } else {
                row(c, projection, file(doc));
            }
            return c;
        } catch (FileNotFoundException e) {
            // A missing document answers a null cursor, not an exception.
            return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Mode strings such as "r" or "rw" are parsed. A missing or out-of-tree document throws
        // before anything is opened.
        return ParcelFileDescriptor.open(file(document(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        try {
            return mime(file(document(uri)));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override public Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }
    @Override public int delete(Uri uri, String selection, String[] args) { throw new UnsupportedOperationException(); }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { throw new UnsupportedOperationException(); }

    /** The provider as the device has it: registered, and known to the package manager as a documents provider. */
    static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        // Exported with URI grants, so the app can be given a tree or a document by the system
        // picker's grant.
        info.grantUriPermissions = true;
        info.packageName = "com.android.externalstorage";
        info.name = ExternalStorageDocuments.class.getName();
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = info.packageName;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = info.packageName;
        info.applicationInfo = pkg.applicationInfo;
        ShadowPackageManager pm = shadowOf(Device.app().getPackageManager());
        pm.installPackage(pkg);
        pm.addOrUpdateProvider(info);
        // The PROVIDER_INTERFACE filter is what marks this authority as a documents provider to
        // the package manager.
        pm.addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }
}
