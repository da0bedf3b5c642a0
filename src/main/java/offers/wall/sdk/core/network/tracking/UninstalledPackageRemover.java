/*
 * Removes one package from the user's stored package list and deletes its install task row. It
 * reads the list JSON and checks it for the name, then decodes it with the tracker's Gson. It
 * drops the first entry whose name matches exactly and writes the re-encoded list back over the
 * user's row.
 */
package offers.wall.sdk.core.network.tracking;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offers.wall.sdk.core.db.dao.InstalledPackagesDao;
import offers.wall.sdk.core.network.tracking.model.AppPackageInfo;

public class UninstalledPackageRemover implements Runnable {
    public final InstallTracker manager;
    public final String packageName;

    public UninstalledPackageRemover(InstallTracker manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        String packageName = this.packageName;

        String packageListJson;
        try {
            Log.i("youmiOffersWall", "Remove uninstalled package name: " + packageName);
            String userId = SdkSession.getInstance().userId;
            if (!TextUtils.isEmpty(userId)) {
                // Nothing happens when the user has no stored list or the stored list is empty.
                packageListJson = InstalledPackagesDao.queryPackages(userId);
                if (!TextUtils.isEmpty(packageListJson)) {
                    // A quick text search on the raw JSON. It also matches names that merely
                    // contain this one, such as "com.a" inside "com.ab"; the exact comparison
                    // below sorts those out.
                    if (!packageListJson.contains(packageName)) {
                        return;
                    }

                    Type listType = (new PackageListToken()).getType();
                    ArrayList allPackages = (ArrayList)this.manager.gson.fromJson(packageListJson, listType);
                    Iterator iterator = allPackages.iterator();

                    AppPackageInfo packageInfo;
                    // Stops at the first entry with the same name, or sets packageInfo to null
                    // when no entry matches.
                    do {
                        if (!iterator.hasNext()) {
                            packageInfo = null;
                            break;
                        }

                        packageInfo = (AppPackageInfo)iterator.next();
                    } while(!packageInfo.getPackageName().equals(packageName));

                    // Reached when only a longer name contained the search text; the stored list
                    // and the task rows are then left untouched.
                    if (packageInfo == null) {
                        return;
                    }

                    // Removes only one entry, even if the list holds this name more than once.
                    allPackages.remove(packageInfo);
                    packageListJson = this.manager.gson.toJson(allPackages);
                    SQLiteDatabase db = DbManager.getInstance().openWritableDatabase();

                    try {
                        ContentValues values = new ContentValues();
                        values.put("packages", packageListJson);
                        // The whole re-encoded list replaces the stored one for this user.
                        db.update("youmi_installed_packages", values, "userId=?", new String[]{userId});
                    } catch (Exception e) {
                        Log.e("youmiOffersWall", "rallarel.rallarel.rallarel.rallarel.ym_float.ym_double.ym_double", e);
                    } finally {
                        DbManager.getInstance().closeDatabase();
                    }

                    // Runs even if the update above failed, because that failure is only logged.
                    InstallTaskDao.delete(userId, packageName);
                    return;
                }

                return;
            }

            return;
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Remove uninstalled package name throw exception: " + packageName, e);
        }
    }



}
