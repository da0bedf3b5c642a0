/*
 * Runnable that calls one of five static QueryInterceptorStatement methods on the stored
 * statement, chosen by kind. Kinds 0 to 3 call i, e, l and m, and every other value, negatives
 * included, calls a.
 */
package com.valmenex;

import androidx.room.QueryInterceptorStatement;

public final class StatementExecutor implements Runnable {
    public final int kind;
    public final QueryInterceptorStatement statement;

    public StatementExecutor(QueryInterceptorStatement queryInterceptorStatement, int i) {
        this.kind = i;
        this.statement = queryInterceptorStatement;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorStatement.i(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.e(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.l(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.m(this.statement);
                return;
            default:
                QueryInterceptorStatement.a(this.statement);
                return;
        }
    }
}
