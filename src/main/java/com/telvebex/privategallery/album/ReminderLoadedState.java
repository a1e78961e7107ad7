/*
 * Loaded state of the reminder screen, wrapping a non-null list. equals and hashCode defer to the
 * list, so two instances holding equal lists compare equal. toString prints the list as
 * Success(data=...).
 */
package com.telvebex.privategallery.album;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderLoadedState implements ReminderState {
    public final List data;

    public ReminderLoadedState(List list) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.data = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReminderLoadedState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((ReminderLoadedState) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
