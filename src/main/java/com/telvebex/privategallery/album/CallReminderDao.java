package com.telvebex.privategallery.album;

import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Upsert;

public interface CallReminderDao {
    /**
     * Matches by primary key only; the entity's other fields are ignored.
     */
    @Delete
    Object delete(ReminderEntity reminderEntity, ResultContinuation2<? super Placeholders> resultContinuation2);

    @Query("SELECT * FROM reminders order by id DESC")
    FlowCollector getAll();

    @Query("SELECT * FROM reminders WHERE id = :id")
    FlowCollector getReminderById(int i);

    /**
     * Despite the name, an existing key is updated instead of failing.
     */
    @Upsert
    Object insert(ReminderEntity reminderEntity, ResultContinuation2<? super Placeholders> resultContinuation2);

    @Update
    Object update(ReminderEntity reminderEntity, ResultContinuation2<? super Placeholders> resultContinuation2);
}
