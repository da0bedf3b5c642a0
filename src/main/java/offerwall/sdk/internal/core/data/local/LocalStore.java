package offerwall.sdk.internal.core.data.local;

import java.util.ArrayList;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.network.tracking.InstallTracker;
import offers.wall.sdk.core.network.tracking.model.AppPackageInfo;

/**
 * Syncs the stored list of installed packages once the device is registered.
 */
public class LocalStore {

    /**
     * Runs on the tracker's single executor, so it stays in order with the tracker's other tasks.
     * userId is read when the task runs, not when it is queued, and a null list saves nothing.
     */
    public static void init() {
        InstallTracker tracker = InstallTracker.INSTANCE;
        tracker.executor.execute(() -> {
            ArrayList<AppPackageInfo> apps = InstallTracker.listInstalledApps(tracker);
            if (apps != null) {
                InstallTracker.savePackageList(tracker, SdkSession.getInstance().userId, apps);
            }
        });
    }
}
