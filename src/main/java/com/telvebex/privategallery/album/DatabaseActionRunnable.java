/*
 * Captures a database and a query string so that one of two static database calls can run later,
 * on whichever thread executes this runnable.
 */
package com.telvebex.privategallery.album;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseActionRunnable implements Runnable {
    public final int mode;
    public final QueryInterceptorDatabase database;
    public final String query;

    public DatabaseActionRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.mode = i;
        this.database = queryInterceptorDatabase;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 takes the first call; every other value, negatives included, falls to the default
        // branch, so only a mode of exactly 0 reaches the first call.
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.o000oOoO(this.database, this.query);
                return;
            default:
                QueryInterceptorDatabase.OooO0O0(this.database, this.query);
                return;
        }
    }
}
