package com.valmenex;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmenex.database.PartnerApps;

/** DAO of the PartnerApps table. */
public final class OngoingOfferQuery {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<PartnerApps> insertionAdapter;

    public OngoingOfferQuery(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PartnerApps>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE overwrites a stored row with the same task_offer_id, so syncing the
                // same offers again keeps one row for each.
                return "INSERT OR REPLACE INTO `PartnerApps` (`task_offer_id`,`task_offer_name`,`package_id`,`is_installed`,`install_time`,`conversion_id`,`last_completion_time`,`offer_type_id`,`is_completed`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, PartnerApps app) {
                // Indexes start at 1 and follow the column order of the insert above.
                statement.bindLong(1, app.task_offer_id);
                bindText(statement, 2, app.task_offer_name);
                bindText(statement, 3, app.package_id);
                statement.bindLong(4, app.is_installed);
                bindText(statement, 5, app.install_time);
                statement.bindLong(6, app.conversion_id);
                bindText(statement, 7, app.last_completion_time);
                bindText(statement, 8, app.offer_type_id);
                statement.bindLong(9, app.is_completed);
            }
        };
    }

    /**
     * bindString does not accept null, so a null string is bound as SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    public final void deleteAll() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PartnerApps`");
    }

    public final int count() {
        try (Cursor cursor = database.query("SELECT COUNT(*) FROM `PartnerApps`", null)) {
            // COUNT(*) always returns one row; the 0 only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
