/*
 * Tracks installed apps and install tasks for the session user. listInstalledApps collects
 * non-system packages together with any saved report id. savePackageList turns such a list into
 * JSON, and uploadPackageList posts the user's package names with that JSON passed on to the
 * result callbacks. clearPackageState drops the saved task rows for a package list.
 * saveInstallTask queues InstallTaskSaver jobs on a single-thread executor, so saves are applied
 * in the order they were requested, and reportInstallStep posts a task's step to the server.
 */
package offers.wall.sdk.core.network.tracking;

import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valmenex.MultiDispatcher;
import com.valmenex.MultiFunctionAdapter;
import com.valmenex.RequestResultConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.db.dao.InstallTaskDao;
import offers.wall.sdk.core.db.entity.InstallTaskRecord;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;
import offers.wall.sdk.core.network.tracking.model.AppPackageInfo;

public class InstallTracker {

    public int retryCount;

    /**
     * One Gson instance shared by the static helpers and UninstalledPackageRemover to read and
     * write package lists.
     */
    public final Gson gson;
    /**
     * Holds the Disposable of the most recent request; each upload or step report replaces it.
     */
    public Disposable subscription;
    public static  final InstallTracker INSTANCE = new InstallTracker();
    public final ExecutorService executor;

    public InstallTracker() {
        this.executor = Executors.newSingleThreadExecutor();
        this.gson = new Gson();
        this.retryCount = 0;
    }

    /**
     * Returns null when the session has no user id or the package manager yields no packages;
     * otherwise it returns one entry per non-system package.
     */
    public static ArrayList<AppPackageInfo> listInstalledApps(InstallTracker manager) {
        ArrayList<AppPackageInfo> apps = new ArrayList<>();

        ArrayList<AppPackageInfo> result;
        try {
            String userId = SdkSession.getInstance().userId;
            if (TextUtils.isEmpty(userId)) {
                return null;
            }

            List<PackageInfo> installedPackages = null;
            if (YoumiOffersWallSdk.getApp().getPackageManager() != null) {
                installedPackages = YoumiOffersWallSdk.getApp().getPackageManager().getInstalledPackages(0);
            }

            // 过滤系统应用 flags对应ApplicationInfo.FLAG_SYSTEM
            if (installedPackages != null && !installedPackages.isEmpty()) {
                Iterator<PackageInfo> iterator = installedPackages.iterator();

                while(true) {
                    while(true) {
                        PackageInfo packageInfo;
                        do {
                            if (!iterator.hasNext()) {
                                return apps;
                            }

                            // Packages whose flags have bit 1 set are skipped: flags 0x81 is
                            // skipped, while 0x80 is kept.
                            packageInfo = iterator.next();
                        } while((packageInfo.applicationInfo.flags & 1) != 0); //  & ApplicationInfo.FLAG_SYSTEM

                        // A package with a saved install task gets that task's report id; any
                        // other package gets a null report id.
                        InstallTaskRecord record = InstallTaskDao.findByPackage(userId, packageInfo.packageName);
                        String reportId = null;
                        if (record != null) {
                            reportId = record.reportId;
                        }

                        AppPackageInfo app = new AppPackageInfo();
                        app.setPackageName(packageInfo.packageName);
                        app.setVersionName(packageInfo.versionName);
                        app.setReportId(reportId);
                        apps.add(app);
                    }
                }
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        result = apps;

        return result;
    }

    /**
     * userId and packageListJson are not part of the request; they are only handed to the result
     * callbacks.
     */
    public final void uploadPackageList(String userId, String packageListJson) {
        try {
            HashMap params = new HashMap();
            ArrayList packages = SdkUtils.listUserPackages(YoumiOffersWallSdk.getApp());
            StringBuilder builder = new StringBuilder();
            int i = 0;

            // Joins the names with commas and no trailing comma. For ["a", "b", "c"], steps 0 and
            // 1 append "a," and "b," and step 2 appends "c", giving "a,b,c"; an empty list gives
            // "".
            for(int size = packages.size(); i < size; ++i) {
                builder.append(i != size - 1 ? (String)packages.get(i) + "," : (String)packages.get(i));
            }

            params.put("xpkgs", builder.toString());
            // The package name of the host app is sent alongside the list.
            params.put("up", YoumiOffersWallSdk.getApp().getPackageName());
            // The params are signed before posting. The request runs on the io scheduler and the
            // callbacks on the main thread, with the same consumer class given 0 for success and 1
            // for error.
            subscription = SdkUtils.getApiService().reportInstalledPackages(SdkUtils.buildSignedParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestResultConsumer(this, userId, packageListJson, 0), new RequestResultConsumer(this, userId, packageListJson, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests with an empty or null user id or package name are dropped; the save itself runs
     * later on the executor.
     */
    public final void saveInstallTask(String userId, String packageName, String reportId, long taskId, long stepId, int step) {
        if (!TextUtils.isEmpty(userId)) {
            if (!TextUtils.isEmpty(packageName)) {
                InstallTaskSaver saver = new InstallTaskSaver(userId, packageName, taskId, reportId, stepId, step);
                this.executor.execute(saver);
            }
        }
    }

    public final void reportInstallStep(InstallTaskRecord record) {
        try {
            Log.i("youmiOffersWall", "Report installed package name: " + record.packageName);
            HashMap params = new HashMap();
            // The server receives the task id as oid and the step id as step_id, both as decimal
            // strings.
            params.put("oid", String.valueOf(record.taskId));
            params.put("step_id", String.valueOf(record.stepId));
            subscription = SdkUtils.getApiService().postInstallStep(SdkUtils.buildSignedParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiDispatcher(this, 15), new MultiFunctionAdapter(3));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when either argument is empty. Otherwise each listed package loses its saved
     * install task row and its report id, and the list comes back re-serialized: a list with
     * report ids "r1" and "r2" returns with both set to null.
     */
    public static String clearPackageState(InstallTracker manager, String userId, String packageListJson) {
        String json = null;
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packageListJson)) {
            Type listType = (new PackageListToken()).getType();
            ArrayList packages = (ArrayList)manager.gson.fromJson(packageListJson, listType);
            Iterator iterator = packages.iterator();

            while(iterator.hasNext()) {
                AppPackageInfo app = (AppPackageInfo)iterator.next();
                InstallTaskDao.delete(userId, app.getPackageName());
                app.setReportId(null);
            }

            json = manager.gson.toJson(packages);
        }

        return json;
    }

    /**
     * An empty list sends nothing; the list's JSON travels with the upload only as callback data.
     */
    public static void savePackageList(InstallTracker manager, String userId, ArrayList<AppPackageInfo> apps) {
        if (!apps.isEmpty()) {
            String json = manager.gson.toJson(apps);
            manager.uploadPackageList(userId, json);
        }
    }

}
