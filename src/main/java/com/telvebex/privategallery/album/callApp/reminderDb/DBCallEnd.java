/*
 * Declares the Room database holding ReminderEntity rows at schema version 1, without exporting
 * the schema, and exposes its reminder DAO.
 */
package com.telvebex.privategallery.album.callApp.reminderDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.telvebex.privategallery.album.CallReminderDao;
import com.telvebex.privategallery.album.ReminderEntity;

@Database(entities = {ReminderEntity.class}, version = 1, exportSchema = false)
public abstract class DBCallEnd extends RoomDatabase {
    public abstract CallReminderDao getReminderDao();
}
