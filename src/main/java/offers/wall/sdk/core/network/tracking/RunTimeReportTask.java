/*
 * Reports, through the given reporter, each stored app run time record that has reached its
 * required run time.
 */
package offers.wall.sdk.core.network.tracking;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.db.dao.RunTimeDao;
import offers.wall.sdk.core.db.entity.RunTimeRecord;
import offerwall.sdk.internal.core.network.report.RunTimeReporter;

public class RunTimeReportTask implements Runnable {
    public final RunTimeReporter manager;

    public RunTimeReportTask(RunTimeReporter manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            Log.i("youmiOffersWall", "Report all app run time.");
            String appId = SdkSession.getInstance().appId;

            // With no app id, nothing is read or reported.
            if (!TextUtils.isEmpty(appId)) {
                ArrayList<RunTimeRecord> records = RunTimeDao.queryAll();

                for (RunTimeRecord record : records) {
                    // A record is reported once its run time is at least the required amount: with
                    // a requirement of 300, a run time of 300 is reported and 299 is skipped. An
                    // exception on one record ends the loop for all the records after it.
                    if (record.runTime >= record.requiredRunTime) {
                        RunTimeReporter.reportRunTime(manager, record);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Report all app run time throw exception.", e);
        }
    }
}
