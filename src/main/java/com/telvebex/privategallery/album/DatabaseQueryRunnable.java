/*
 * Packages a Room query-interceptor call as a Runnable so it can be run later, for example on an
 * executor. The database, query and program are captured at construction and passed to one of two
 * static QueryInterceptorDatabase methods when run executes.
 */
package com.telvebex.privategallery.album;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class DatabaseQueryRunnable implements Runnable {
    /**
     * Fixed at construction. It decides which static method run calls.
     */
    public final int type;
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public DatabaseQueryRunnable(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int type) {
        this.type=type;
        this.database=queryInterceptorDatabase;
        this.query=supportSQLiteQuery;
        this.program=queryInterceptorProgram;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 goes to OoooOOo. Any other value, such as 1 or -1, falls to the default branch
        // and reaches OoooOo0.
        switch (this.type) {
            case 0:
                QueryInterceptorDatabase.OoooOOo(this.database, this.query, this.program);
                return;
            default:
                QueryInterceptorDatabase.OoooOo0(this.database, this.query, this.program);
                return;
        }
    }
}
