/*
 * Wraps one of six static QueryInterceptorDatabase calls in a Runnable so the call can be posted
 * to an executor, with the database reference carried along. The integer kind fixed in the
 * constructor decides which call run makes.
 */
package com.valmenex;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseActionRunnable implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;

    public DatabaseActionRunnable(QueryInterceptorDatabase queryInterceptorDatabase, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
    }

    @Override
    public final void run() {
        int i = this.kind;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        // Values 0 to 4 each map to their own static method, in the order C, r, m, i, p; any other
        // value falls through to e.
        switch (i) {
            case 0:
                QueryInterceptorDatabase.C(queryInterceptorDatabase);
                return;
            case 1:
                QueryInterceptorDatabase.r(queryInterceptorDatabase);
                return;
            case 2:
                QueryInterceptorDatabase.m(queryInterceptorDatabase);
                return;
            case 3:
                QueryInterceptorDatabase.i(queryInterceptorDatabase);
                return;
            case 4:
                QueryInterceptorDatabase.p(queryInterceptorDatabase);
                return;
            default:
                QueryInterceptorDatabase.e(queryInterceptorDatabase);
                return;
        }
    }
}
