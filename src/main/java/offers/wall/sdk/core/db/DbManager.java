package offers.wall.sdk.core.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.youmi.overseas.android.YoumiOffersWallSdk;

/**
 * The SDK's SQLite database; the writable handle is shared and closed when the last user closes it.
 */
public class DbManager extends SQLiteOpenHelper {
    private static DbManager instance;
    private int openCount;
    private SQLiteDatabase database;

    private DbManager() {
        // The schema is at version 1. onUpgrade is empty, so raising the version leaves existing
        // tables as they are.
        super(YoumiOffersWallSdk.getApp(), "youmi_offers_wall.db", null, 1);
    }

    /**
     * The instance is built lazily under the class lock, with the context from
     * YoumiOffersWallSdk.getApp().
     */
    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE youmi_install_task_info (userId TEXT, packageName TEXT, reportId TEXT, taskId INTEGER, adId INTEGER, stepId INTEGER, step INTEGER)");
        // UNIQUE(userId, packageName) allows at most one running-time row per user and package.
        // youmi_install_task_info has no such constraint.
        db.execSQL("CREATE TABLE youmi_app_running_time (userId TEXT, packageName TEXT, runTime INTEGER, requiredRunTime INTEGER, startTime INTEGER, reportId TEXT, taskId INTEGER, stepId INTEGER, step INTEGER, UNIQUE(userId, packageName))");
        db.execSQL("CREATE TABLE youmi_installed_packages (userId TEXT PRIMARY KEY, packages TEXT)");
        db.execSQL("CREATE TABLE youmi_event_data (aid INTEGER, sdkUid TEXT, oid INTEGER, fromType INTEGER, event INTEGER, pkg TEXT, eventTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized SQLiteDatabase openWritableDatabase() {
        // Only the first opener fetches the handle, and later callers share it. For example, two
        // opens and one close leave it open, and the second close closes it.
        if (openCount++ == 0) {
            database = getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Every open needs exactly one matching close, which the DAOs do in finally blocks.
        if (--openCount == 0) {
            database.close();
        }
    }
}
