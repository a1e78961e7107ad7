package com.telvebex.privategallery.album;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room adapter for single-row delete or update on reminders, chosen by type. Room asks createQuery
 * for the SQL and calls bind for each entity before the statement runs. The type fixes both the
 * SQL and the binding, so the two switches must stay matched.
 */
public final class ReminderDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = delete, 1 = update or abort, otherwise plain update
    public final int type;

    /**
     * Placeholders are numbered from 1 in the order they appear, and bind fills exactly these
     * positions.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `reminders` WHERE `id` = ?";
            case 1:
                // OR ABORT overrides any conflict clause declared on the table; plain UPDATE uses
                // the table's clause, or ABORT if the table declares none.
                return "UPDATE OR ABORT `reminders` SET `id` = ?,`title` = ?,`date` = ?,`hours` = ?,`minutes` = ? WHERE `id` = ?";
            default:
                return "UPDATE `reminders` SET `id` = ?,`title` = ?,`date` = ?,`hours` = ?,`minutes` = ? WHERE `id` = ?";
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.type) {
            case 0:
                // Delete binds only the id; a null id becomes `id = NULL`, which matches no row,
                // so nothing is deleted.
                Long l = ((ReminderEntity) entity).id;
                if (l == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, l);
                    return;
                }
            // Positions 1 to 5 set the new column values, and position 6 fills the WHERE clause
            // from the same id, so the row keeps its id.
            case 1:
                ReminderEntity reminderEntity = (ReminderEntity) entity;
                Long l2 = reminderEntity.id;
                if (l2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l2);
                }
                String str = reminderEntity.title;
                if (str == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str);
                }
                String str2 = reminderEntity.date;
                if (str2 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str2);
                }
                String str3 = reminderEntity.hours;
                if (str3 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str3);
                }
                String str4 = reminderEntity.minutes;
                if (str4 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str4);
                }
                // The WHERE id is read from the entity a second time; a null id matches no row and
                // the update changes nothing.
                Long l3 = reminderEntity.id;
                if (l3 == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, l3);
                    return;
                }
            // Same binding as type 1; only the SQL text differs.
            default:
                ReminderEntity reminderEntity2 = (ReminderEntity) entity;
                Long l4 = reminderEntity2.id;
                if (l4 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, l4);
                }
                String str5 = reminderEntity2.title;
                if (str5 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, str5);
                }
                String str6 = reminderEntity2.date;
                if (str6 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str6);
                }
                String str7 = reminderEntity2.hours;
                if (str7 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, str7);
                }
                String str8 = reminderEntity2.minutes;
                if (str8 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, str8);
                }
                Long l5 = reminderEntity2.id;
                if (l5 == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindLong(6, l5);
                    return;
                }
        }
    }

    /**
     * The database goes to Room's base class, which prepares and runs the statement; the type
     * picks the SQL and binding for this adapter's whole life.
     */
    public ReminderDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
    }
}
