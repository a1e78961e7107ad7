/*
 * Room calls this delegate through RoomOpenHelper. createAllTables builds a new file,
 * onValidateSchema compares the reminders table with the expected shape, and dropAllTables clears
 * it on a destructive migration. onCreate and onOpen pass the events to the database's registered
 * callbacks. Before notifying its callbacks, onOpen stores the open database in DBCallEnd_Impl and
 * starts invalidation tracking.
 */
package com.telvebex.privategallery.album;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvebex.privategallery.album.callApp.reminderDb.DBCallEnd_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema delegate of DBCallEnd (version 1): creates, drops and validates the reminders table and
 * forwards the open/create events to the database callbacks.
 */
public final class DBCallEndOpenCallback extends RoomOpenHelper.Delegate {
    public final DBCallEnd_Impl database;

    public DBCallEndOpenCallback(DBCallEnd_Impl database) {
        // 1 is the schema version; a file stored with a different version goes through migration
        // and then validation.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // id is the only key; the app sets it itself or leaves it null for SQLite to assign.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `date` TEXT, `hours` TEXT, `minutes` TEXT)");
        // Room stores its identity hash in room_master_table and compares it on open, catching
        // schema changes made without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Same identity hash as DBCallEnd_Impl hands to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6dcf8c949f413b88b16472c2822c5a8')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the user table is dropped; room_master_table stays, and the callbacks hear of the
        // destructive migration only after the drop.
        db.execSQL("DROP TABLE IF EXISTS `reminders`");
        // A null list means no callbacks are registered, so the loop is skipped.
        List callbacks = DBCallEnd_Impl.callbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List callbacks = DBCallEnd_Impl.callbackList(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before tracking and the callbacks, so both work against the open
        // connection.
        DBCallEnd_Impl.setDatabase(database, db);
        // RoomDatabase.internalInitInvalidationTracker(db) is protected, so it is reached through
        // DBCallEnd_Impl's accessor. Flows from the DAO depend on it.
        DBCallEnd_Impl.initInvalidationTracker(database, db);
        List callbacks = DBCallEnd_Impl.registeredCallbacks(database);
        if (callbacks != null) {
            for (Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Every column has notNull false, matching the CREATE statement, which declares no NOT
        // NULL; id alone has primary-key position 1, the others 0.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("hours", new TableInfo.Column("hours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("minutes", new TableInfo.Column("minutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the table would fail
        // validation.
        TableInfo expected = new TableInfo("reminders", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo found = TableInfo.read(db, "reminders");
        // On a mismatch both table descriptions go into the message Room reports when opening
        // fails.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "reminders(com.telvebex.privategallery.album.ReminderEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
