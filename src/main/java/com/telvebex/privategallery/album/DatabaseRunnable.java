/*
 * Runnable that, when run, passes its stored QueryInterceptorDatabase to one of six static
 * QueryInterceptorDatabase methods, chosen by the mode given at construction.
 */
package com.telvebex.privategallery.album;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseRunnable implements Runnable {
    public final QueryInterceptorDatabase database;

    public DatabaseRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int mode) {
        this.mode = mode;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        // Modes 0 to 4 each pick one method; any other value, negative ones included, falls to the
        // default call, so mode 7 runs OoooO.
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.OooO0Oo(this.database);
                return;
            case 1:
                QueryInterceptorDatabase.OoooOOO(this.database);
                return;
            case 2:
                QueryInterceptorDatabase.OooOooO(this.database);
                return;
            case 3:
                QueryInterceptorDatabase.OooO0oo(this.database);
                return;
            case 4:
                QueryInterceptorDatabase.Oooo0O0(this.database);
                return;
            default:
                QueryInterceptorDatabase.OoooO(this.database);
        }
    }

    /**
     * Fixed at construction, so every run of this instance takes the same branch.
     */
    public final int mode;
}
