package offerwall.sdk.internal.core.network.upload;

import android.content.ContentValues;

import java.util.ArrayList;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offers.wall.sdk.core.db.dao.InstalledPackagesDao;
import offers.wall.sdk.core.db.entity.InstallTaskRecord;
import offers.wall.sdk.core.network.tracking.InstallTracker;
import offers.wall.sdk.core.network.tracking.PackageListToken;
import offers.wall.sdk.core.network.tracking.model.AppPackageInfo;

/**
 * After the package list was sent: reports the install step of each newly installed package that
 * belongs to an install task, then stores the list with those tasks cleared.
 */
public class PackageListUploadTask implements Runnable {
    public final InstallTracker client;
    public final String userId;
    public final String payload;

    public PackageListUploadTask(InstallTracker client, String userId, String payload) {
        this.client = client;
        this.userId = userId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Read before the new list is stored, so it still holds the previous list.
        String stored = InstalledPackagesDao.queryPackages(userId);
        ArrayList<AppPackageInfo> apps = client.gson.fromJson(payload, new PackageListToken().getType());
        for (AppPackageInfo app : apps) {
            // A package is new when no list was stored yet or the old JSON lacks its quoted name.
            // The quotes stop "com.a" from matching inside "com.ab".
            if (app.getReportId() != null && (stored == null || !stored.contains("\"" + app.getPackageName() + "\""))) {
                InstallTaskRecord record = InstallTaskDao.findByPackage(userId, app.getPackageName());
                // Packages without a stored install task are skipped.
                if (record != null) {
                    client.reportInstallStep(record);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        // Stores the value returned by clearPackageState, not the raw payload.
        values.put("packages", InstallTracker.clearPackageState(client, userId, payload));
        try {
            // replace inserts the row, or overwrites a conflicting one.
            DbManager.getInstance().openWritableDatabase().replace("youmi_installed_packages", null, values);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }
}
