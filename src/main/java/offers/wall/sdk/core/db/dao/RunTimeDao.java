package offers.wall.sdk.core.db.dao;

import android.database.Cursor;

import java.util.ArrayList;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.entity.RunTimeRecord;

public class RunTimeDao {

    /**
     * Loads the run-time rows of every user, not just one, and returns an empty list when the
     * table is empty. The database is closed even when reading fails.
     */
    public static ArrayList<RunTimeRecord> queryAll() {
        ArrayList<RunTimeRecord> list = new ArrayList<>();
        try (Cursor c = DbManager.getInstance().openWritableDatabase().query("youmi_app_running_time", null, null, null, null, null, null)) {
            // Columns are read by position, so the table must keep this order: userId,
            // packageName, runTime, requiredRunTime, startTime, reportId, taskId, stepId, step.
            while (c.moveToNext()) {
                RunTimeRecord r = new RunTimeRecord();
                r.userId = c.getString(0);
                r.packageName = c.getString(1);
                r.runTime = c.getLong(2);
                r.requiredRunTime = c.getLong(3);
                r.startTime = c.getLong(4);
                r.reportId = c.getString(5);
                r.taskId = c.getLong(6);
                r.stepId = c.getLong(7);
                r.step = c.getInt(8);
                list.add(r);
            }
        } finally {
            DbManager.getInstance().closeDatabase();
        }
        return list;
    }
}
