/*
 * Stores favorite media entries in a local SQLite database, keeps a second table for hidden files,
 * and maps favorites to and from MediaModel objects. The SQLiteOpenHelper base opens the database
 * on the first getWritableDatabase or getReadableDatabase call. It runs onCreate for a new file
 * and onUpgrade when DATABASE_VERSION is higher than the stored version. Only the favorites table
 * has operations here: addFavorite inserts, doesFavoriteExist and getAllFavorites read, and
 * removeFromFavorites deletes by file path. Favorites are matched by the exact file path string,
 * and the table has no unique constraint, so the same path can be stored more than once.
 */
package com.telvebex.privategallery.album.databse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    // --- Database Settings ---
    private static final String DATABASE_NAME = "GalleyDB";
    /**
     * Raising this number makes the next open call onUpgrade, which wipes both tables. Keep it in
     * step with any change to the CREATE statements, since onCreate only runs for a database that
     * does not exist yet.
     */
    private static final int DATABASE_VERSION = 2;

    // --- Tables Names ---
    public static final String TABLE_FAVORITES = "favorites";
    public static final String TABLE_HIDDEN_FILES = "hidden_files";

    // --- Column Names: Favorites Table ---
    public static final String COLUMN_FAVORITE_ID = "favorite_id";
    public static final String COLUMN_FAVORITE_NAME = "favorite_name";
    public static final String COLUMN_FAVORITE_PATH = "favorite_path";
    public static final String COLUMN_FAVORITE_FOLDER_PATH = "favorite_folder_name"; // الاسم الفعلي للعمود
    public static final String COLUMN_FAVORITE_DURATION = "favorite_duration";
    public static final String COLUMN_FAVORITE_SIZE = "favorite_size";
    public static final String COLUMN_FAVORITE_DATE = "favorite_date";
    public static final String COLUMN_FAVORITE_MIME_TYPE = "favorite_mime_type";
    public static final String COLUMN_FAVORITE_URI = "favorite_uri";

    // --- Column Names: Hidden Files Table ---
    public static final String COLUMN_HIDDEN_ID = "hidden_id";
    public static final String COLUMN_HIDDEN_NAME = "hidden_name";
    public static final String COLUMN_HIDDEN_OLD_PATH = "hidden_old_path";
    public static final String COLUMN_HIDDEN_NEW_PATH = "hidden_new_path";
    public static final String COLUMN_HIDDEN_DATE = "hidden_date";
    public static final String COLUMN_HIDDEN_IS_HIDDEN = "hidden_is_hidden";
    public static final String COLUMN_HIDDEN_DURATION = "hidden_duration";
    public static final String COLUMN_HIDDEN_SIZE = "hidden_size";
    public static final String COLUMN_HIDDEN_MIME_TYPE = "hidden_mime_type";
    public static final String COLUMN_HIDDEN_FOLDER_PATH = "hidden_folder_path";

    // --- SQL Statements ---

    // 1. SQL for Favorites table creation
    private static final String DATABASE_CREATE_FAVORITES = "create table "
            + TABLE_FAVORITES + "("
            + COLUMN_FAVORITE_ID + " integer primary key autoincrement, "  // عمود البرايمري كي
            + COLUMN_FAVORITE_NAME + " text not null, "                      // اسم الملف
            + COLUMN_FAVORITE_PATH + " text not null, "                      // مسار الملف
            + COLUMN_FAVORITE_FOLDER_PATH + " text not null, "               // مسار المجلد
            + COLUMN_FAVORITE_DURATION + " integer, "                        // المدة
            + COLUMN_FAVORITE_SIZE + " integer, "                            // حجم الملف
            + COLUMN_FAVORITE_DATE + " integer, "                            // تاريخ التعديل
            + COLUMN_FAVORITE_MIME_TYPE + " text, "                          // نوع الملف
            + COLUMN_FAVORITE_URI + " text"                                  // الـ URI الخاص بالوسائط
            + ");";

    // 2. SQL for Hidden files table creation
    private static final String DATABASE_CREATE_HIDDEN_FILES = "CREATE TABLE " + TABLE_HIDDEN_FILES + "("
            + COLUMN_HIDDEN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "  // عمود البرايمري كي
            + COLUMN_HIDDEN_NAME + " TEXT NOT NULL, "                     // اسم الملف
            + COLUMN_HIDDEN_OLD_PATH + " TEXT NOT NULL, "                 // المسار القديم
            + COLUMN_HIDDEN_NEW_PATH + " TEXT NOT NULL, "                 // المسار الجديد
            + COLUMN_HIDDEN_DATE + " INTEGER, "                           // التاريخ
            + COLUMN_HIDDEN_IS_HIDDEN + " INTEGER, "                      // حالة الإخفاء (منطقي)
            + COLUMN_HIDDEN_DURATION + " INTEGER, "                       // المدة
            + COLUMN_HIDDEN_SIZE + " INTEGER, "                           // حجم الملف
            + COLUMN_HIDDEN_MIME_TYPE + " TEXT, "                         // نوع الملف
            + COLUMN_HIDDEN_FOLDER_PATH + " TEXT NOT NULL"                // مسار المجلد
            + ");";

    // ----------------------------------------------------------------------------------------
    // --- Constructor and Lifecycle Methods ---

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables are created here and again after onUpgrade drops them, so a fresh install
        // and an upgrade end with the same schema. In favorites only name, path and folder path
        // are NOT NULL. In hidden_files the NOT NULL columns are name, old path, new path and
        // folder path, and the is-hidden flag is declared INTEGER because SQLite has no boolean
        // type.
        db.execSQL(DATABASE_CREATE_FAVORITES);
        db.execSQL(DATABASE_CREATE_HIDDEN_FILES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // عند تغيير الإصدار، نقوم بإسقاط الجداول الحالية وإعادة إنشائها
        // ملاحظة: هذا سيحذف جميع بياناتك الحالية!
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HIDDEN_FILES);
        // The drop runs whatever oldVersion is, so any version step, for example 1 to 2, rebuilds
        // both tables empty.
        onCreate(db);
    }

    // ----------------------------------------------------------------------------------------
    // --- Favorites Operations (CRUD) ---

    /**
     * توفير قيمة DEFAULT للحقل folder_path إذا كانت قيمته NULL
     */
    public long addFavorite(MediaModel file) {
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example when the
        // model's name or path is null and breaks a NOT NULL column. No duplicate check is done
        // here, so callers wanting one entry per path must call doesFavoriteExist first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_FAVORITE_NAME, file.getFileName());
        values.put(COLUMN_FAVORITE_PATH, file.getFilePath());
        values.put(COLUMN_FAVORITE_DURATION, file.getDuration());
        values.put(COLUMN_FAVORITE_SIZE, file.getFileSize());
        values.put(COLUMN_FAVORITE_DATE, file.getDateModified());
        values.put(COLUMN_FAVORITE_MIME_TYPE, file.getMimeType());
        values.put(COLUMN_FAVORITE_URI, file.getDatauri());

        // التأكد من أن مسار المجلد ليس NULL.
        String folderPath = file.getFolderPath();
        if (folderPath == null) {
            // نضع اسم مجلد افتراضي لأن العمود لا يقبل NULL
            folderPath = "default_folder_name";
        }
        values.put(COLUMN_FAVORITE_FOLDER_PATH, folderPath);

        // The database is closed right after the insert, so each call opens it again through
        // getWritableDatabase.
        long id = db.insert(TABLE_FAVORITES, null, values);
        db.close();
        return id;
    }

    public boolean doesFavoriteExist(String filePath) {
        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(*) always yields exactly one row, so the result is true when at least one favorite
        // has exactly this path; the path is bound as a parameter rather than concatenated into
        // the SQL.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_FAVORITES + " WHERE " + COLUMN_FAVORITE_PATH + " = ?", new String[]{filePath});

        boolean exists = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                exists = cursor.getInt(0) > 0;
            }
            cursor.close();
        }
        return exists;
    }

    public ArrayList<MediaModel> getAllFavorites() {
        ArrayList<MediaModel> favorites = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Newest favorites come first because ids are autoincrement and sorted descending. The URI
        // column is not selected, so the returned models get no URI from this query.
        String selectQuery = "SELECT " +
                COLUMN_FAVORITE_ID + ", " +
                COLUMN_FAVORITE_NAME + ", " +
                COLUMN_FAVORITE_PATH + ", " +
                COLUMN_FAVORITE_FOLDER_PATH + ", " +
                COLUMN_FAVORITE_DURATION + ", " +
                COLUMN_FAVORITE_SIZE + ", " +
                COLUMN_FAVORITE_DATE + ", " +
                COLUMN_FAVORITE_MIME_TYPE +
                " FROM " + TABLE_FAVORITES + " ORDER BY " + COLUMN_FAVORITE_ID + " DESC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst returns false and an empty list is returned. Column
        // indices are looked up once before the loop because every row has the same layout.
        if (cursor.moveToFirst()) {
            int idPos = cursor.getColumnIndex(COLUMN_FAVORITE_ID);
            int namePos = cursor.getColumnIndex(COLUMN_FAVORITE_NAME);
            int pathPos = cursor.getColumnIndex(COLUMN_FAVORITE_PATH);
            int folderPathPos = cursor.getColumnIndex(COLUMN_FAVORITE_FOLDER_PATH);
            int durationPos = cursor.getColumnIndex(COLUMN_FAVORITE_DURATION);
            int sizePos = cursor.getColumnIndex(COLUMN_FAVORITE_SIZE);
            int datePos = cursor.getColumnIndex(COLUMN_FAVORITE_DATE);
            int mimeTypePos = cursor.getColumnIndex(COLUMN_FAVORITE_MIME_TYPE);

            do {
                MediaModel file = new MediaModel();
                file.setId(cursor.getLong(idPos));
                file.setFileName(cursor.getString(namePos));
                file.setFilePath(cursor.getString(pathPos));
                file.setFolderPath(cursor.getString(folderPathPos));
                file.setDuration(cursor.getLong(durationPos));
                file.setFileSize(cursor.getLong(sizePos));
                // The stored modification date goes into the model's date-taken field, so the
                // value read back is whatever getDateModified supplied when the favorite was
                // added.
                file.setDateTakenIndex(cursor.getLong(datePos));
                file.setMimeType(cursor.getString(mimeTypePos));

                favorites.add(file);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return favorites;
    }

    public boolean removeFromFavorites(String filePath) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Deletes every row with this path, so duplicates added earlier all go. Returns true when
        // at least one row was removed and false when the path was not a favorite.
        if (doesFavoriteExist(filePath)) {
            int result = db.delete(TABLE_FAVORITES, COLUMN_FAVORITE_PATH + " = ?", new String[]{filePath});
            db.close();
            return result > 0;
        }

        db.close();
        return false;
    }
}
