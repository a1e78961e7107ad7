package com.telvebex.privategallery.album;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of CallReminderDao for the reminders table (what Room generates as
 * CallReminderDao_Impl). Writes run in a transaction through ReminderTransactionCallable, reads
 * go through ReminderQueryCallable and are observed as flows on the reminders table.
 */
public final class ReminderDaoImpl implements CallReminderDao {
    /**
     * The same database runs every write transaction and observes every flow.
     */
    public final RoomDatabase database;
    // Upsert: plain INSERT first, then UPDATE (without a conflict clause) when the key exists.
    public final EntityUpsertionAdapter insertionAdapter;
    // Delete by primary key.
    public final ReminderDeleteUpdateAdapter deleteAdapter;
    // UPDATE OR ABORT, as Room uses for @Update.
    public final ReminderDeleteUpdateAdapter updateAdapter;

    public ReminderDaoImpl(RoomDatabase database) {
        this.database = database;
        // The upsert pairs the insertion adapter with kind 2, an update adapter separate from
        // updateAdapter (kind 1).
        this.insertionAdapter = new EntityUpsertionAdapter(new ReminderInsertionAdapter(database), new ReminderDeleteUpdateAdapter(database, 2));
        this.deleteAdapter = new ReminderDeleteUpdateAdapter(database, 0);
        this.updateAdapter = new ReminderDeleteUpdateAdapter(database, 1);
    }

    @Override
    public Object delete(ReminderEntity reminderEntity, Continuation<? super Unit> continuation) {
        // true runs the write inside a transaction. The operation codes here are 0 delete, 1
        // update and 2 insert, and ReminderTransactionCallable must read them the same way.
        return CoroutinesRoom.execute(database, true, new ReminderTransactionCallable(this, reminderEntity, 0), continuation);
    }

    @Override
    public Object update(ReminderEntity reminderEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ReminderTransactionCallable(this, reminderEntity, 1), continuation);
    }

    @Override
    public Object insert(ReminderEntity reminderEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ReminderTransactionCallable(this, reminderEntity, 2), continuation);
    }

    /**
     * Emits the whole table, newest id first, and again after every change to reminders.
     */
    @Override
    public Flow<List<ReminderEntity>> getAll() {
        // The query takes 0 arguments, matching a statement with no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminders order by id DESC", 0);
        // false means the read runs without a transaction. The table list decides which changes
        // make the flow run the query again.
        return CoroutinesRoom.createFlow(database, false, new String[]{"reminders"}, new ReminderQueryCallable(this, query, 0));
    }

    /**
     * Emits the reminder with this id, or null when there is none.
     */
    @Override
    public Flow<ReminderEntity> getReminderById(int id) {
        // The argument count 1 must match the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminders WHERE id = ?", 1);
        // Bind indexes start at 1.
        query.bindLong(1, id);
        // The id is bound once, so every re-emission queries the same id.
        return CoroutinesRoom.createFlow(database, false, new String[]{"reminders"}, new ReminderQueryCallable(this, query, 1));
    }
}
