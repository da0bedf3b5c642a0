package offerwall.sdk.core.impl.network.launch;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import java.util.Map;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.dao.RunTimeDao;
import offers.wall.sdk.core.db.entity.RunTimeRecord;

/**
 * Usage access check, and the foreground time of each watched app since its task started.
 */
public class UsageStatsHelper {

    /**
     * True only when the usage-stats app op is allowed for this app. checkOpNoThrow returns a mode
     * instead of throwing when the op is refused.
     */
    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Without usage access nothing is written, so the stored run times keep their last values.
     */
    public static void update(Context context) {
        if (!hasUsageAccess(context)) {
            return;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        for (RunTimeRecord record : RunTimeDao.queryAll()) {
            // Each record is queried separately because its window starts at its own startTime.
            Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(record.startTime, System.currentTimeMillis());
            UsageStats usage = stats.get(record.packageName);
            // An app with no usage in the window keeps its stored runTime.
            if (usage != null) {
                try {
                    // Overwrites instead of adding, because the aggregate already covers
                    // everything since startTime. For example, 40 s at the last check and 100 s
                    // now stores 100 s, not 140 s.
                    DbManager.getInstance().openWritableDatabase().execSQL("UPDATE youmi_app_running_time SET runTime=? WHERE userId=? AND packageName=?",
                            new Object[]{usage.getTotalTimeInForeground(), record.userId, record.packageName});
                } finally {
                    DbManager.getInstance().closeDatabase();
                }
            }
        }
    }
}
