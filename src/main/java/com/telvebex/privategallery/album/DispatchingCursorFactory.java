/*
 * Cursor factory for SQLiteDatabase that picks one of two static FrameworkSQLiteDatabase builders
 * by an int mode. It passes the stored target and the framework's cursor arguments to that builder
 * unchanged.
 */
package com.telvebex.privategallery.album;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class DispatchingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int mode;
    public final Object target;

    public DispatchingCursorFactory(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String tableName, SQLiteQuery query) {
        int i = this.mode;
        Object obj = this.target;
        // Mode 0 expects target to be a SupportSQLiteQuery; any other mode casts it to Function4,
        // so a mismatched pair fails with ClassCastException when a query runs.
        switch (i) {
            case 0:
                return FrameworkSQLiteDatabase.OooO0O0((SupportSQLiteQuery) obj, database, driver, tableName, query);
            default:
                return FrameworkSQLiteDatabase.OooO0Oo((Function4) obj, database, driver, tableName, query);
        }
    }
}
