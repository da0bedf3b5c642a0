package offerwall.sdk.internal.core.network.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.youmi.overseas.android.YoumiOffersWallSdk;

import offers.wall.sdk.core.db.DbManager;
import offers.wall.sdk.core.db.entity.RunTimeRecord;
import offers.wall.sdk.core.network.tracking.RunTimeRecordRemover;
import offers.wall.sdk.core.network.tracking.RunTimeReportTask;
import offerwall.sdk.core.impl.network.launch.UsageStatsHelper;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

/**
 * Run-time tasks: stores the target app to watch and, every minute, reports the steps whose app
 * ran long enough.
 */
public class RunTimeReporter {
    public static final RunTimeReporter INSTANCE = new RunTimeReporter();
    /**
     * Used as both the first delay and the gap between checks, in seconds: one check a minute.
     */
    public static final long PERIOD_SECONDS = 60;
    /**
     * Replaced only inside the synchronized cancelReporting.
     */
    public static ScheduledFuture<?> reportFuture;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Keeps an existing conflicting row, so its startTime and runTime survive.
     */
    public final void enqueueRunTimeSave(String userId, String pkg, int requiredMs, String reportId, long oid, long stepId, int step) {
        executor.execute(() -> save(userId, pkg, requiredMs, reportId, oid, stepId, step, SQLiteDatabase.CONFLICT_IGNORE));
    }

    /**
     * Replaces a conflicting row, which restarts its startTime at now and its runTime at 0.
     */
    public final void enqueueRunTimeInsert(String userId, String pkg, int requiredMs, String reportId, long oid, long stepId, int step) {
        executor.execute(() -> save(userId, pkg, requiredMs, reportId, oid, stepId, step, SQLiteDatabase.CONFLICT_REPLACE));
    }

    /**
     * startTime is the save time, so usage is counted from here. requiredMs is stored as
     * requiredRunTime in milliseconds.
     */
    private static void save(String userId, String pkg, int requiredMs, String reportId, long oid, long stepId, int step, int conflict) {
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("packageName", pkg);
        values.put("runTime", 0);
        values.put("requiredRunTime", requiredMs);
        values.put("startTime", System.currentTimeMillis());
        values.put("reportId", reportId);
        values.put("taskId", oid);
        values.put("stepId", stepId);
        values.put("step", step);
        try {
            DbManager.getInstance().openWritableDatabase().insertWithOnConflict("youmi_app_running_time", null, values, conflict);
        } finally {
            DbManager.getInstance().closeDatabase();
        }
    }

    /**
     * Starts the periodic check again, so the next one comes a full period after the user left for the target app.
     */
    public static synchronized void cancelReporting() {
        // cancel(false) lets a check that is already running finish instead of interrupting it.
        if (reportFuture != null) {
            reportFuture.cancel(false);
        }
        Context context = YoumiOffersWallSdk.getApp();
        // Runs on the same single thread as saves and removals, so a check never overlaps them.
        // With a fixed delay, the next check starts 60 s after the previous one ends.
        reportFuture = INSTANCE.executor.scheduleWithFixedDelay(() -> {
            UsageStatsHelper.update(context);
            new RunTimeReportTask(INSTANCE).run();
        }, PERIOD_SECONDS, PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Marks the step complete on the server. The local row stays stored unless the reply code is
     * 0.
     */
    public static void reportRunTime(RunTimeReporter reporter, RunTimeRecord record) {
        HashMap<String, String> params = new HashMap<>();
        params.put("oid", String.valueOf(record.taskId));
        params.put("step_id", String.valueOf(record.stepId));
        SdkUtils.getApiService().postInstallStep(SdkUtils.buildSignedParams(params)).subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.getCode() == 0) {
                // The removal is queued on the reporter's executor rather than run on the io
                // thread, which keeps database writes in order with saves and checks.
                reporter.executor.execute(new RunTimeRecordRemover(record.userId, record.packageName));
            }
        }, Throwable::printStackTrace);
    }
}
