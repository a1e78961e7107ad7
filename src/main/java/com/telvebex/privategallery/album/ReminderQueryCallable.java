/*
 * Reads reminders from Room. call runs the query held in resource against the DAO's database and
 * turns each cursor row into a ReminderEntity: type 0 returns a list of all rows, type 1 returns
 * the first row or null. The cursor is closed after each call, while the pooled query itself is
 * released only in finalize, when the callable is garbage-collected. Any type other than 0 or 1
 * makes call throw AssertionError.
 */
package com.telvebex.privategallery.album;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.telvebex.privategallery.album.callApp.reminderDb.DBCallEnd_Impl;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two jobs by type. For 0 and 1, target is the DAO and resource the query.
 */
public final class ReminderQueryCallable implements Callable {
    // 0 = all reminders, 1 = reminder by id
    public final int type;
    /**
     * Read as a ReminderDaoImpl, whose database field must be a DBCallEnd_Impl or the cast throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * The query keeps its bound arguments, and call reuses it on each run, so it must not be
     * released before finalize.
     */
    public final Closeable resource;

    /**
     * Use with 0 or 1.
     */
    public ReminderQueryCallable(ReminderDaoImpl reminderDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.type = i;
        this.target = reminderDaoImpl;
        this.resource = roomSQLiteQuery;
    }

    /**
     * Types 0 and 1 return the pooled query to Room once the garbage collector reclaims the
     * callable.
     */
    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.type) {
            case 0:
                ((RoomSQLiteQuery) this.resource).release();
                return;
            case 1:
                ((RoomSQLiteQuery) this.resource).release();
                return;
            // Any other type holds no pooled query to return.
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Each call opens a fresh cursor from the same query, so repeated calls see the current table
     * contents.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long l;
        String string;
        String string2;
        String string3;
        Cursor query;
        Long l2;
        String string4;
        String string5;
        String string6;
        String string7;
        // Starts as null so that type 1 returns null when the cursor has no rows.
        ReminderEntity reminderEntity = null;
        switch (this.type) {
            case 0:
                DBCallEnd_Impl dBCallEnd_Impl = (DBCallEnd_Impl) ((ReminderDaoImpl) this.target).database;
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.resource;
                // false asks Room not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                query = DBUtil.query(dBCallEnd_Impl, roomSQLiteQuery, false, null);
                try {
                    // Each lookup throws if the column is missing, so a schema mismatch fails
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hours");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    // The list is pre-sized to the row count, so it does not grow while rows are
                    // added.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Each column is checked for NULL before reading, so SQL NULL becomes Java
                        // null instead of 0 or an empty string.
                        if (query.isNull(columnIndexOrThrow)) {
                            l = null;
                        } else {
                            l = Long.valueOf(query.getLong(columnIndexOrThrow));
                        }
                        if (query.isNull(columnIndexOrThrow2)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow2);
                        }
                        if (query.isNull(columnIndexOrThrow3)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow3);
                        }
                        if (query.isNull(columnIndexOrThrow4)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow4);
                        }
                        // The constructor takes title, date, hours, minutes and then id, which
                        // differs from the column order in the query.
                        arrayList.add(new ReminderEntity(string, string2, string3, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), l));
                    }
                    return arrayList;
                } finally {
                    // Closes the cursor even when mapping throws; the query stays open for later
                    // calls.
                    query.close();
                }
            case 1:
                DBCallEnd_Impl dBCallEnd_Impl2 = (DBCallEnd_Impl) ((ReminderDaoImpl) this.target).database;
                RoomSQLiteQuery roomSQLiteQuery2 = (RoomSQLiteQuery) this.resource;
                query = DBUtil.query(dBCallEnd_Impl2, roomSQLiteQuery2, false, null);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hours");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "minutes");
                    // Only the first row is read; any further rows are ignored.
                    if (query.moveToFirst()) {
                        if (query.isNull(columnIndexOrThrow6)) {
                            l2 = null;
                        } else {
                            l2 = Long.valueOf(query.getLong(columnIndexOrThrow6));
                        }
                        if (query.isNull(columnIndexOrThrow7)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow7);
                        }
                        if (query.isNull(columnIndexOrThrow8)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndexOrThrow8);
                        }
                        if (query.isNull(columnIndexOrThrow9)) {
                            string6 = null;
                        } else {
                            string6 = query.getString(columnIndexOrThrow9);
                        }
                        if (query.isNull(columnIndexOrThrow10)) {
                            string7 = null;
                        } else {
                            string7 = query.getString(columnIndexOrThrow10);
                        }
                        reminderEntity = new ReminderEntity(string4, string5, string6, string7, l2);
                    }
                    return reminderEntity;
                } finally {
                    query.close();
                }
            // Type 2 was ML Kit's detector task (MobileVisionBase), dropped: notes/dropped-B6.md.
            default:
                // An unknown type fails with the type value as the error message.
                throw new AssertionError(this.type);
        }
    }
}
