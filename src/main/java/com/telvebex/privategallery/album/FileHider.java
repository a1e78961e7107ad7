/*
 * Keeps a SQLite table of saved entries and turns it into media models for files under the public
 * DCIM folder, in a subfolder named by the app_name1 string resource. loadTaskMedia reads each
 * row, builds a file path from its name column, lists the files that exist and asks deleteTask to
 * drop rows for the rest. hasTask checks by name, deleteTask removes by the task column, and any
 * change of schema version wipes the table.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class FileHider extends SQLiteOpenHelper {
    public final String createTableSql;
    public final Context appContext;

    public FileHider(Context context) {
        // The database file is tasksDB at schema version 4. Opening a file made under any other
        // version runs onUpgrade or onDowngrade, and both of these drop all rows.
        super(context, "tasksDB", null, 4);
        createTableSql = "CREATE TABLE tasks(id INTEGER PRIMARY KEY AUTOINCREMENT, task TEXT, name TEXT)";
        appContext = context;
    }

    /**
     * Returns models in the reverse of the cursor's order, so the row the cursor yields last comes
     * first. An empty table or a null cursor gives an empty list.
     */
    public final ArrayList loadTaskMedia() {
        ArrayList mediaModels = new ArrayList();

        final SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor query = readableDatabase.query("tasks", null, null, null, null, null, null);
        if (query != null) {
            if (query.moveToFirst()) {
                do {
                    int columnIndex = query.getColumnIndex("task");
                    String string = query.getString(columnIndex);
                    int columnIndex2 = query.getColumnIndex("name");
                    String string2 = query.getString(columnIndex2);
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + appContext.getResources().getString(R.string.app_name1) + File.separator + string2);

                    File file2 = new File(file.getAbsolutePath());
                    MediaModel media = new MediaModel();
                    media.setFileName(file2.getName());
                    media.setFilePath(file2.getPath());
                    // Duration is fixed at 0 here. Size and modification time come straight from
                    // the file system.
                    media.setDuration(0L);
                    media.setFileSize(file2.length());
                    media.setDateModified(file2.lastModified());
                    media.setMimeType(SavedStatusesFragment.getMimeType(file2.getPath()));
                    media.setFolderPath(file2.getParent());

                    // Entries whose file is gone are removed from the table instead of listed.
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + appContext.getResources().getString(R.string.app_name1) + File.separator + string2).exists()) {
                        mediaModels.add(media);
                    } else
                        deleteTask(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + appContext.getResources().getString(R.string.app_name1) + File.separator + string2);
                } while (query.moveToNext());
            }
            query.close();
        }

        Collections.reverse(mediaModels);
        return mediaModels;
    }


    public final boolean hasTask(String str) {
        final SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor query = readableDatabase.query("tasks", null, "name = ?", new String[]{str}, null, null, null);
        // Only the row count matters: one or more rows whose name column equals the argument make
        // this true, so duplicates still give true.
        boolean z = query != null && query.getCount() > 0;
        if (query != null) {
            query.close();
        }
        readableDatabase.close();
        return z;
    }

    public final void deleteTask(String str) {
        final SQLiteDatabase writableDatabase = getWritableDatabase();
        // Matches on the task column, not on name. When zero rows match, the delete changes
        // nothing.
        writableDatabase.delete("tasks", "task = ?", new String[]{str});
        writableDatabase.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL(createTableSql);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Dropping and recreating the table discards every stored row instead of migrating it.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tasks");
        sQLiteDatabase.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS tasks");
        sQLiteDatabase.execSQL(createTableSql);
    }
}
