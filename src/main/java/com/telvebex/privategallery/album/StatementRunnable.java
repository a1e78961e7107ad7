/*
 * Packages a call on a Room QueryInterceptorStatement as a Runnable. The statement and a type code
 * are fixed at construction, and run hands the statement to one of five static
 * QueryInterceptorStatement methods.
 */
package com.telvebex.privategallery.album;

import androidx.room.QueryInterceptorStatement;

public final class StatementRunnable implements Runnable {
    /**
     * Codes 0 to 3 each select their own method.
     */
    public final int type;
    public final QueryInterceptorStatement statement;

    public StatementRunnable(QueryInterceptorStatement queryInterceptorStatement, int type) {
        this.type=type;
        this.statement=queryInterceptorStatement;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 2 calls OooO0O0. Values 4, 9 or -1 all reach the default, OooOooO.
        switch (this.type) {
            case 0:
                QueryInterceptorStatement.OooO0Oo(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.OooOOo0(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.OooO0O0(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.OooO0oo(this.statement);
                return;
            default:
                QueryInterceptorStatement.OooOooO(this.statement);
                return;
        }
    }
}
