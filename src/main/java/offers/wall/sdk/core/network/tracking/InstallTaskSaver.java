/*
 * Stores the task, step and report ids for one user and package. run looks up the row by user and
 * package. If a row exists, its ids are overwritten and it is saved through the DAO; otherwise a
 * new row is inserted directly into a writable database.
 */
package offers.wall.sdk.core.network.tracking;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offers.wall.sdk.core.db.entity.InstallTaskRecord;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class InstallTaskSaver implements Runnable {
    public final String userId;
    public final String packageName;
    public final long taskId;
    public final String reportId;
    /**
     * The constructor fixes this at 0, so both the update path and the insert path write an ad id
     * of 0.
     */
    public final long adId;
    public final long stepId;
    public final int step;

    /**
     * The argument order differs from the field order: reportId comes after taskId and before
     * stepId.
     */
    public InstallTaskSaver(String userId, String packageName, long taskId, String reportId, long stepId, int step) {
        this.userId = userId;
        this.packageName = packageName;
        this.taskId = taskId;
        this.reportId = reportId;
        this.adId = 0L;
        this.stepId = stepId;
        this.step = step;
    }

    @Override
    public final void run() {
        long taskId = this.taskId;
        long adId = this.adId;
        String packageName = this.packageName;
        String userId = this.userId;
        String reportId = this.reportId;
        int step = this.step;
        long stepId = this.stepId;

        try {
            Log.i("youmiOffersWall", "Save install task: " + userId + ", " + packageName + ", " + taskId);
            InstallTaskRecord record = InstallTaskDao.findByPackage(userId, packageName);
            // An existing row keeps its user id and package name; only the report, task, ad and
            // step columns change.
            if (record != null) {
                record.reportId = reportId;
                record.taskId = taskId;
                record.adId = adId;
                record.stepId = stepId;
                record.step = step;
                InstallTaskDao.update(record);
            } else {
                // The insert is done here instead of through the DAO, with column names given as
                // plain strings that match the record fields.
                SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();

                try {
                    ContentValues values = new ContentValues();
                    values.put("userId", userId);
                    values.put("packageName", packageName);
                    values.put("reportId", reportId);
                    values.put("taskId", taskId);
                    values.put("adId", adId);
                    values.put("stepId", stepId);
                    values.put("step", step);
                    db.insert("youmi_install_task_info", null, values);
                    SdkUtils.logInfo("rallarel.rallarel.rallarel.rallarel.ym_float.ym_double.ym_int", "youmi_install_task_info save packageName " + packageName + ",userId: " + userId);
                } catch (Exception e) {
                    Log.e("youmiOffersWall", "rallarel.rallarel.rallarel.rallarel.ym_float.ym_double.ym_int", e);
                } finally {
                    // Runs whether or not the insert fails, so each open of the database is
                    // matched by one close.
                    DbManager.getInstance().closeDatabase();
                }
            }
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Save install task throw exception: " + userId + ", " + packageName + ", " + taskId, e);
        }
    }
}
