package com.valmenex.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** An ongoing playtime offer as the sync call returns it. */
@Entity(tableName = "PartnerApps")
public class PartnerApps {
    /**
     * A repeated task_offer_id replaces the stored row when inserted.
     */
    @PrimaryKey
    public int task_offer_id;
    public String task_offer_name;
    public String package_id;
    /**
     * 1 marks an installed app; only those rows count toward play time.
     */
    public int is_installed;
    /**
     * Format "yyyy-MM-dd HH:mm:ss", device time zone; play time is counted from this moment.
     */
    public String install_time;
    public int conversion_id;
    public String last_completion_time;
    public String offer_type_id;
    public int is_completed;

    public PartnerApps(int task_offer_id, String task_offer_name, String package_id, int is_installed, String install_time, int conversion_id, String last_completion_time, String offer_type_id, int is_completed) {
        this.task_offer_id = task_offer_id;
        this.task_offer_name = task_offer_name;
        this.package_id = package_id;
        this.is_installed = is_installed;
        this.install_time = install_time;
        this.conversion_id = conversion_id;
        this.last_completion_time = last_completion_time;
        this.offer_type_id = offer_type_id;
        this.is_completed = is_completed;
    }
}
