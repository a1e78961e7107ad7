/*
 * Concrete Room database behind DBCallEnd. It builds the SQLite open helper from the
 * configuration, tracks changes to the reminders table, wipes that table on request and lazily
 * creates a single ReminderDaoImpl. The static methods let outside code reach the protected
 * callback list, the database field and the invalidation-tracker setup. The three list accessors
 * all return the same mCallbacks list. No type converters, auto-migration specs or auto migrations
 * are declared.
 */
package com.telvebex.privategallery.album.callApp.reminderDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvebex.privategallery.album.CallReminderDao;
import com.telvebex.privategallery.album.DBCallEndOpenCallback;
import com.telvebex.privategallery.album.ReminderDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DBCallEnd_Impl extends DBCallEnd {
    /**
     * Volatile so the unlocked null check in getReminderDao sees a DAO published by another
     * thread.
     */
    public volatile ReminderDaoImpl _reminderDao;

    // Accessors to RoomDatabase's protected state for code outside this package
    public static List callbacks(DBCallEnd_Impl impl) {
        return impl.mCallbacks;
    }

    public static List callbackList(DBCallEnd_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(DBCallEnd_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List registeredCallbacks(DBCallEnd_Impl impl) {
        return impl.mCallbacks;
    }

    public static void initInvalidationTracker(DBCallEnd_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper is given DBCallEndOpenCallback and two identity hashes, which it checks
        // against those recorded in the opened database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new DBCallEndOpenCallback(this), "c6dcf8c949f413b88b16472c2822c5a8", "ba11870358368faf41ea5915441b188f");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The helper factory from the configuration, not this class, decides the concrete SQLite
        // implementation.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the reminders table is observed; there are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminders");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reminders`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run in the finally block even if the delete failed,
            // flushing the write-ahead log and reclaiming file space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when this call was nested in
            // an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CallReminderDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public CallReminderDao getReminderDao() {
        // Double-checked locking on this database builds the DAO on first use and returns that
        // same instance afterwards.
        if (_reminderDao != null) {
            return _reminderDao;
        } else {
            synchronized (this) {
                if (_reminderDao == null) {
                    _reminderDao = new ReminderDaoImpl(this);
                }
                return _reminderDao;
            }
        }
    }
}
