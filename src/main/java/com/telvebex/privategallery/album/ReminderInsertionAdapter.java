/*
 * Room insert adapter for reminders. createQuery gives a five-column INSERT with no conflict
 * clause, so the table's rule, ABORT by default, applies to a duplicate id. bind fills the
 * placeholders from a ReminderEntity in column order.
 */
package com.telvebex.privategallery.album;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReminderInsertionAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT INTO `reminders` (`id`,`title`,`date`,`hours`,`minutes`) VALUES (?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ReminderEntity reminderEntity = (ReminderEntity) entity;
        // The id is bound first because it is the first column listed in the INSERT; a null id
        // binds SQL NULL.
        Long l = reminderEntity.id;
        if (l == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, l);
        }
        // Each text field binds NULL when absent, so empty fields are stored as NULL, not as empty
        // strings.
        String str2 = reminderEntity.title;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        String str3 = reminderEntity.date;
        if (str3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str3);
        }
        String str4 = reminderEntity.hours;
        if (str4 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str4);
        }
        String str5 = reminderEntity.minutes;
        if (str5 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str5);
        }
    }

    public ReminderInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
