package offers.wall.sdk.core.db.dao;

import android.database.Cursor;

import offers.wall.sdk.core.db.DbManager;

public class InstalledPackagesDao {

    /**
     * Returns the stored packages JSON from the first row for userId, or null when none is stored.
     * The database is closed after every call, including when the query throws.
     */
    public static String queryPackages(String userId) {
        try (Cursor c = DbManager.getInstance().openWritableDatabase().query("youmi_installed_packages", new String[]{"packages"}, "userId=?", new String[]{userId}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
