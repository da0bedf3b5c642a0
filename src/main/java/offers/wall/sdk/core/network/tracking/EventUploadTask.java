/*
 * Executor task that posts every stored event for the session user through the manager and then
 * clears the manager's pending count.
 */
package offers.wall.sdk.core.network.tracking;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.db.dao.EventDao;

public class EventUploadTask implements Runnable {
    public final EventReportManager owner;

    public EventUploadTask(EventReportManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Log.i("youmiOffersWall", "Report all event data.");
            String appId = SdkSession.getInstance().appId;
            // Without an app id nothing is sent and the count stays as it is.
            if (!TextUtils.isEmpty(appId)) {
                ArrayList list = EventDao.queryAll(SdkSession.getInstance().userId);
                if (!list.isEmpty()) {
                    this.owner.reportEvents(list);
                }
                // The count is reset even when the list was empty, and right after reportEvents
                // starts the asynchronous request, not after the server answers.
                this.owner.pendingCount.set(0);
            }
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Report all app run time throw exception.", e);
        }
    }
}
