/*
 * Serves every media kind from one in-memory SQLite table filled by scanning files, so its rows
 * and ids last only as long as this provider instance, unlike the device's database, which
 * persists on disk.
 */
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the device's media provider (authority "media"), which Robolectric does not have. It keeps
 * the files, images and video tables over the photos and videos that exist on the emulated external
 * storage, re-reading the storage before each call as the device's media scanner would, and answers
 * queries with the columns, selections and sort orders asked for (SQLite evaluates them). Inserts create
 * the file's row (the file is written through openFile), updates of the name or path move the file, and
 * the trash, delete and write requests of API 30 wait, as on the device, until the person agrees (agree).
 * Registered by the app's start and by tests (Robolectric.buildContentProvider(...).create("media")).
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String TRASHED = ".trashed-";
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, "
            + "_display_name TEXT, title TEXT, relative_path TEXT, volume_name TEXT, bucket_id INTEGER, "
            + "bucket_display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER, "
            + "date_modified INTEGER, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER, "
            + "orientation INTEGER DEFAULT 0, is_trashed INTEGER DEFAULT 0, is_pending INTEGER DEFAULT 0, "
            + "is_favorite INTEGER DEFAULT 0";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        return true;
    }

    // ---- URIs ---------------------------------------------------------------------------------

    /** The media type a URI stands for (0 = every file), from content://media/<volume>/<kind>/... */
    private static int mediaTypeOf(Uri uri) {
        List<String> s = uri.getPathSegments();
        String kind = s.size() > 1 ? s.get(1) : "file";
        switch (kind) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return 0;
        }
    }

    /** The row id at the end of an item URI, or -1 for a table URI. */
    private static long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            return Long.parseLong(last);
        }
        return -1;
    }

    private static String where(Uri uri, String selection, int trashed) {
        // Pending rows are never matched here, by a query, update or delete, and
        // QUERY_ARG_MATCH_PENDING is not read; the device's provider matches them when that
        // argument asks and lets the owning app update its own pending item.
        StringBuilder w = new StringBuilder("is_pending = 0");
        int type = mediaTypeOf(uri);
        if (type != 0) {
            w.append(" AND media_type = ").append(type);
        }
        long id = idOf(uri);
        if (id >= 0) {
            w.append(" AND _id = ").append(id);
        }
        if (trashed == MediaStore.MATCH_DEFAULT || trashed == MediaStore.MATCH_EXCLUDE) {
            w.append(" AND is_trashed = 0");
        } else if (trashed == MediaStore.MATCH_ONLY) {
            w.append(" AND is_trashed = 1");
        }
        if (selection != null && !selection.trim().isEmpty()) {
            w.append(" AND (").append(selection).append(')');
        }
        return w.toString();
    }

    // ---- storage scan -------------------------------------------------------------------------

    private static int mediaTypeOfName(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime == null) {
            mime = guessMime(ext);
        }
        if (mime == null) {
            return 0;
        }
        if (mime.startsWith("image/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        }
        if (mime.startsWith("video/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        if (mime.startsWith("audio/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }
        return 0;
    }

    private static String guessMime(String ext) {
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "gif":
                return "image/gif";
            case "heic":
                return "image/heic";
            case "mp4":
            case "m4v":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mkv":
                return "video/x-matroska";
            case "webm":
                return "video/webm";
            case "mp3":
                return "audio/mpeg";
            case "m4a":
                return "audio/mp4";
            default:
                return null;
        }
    }

    private static String displayName(File f) {
        String n = f.getName();
        if (n.startsWith(TRASHED)) {
            int dash = n.indexOf('-', TRASHED.length());
            return dash < 0 ? n : n.substring(dash + 1);
        }
        return n;
    }

    /** Brings the table in line with the files on the emulated external storage. */
    private void sync() {
        File root = Environment.getExternalStorageDirectory();
        Set<String> seen = new HashSet<>();
        List<File> files = new ArrayList<>();
        collect(root, files);
        for (File f : files) {
            seen.add(f.getAbsolutePath());
            upsert(f, root);
        }
        Cursor c = db.query("files", new String[]{"_id", "_data"}, "is_pending = 0", null, null, null, null);
        try {
            while (c.moveToNext()) {
                if (!seen.contains(c.getString(1))) {
                    db.delete("files", "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        } finally {
            c.close();
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (mediaTypeOfName(displayName(f)) != 0) {
                out.add(f);
            }
        }
    }

    private void upsert(File f, File root) {
        String path = f.getAbsolutePath();
        long modified = f.lastModified() / 1000;
        Cursor c = db.query("files", new String[]{"_id", "date_modified", "_size"}, "_data = ?",
                new String[]{path}, null, null, null);
        try {
            if (c.moveToFirst() && c.getLong(1) == modified && c.getLong(2) == f.length()) {
                return;
            }
        } finally {
            c.close();
        }
        ContentValues v = describe(f, root);
        if (db.update("files", v, "_data = ?", new String[]{path}) == 0) {
            v.put("date_added", modified);
            db.insert("files", null, v);
        }
    }

    /** The columns the device's scanner fills in for one file. */
    private static ContentValues describe(File f, File root) {
        String name = displayName(f);
        int type = mediaTypeOfName(name);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        File parent = f.getParentFile();
        String rel = root.toURI().relativize(parent.toURI()).getPath();
        ContentValues v = new ContentValues();
        v.put("_data", f.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", dot < 0 ? name : name.substring(0, dot));
        v.put("relative_path", rel);
        v.put("volume_name", MediaStore.VOLUME_EXTERNAL_PRIMARY);
        v.put("bucket_id", parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", parent.getName());
        v.put("mime_type", mime != null ? mime : guessMime(ext));
        v.put("media_type", type);
        v.put("_size", f.length());
        v.put("date_modified", f.lastModified() / 1000);
        // The capture time here is the file's modification time; the device's scanner takes it
        // from the EXIF data where the image has it, and it also reads the EXIF orientation, which
        // here stays 0.
        v.put("datetaken", f.lastModified());
        v.put("is_trashed", f.getName().startsWith(TRASHED) ? 1 : 0);
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), o);
            v.put("width", Math.max(o.outWidth, 0));
            v.put("height", Math.max(o.outHeight, 0));
        } else if (type != 0) {
            // Audio and video both go through the MP4 header reader, so an MP3, Matroska or WebM
            // file gets duration 0, and videos get no width or height; the device's scanner fills
            // all of these from the media itself.
            v.put("duration", mp4DurationMs(f));
        }
        return v;
    }

    /** The duration that an MP4/3GP file's movie header (mvhd) gives, in milliseconds; 0 if it has none. */
    static long mp4DurationMs(File f) {
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            return boxDuration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    private static long boxDuration(RandomAccessFile in, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] t = new byte[4];
            in.readFully(t);
            String type = new String(t, "ISO-8859-1");
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return 0;
            }
            if (type.equals("moov")) {
                return boxDuration(in, pos + header, pos + size);
            }
            if (type.equals("mvhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3);
                long timescale;
                long duration;
                if (version == 1) {
                    in.skipBytes(16);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readLong();
                } else {
                    in.skipBytes(8);
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readInt() & 0xffffffffL;
                }
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }

    // ---- ContentProvider ----------------------------------------------------------------------

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, MediaStore.MATCH_DEFAULT);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal cancellationSignal) {
        if (args == null) {
            args = Bundle.EMPTY;
        }
        // Only the SQL selection, its arguments, the SQL sort order, the limit and the trashed
        // match are read from the bundle, so arguments such as QUERY_ARG_OFFSET have no effect
        // here, while the device's provider honours them.
        String limit = args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                ? String.valueOf(args.getInt(ContentResolver.QUERY_ARG_LIMIT)) : null;
        Cursor c = query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
                args.getInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_DEFAULT), limit);
        return c;
    }

    private Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort, int trashed) {
        return query(uri, projection, selection, args, sort, trashed, null);
    }

    private synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort,
                                      int trashed, String limit) {
        if (uri.getPathSegments().contains("thumbnails")) {
            // no thumbnails are kept: the caller decodes the file itself, as on a device without them
            return new android.database.MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }
        sync();
        Cursor c = db.query("files", projection, where(uri, selection, trashed), args, null, null, sort, limit);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        // A table URI gives null here; the device's provider answers a directory type for it.
        long id = idOf(uri);
        if (id < 0) {
            return null;
        }
        Cursor c = db.query("files", new String[]{"mime_type"}, "_id = " + id, null, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        File root = Environment.getExternalStorageDirectory();
        String path = values.getAsString("_data");
        if (path == null) {
            String rel = values.getAsString("relative_path");
            if (rel == null) {
                rel = mediaTypeOf(uri) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
            }
            path = new File(new File(root, rel), values.getAsString("_display_name")).getAbsolutePath();
        }
        File f = new File(path);
        f.getParentFile().mkdirs();
        ContentValues v = describe(f, root);
        v.putAll(values);
        v.put("_data", path);
        long now = System.currentTimeMillis() / 1000;
        v.put("date_added", now);
        if (!v.containsKey("date_modified")) {
            v.put("date_modified", now);
        }
        // A second insert for a path already in the table fails on the unique _data column and
        // gives null here, while the device's provider picks a free name, such as by adding "
        // (1)".
        long id = db.insert("files", null, v);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL).buildUpon()
                .path("/external/" + kindPath(uri)).build(), id);
    }

    private static String kindPath(Uri uri) {
        switch (mediaTypeOf(uri)) {
            case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                return "images/media";
            case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                return "video/media";
            case MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO:
                return "audio/media";
            default:
                return "file";
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        sync();
        int n = 0;
        Cursor c = db.query("files", new String[]{"_id", "_data"}, where(uri, selection, MediaStore.MATCH_INCLUDE),
                selectionArgs, null, null, null);
        try {
            while (c.moveToNext()) {
                File from = new File(c.getString(1));
                File to = from;
                if (values.containsKey("_data")) {
                    to = new File(values.getAsString("_data"));
                } else if (values.containsKey("_display_name") || values.containsKey("relative_path")) {
                    File dir = values.containsKey("relative_path")
                            ? new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path"))
                            : from.getParentFile();
                    String name = values.containsKey("_display_name")
                            ? values.getAsString("_display_name") : from.getName();
                    to = new File(dir, name);
                }
                if (values.containsKey("is_trashed")) {
                    to = trashPath(to, values.getAsInteger("is_trashed") == 1);
                }
                if (!to.equals(from)) {
                    to.getParentFile().mkdirs();
                    if (!from.renameTo(to)) {
                        continue;
                    }
                }
                ContentValues v = new ContentValues(values);
                v.putAll(describe(to, Environment.getExternalStorageDirectory()));
                if (values.containsKey("is_pending")) {
                    v.put("is_pending", values.getAsInteger("is_pending"));
                }
                n += db.update("files", v, "_id = ?", new String[]{String.valueOf(c.getLong(0))});
            }
        } finally {
            c.close();
        }
        if (n > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return n;
    }

    /** Where a file lies when trashed (".trashed-<expiry>-<name>" beside it) or restored. */
    private static File trashPath(File f, boolean trash) {
        boolean isTrashed = f.getName().startsWith(TRASHED);
        if (trash == isTrashed) {
            return f;
        }
        if (trash) {
            long expiry = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;
            return new File(f.getParentFile(), TRASHED + expiry + "-" + f.getName());
        }
        return new File(f.getParentFile(), displayName(f));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        sync();
        int n = 0;
        Cursor c = db.query("files", new String[]{"_id", "_data"}, where(uri, selection, MediaStore.MATCH_INCLUDE),
                selectionArgs, null, null, null);
        try {
            while (c.moveToNext()) {
                File f = new File(c.getString(1));
                if (!f.exists() || f.delete()) {
                    n += db.delete("files", "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                }
            }
        } finally {
            c.close();
        }
        if (n > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return n;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor c = db.query("files", new String[]{"_data"}, "_id = " + idOf(uri), null, null, null, null);
        try {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File f = new File(c.getString(0));
            return ParcelFileDescriptor.open(f, ParcelFileDescriptor.parseMode(mode));
        } finally {
            c.close();
        }
    }

    /** The change that each request makes once the person agrees, by the request's number. */
    private static final Map<Integer, Runnable> WAITING = new HashMap<>();
    private static int requests;

    /**
     * The write, trash, untrash and delete requests of API 30 (MediaStore.create*Request). The device asks
     * the person first: the change is kept with the returned PendingIntent, whose consent screen carries the
     * request's number, and made only when the person agrees; a declined request changes nothing.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Other calls, such as the one behind MediaStore.getVersion, fall to ContentProvider.call
        // and get null, whereas the device's provider answers them.
        if (method == null || !method.startsWith("create_") || extras == null) {
            return super.call(method, arg, extras);
        }
        ArrayList<Uri> uris = extras.getParcelableArrayList(MediaStore.EXTRA_URI_LIST);
        ClipData clip = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        if (uris == null && clip != null) {
            // MediaStore.create*Request hands the items over as clip data
            uris = new ArrayList<>();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        ContentValues values = extras.getParcelable(MediaStore.EXTRA_CONTENT_VALUES);
        List<Uri> items = uris == null ? new ArrayList<Uri>() : uris;
        int request;
        synchronized (WAITING) {
            request = ++requests;
            WAITING.put(request, () -> {
                for (Uri u : items) {
                    if (method.equals("create_delete_request")) {
                        delete(u, null, null);
                    } else if (values != null && !method.equals("create_write_request")) {
                        update(u, values, null, null);
                    }
                }
            });
        }
        // The intent names the app's own package, with the method name as its action, so the
        // consent screen is whatever the app or test provides; on a device the PendingIntent opens
        // the media provider's own dialog.
        Intent consent = new Intent(method).setPackage(getContext().getPackageName()).putExtra("request", request);
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT,
                PendingIntent.getActivity(getContext(), request, consent, PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The person agrees in the consent screen of a request (the intent its PendingIntent started). */
    public static void agree(Intent consent) {
        Runnable change;
        synchronized (WAITING) {
            change = WAITING.remove(consent.getIntExtra("request", 0));
        }
        if (change != null) {
            change.run();
        }
    }
}
