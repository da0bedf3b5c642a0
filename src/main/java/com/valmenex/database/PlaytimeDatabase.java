package com.valmenex.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PlaytimeDatabase extends RoomDatabase {
    /**
     * Must match the fields of PartnerApps and the column list of the insert.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `PartnerApps` (`task_offer_id` INTEGER NOT NULL, `task_offer_name` TEXT, `package_id` TEXT, `is_installed` INTEGER NOT NULL, `install_time` TEXT, `conversion_id` INTEGER NOT NULL, `last_completion_time` TEXT, `offer_type_id` TEXT, `is_completed` INTEGER NOT NULL, PRIMARY KEY(`task_offer_id`))";
    private static PlaytimeDatabase instance;
    private static Context owner;

    public static synchronized PlaytimeDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        // One database per process; a different application context builds a new one.
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, PlaytimeDatabase.class, "playtime_offers.db").build();
            owner = app;
        }
        return instance;
    }
}
