package com.valmenex.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The implementation Room.databaseBuilder looks up by name: one table, version 1. */
public final class PlaytimeDatabase_Impl extends PlaytimeDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1. onCreate creates the table only when a new file is opened for the first time.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room's invalidation tracking of PartnerApps starts only after this call.
                internalInitInvalidationTracker(db);
            }
        }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "PartnerApps");
    }

    @Override
    public void clearAllTables() {
        // PartnerApps is the only table, so clearing it clears everything.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `PartnerApps`");
    }
}
