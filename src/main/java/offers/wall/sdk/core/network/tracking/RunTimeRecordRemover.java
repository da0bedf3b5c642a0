/*
 * Deletes the running time rows saved for one user and package from the local database, and logs
 * any failure instead of throwing it.
 */
package offers.wall.sdk.core.network.tracking;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import offers.wall.sdk.core.db.DbManager;

public class RunTimeRecordRemover implements Runnable {
    public final String userId;
    public final String packageName;

    public RunTimeRecordRemover(String userId, String packageName) {
        this.userId = userId;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        String userId = this.userId;
        String packageName = this.packageName;
        try {
            SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();

            try {
                // A row is deleted only when both conditions match, so the same package saved
                // under another user is kept.
                db.delete("youmi_app_running_time", "userId=? and packageName=?", new String[]{userId, packageName});
            } catch (Exception e) {
                Log.e("youmiOffersWall", "rallarel.rallarel.rallarel.rallarel.ym_float.ym_double.rallarel", e);
            } finally {
                // Closes the database after the delete, whether it succeeded or failed; the outer
                // catch handles a failure to open it.
                DbManager.getInstance().closeDatabase();
            }
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Delete app run time record throw exception.", e);
        }
    }
}
