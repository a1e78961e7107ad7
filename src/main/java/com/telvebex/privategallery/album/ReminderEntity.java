/*
 * Holds one reminder's title, day label, hour, minute and optional numeric id as an immutable
 * value, with equality, hashing and text form taken over all five fields.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderEntity {
    public final String hours;
    public final String minutes;
    public final String title;
    public final Long id;
    public final String date;

    public ReminderEntity(String title, String date, String hours, String minutes, Long id) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderEntity)) {
            return false;
        }
        ReminderEntity reminderEntity = (ReminderEntity) obj;
        // Each field is compared with null-aware equality, so two entities whose ids are both null
        // can still be equal.
        if (!Intrinsics.areEqual(this.id, reminderEntity.id) || !Intrinsics.areEqual(this.title, reminderEntity.title) || !Intrinsics.areEqual(this.date, reminderEntity.date) || !Intrinsics.areEqual(this.hours, reminderEntity.hours) || !Intrinsics.areEqual(this.minutes, reminderEntity.minutes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Long l = this.id;
        int i = 0;
        // Fields are folded in the order id, title, date, hours, minutes, multiplying by 31
        // between them, with null counting as 0 and int overflow wrapping; for example, with only
        // title "a" (hash 97) set, the result is 97 × 31³ = 2889727.
        int iHashCode = (l == null ? 0 : l.hashCode()) * 31;
        String str = this.title;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.date;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.hours;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.minutes;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return iHashCode4 + i;
    }

    @Override
    public final String toString() {
        return "ReminderCallEntity(id=" + this.id + ", title=" + this.title + ", date=" + this.date + ", hours=" + this.hours + ", minutes=" + this.minutes + ")";
    }
}
