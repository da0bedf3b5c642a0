package offers.wall.sdk.core.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.entity.InstallTaskRecord;

public class InstallTaskDao {

    /**
     * Returns the first matching row, or null when there is none. The table can hold more than one
     * row for a single user and package.
     */
    public static InstallTaskRecord findByPackage(String userId, String packageName) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try (Cursor c = db.query("youmi_install_task_info", null, "userId=? and packageName=?", new String[]{userId, packageName}, null, null, null)) {
            if (!c.moveToFirst()) {
                // This early return still runs the finally block, so both the cursor and the
                // handle are released.
                return null;
            }
            InstallTaskRecord r = new InstallTaskRecord();
            // Columns are read by position and must follow the CREATE TABLE order of
            // youmi_install_task_info.
            r.userId = c.getString(0);
            r.packageName = c.getString(1);
            r.reportId = c.getString(2);
            r.taskId = c.getLong(3);
            r.adId = c.getLong(4);
            r.stepId = c.getLong(5);
            r.step = c.getInt(6);
            return r;
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }

    /**
     * Rows match on userId and packageName, and those two columns are never changed. Every
     * matching row is updated, and nothing is added when none match.
     */
    public static void update(InstallTaskRecord r) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("reportId", r.reportId);
            values.put("taskId", r.taskId);
            values.put("adId", r.adId);
            values.put("stepId", r.stepId);
            values.put("step", r.step);
            db.update("youmi_install_task_info", values, "userId=? and packageName=?", new String[]{r.userId, r.packageName});
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }

    public static void delete(String userId, String packageName) {
        SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();
        try {
            // Removes every row for that user and package, and does nothing when none exist.
            db.delete("youmi_install_task_info", "userId=? and packageName=?", new String[]{userId, packageName});
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
