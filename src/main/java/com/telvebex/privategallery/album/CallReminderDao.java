/*
 * Declares the Room access contract for the reminders table. Delete, upsert and update take a
 * coroutine continuation and so run as suspending writes. The two queries return flows, which Room
 * re-emits when the reminders table changes.
 */
package com.telvebex.privategallery.album;

import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CallReminderDao {
    @Delete
    Object delete(ReminderEntity reminderEntity, Continuation<? super Unit> continuation);

    /**
     * Rows come back ordered by id from highest to lowest, so ids 3, 1, 2 arrive as 3, 2, 1.
     */
    @Query("SELECT * FROM reminders order by id DESC")
    Flow<List<ReminderEntity>> getAll();

    @Query("SELECT * FROM reminders WHERE id = :id")
    Flow<ReminderEntity> getReminderById(int id);

    @Upsert
    Object insert(ReminderEntity reminderEntity, Continuation<? super Unit> continuation);

    @Update
    Object update(ReminderEntity reminderEntity, Continuation<? super Unit> continuation);
}
