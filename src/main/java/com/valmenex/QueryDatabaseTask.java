/*
 * Runnable that passes the stored Room QueryInterceptorDatabase and query string to a static
 * method chosen by kind: B for 0 and u for every other value, negatives included.
 */
package com.valmenex;

import androidx.room.QueryInterceptorDatabase;

public final class QueryDatabaseTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final String query;

    public QueryDatabaseTask(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
        this.query = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.query;
        QueryInterceptorDatabase queryInterceptorDatabase = this.database;
        switch (i) {
            case 0:
                QueryInterceptorDatabase.B(queryInterceptorDatabase, str);
                return;
            default:
                QueryInterceptorDatabase.u(queryInterceptorDatabase, str);
                return;
        }
    }
}
