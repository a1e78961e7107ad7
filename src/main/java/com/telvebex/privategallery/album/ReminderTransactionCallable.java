/*
 * Runs one write on the reminders table inside a Room transaction, chosen by type. Type 0 deletes
 * through the DAO's delete adapter, type 1 updates through its update adapter, and any other type
 * upserts through its insertion adapter. Each branch begins a transaction, marks it successful
 * only after the write returns, and ends it in finally. If the write throws, the transaction is
 * never marked and endTransaction rolls it back. Every branch returns the shared
 * Placeholders.INSTANCE as its result.
 */
package com.telvebex.privategallery.album;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.telvebex.privategallery.album.callApp.reminderDb.DBCallEnd_Impl;

import java.util.concurrent.Callable;

public final class ReminderTransactionCallable implements Callable {
    // 0 = delete, 1 = update, otherwise upsert
    public final int type;
    public final ReminderDaoImpl dao;
    public final ReminderEntity reminder;

    public ReminderTransactionCallable(ReminderDaoImpl reminderDaoImpl, ReminderEntity reminderEntity, int i) {
        this.type = i;
        this.dao = reminderDaoImpl;
        this.reminder = reminderEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                ReminderDaoImpl reminderDaoImpl = this.dao;
                RoomDatabase dBCallEnd_Impl = (DBCallEnd_Impl) reminderDaoImpl.database;
                // The transaction must begin before the write so that endTransaction in finally
                // has one to close.
                dBCallEnd_Impl.beginTransaction();
                try {
                    ((ReminderDeleteUpdateAdapter) reminderDaoImpl.deleteAdapter).handle(this.reminder);
                    // Marked successful only after handle returns, so an exception from the delete
                    // leaves the transaction unmarked and it rolls back.
                    dBCallEnd_Impl.setTransactionSuccessful();
                    return Placeholders.INSTANCE;
                } finally {
                    dBCallEnd_Impl.endTransaction();
                }
            case 1:
                ReminderDaoImpl reminderDaoImpl2 = this.dao;
                RoomDatabase dBCallEnd_Impl2 = (DBCallEnd_Impl) reminderDaoImpl2.database;
                dBCallEnd_Impl2.beginTransaction();
                try {
                    ((ReminderDeleteUpdateAdapter) reminderDaoImpl2.updateAdapter).handle(this.reminder);
                    dBCallEnd_Impl2.setTransactionSuccessful();
                    return Placeholders.INSTANCE;
                } finally {
                    dBCallEnd_Impl2.endTransaction();
                }
            default:
                ReminderDaoImpl reminderDaoImpl3 = this.dao;
                RoomDatabase dBCallEnd_Impl3 = (DBCallEnd_Impl) reminderDaoImpl3.database;
                dBCallEnd_Impl3.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) reminderDaoImpl3.insertionAdapter).upsert(this.reminder);
                    dBCallEnd_Impl3.setTransactionSuccessful();
                    return Placeholders.INSTANCE;
                } finally {
                    // Commits if the transaction was marked successful and rolls back otherwise.
                    dBCallEnd_Impl3.endTransaction();
                }
        }
    }
}
