package offers.wall.sdk.core.network.tracking;

import android.util.Log;

import offers.wall.sdk.core.db.dao.EventDao;
import offers.wall.sdk.core.db.entity.EventRecord;

/**
 * Stores one event under the given user. Once the pending count reaches 10, it queues a batch
 * upload.
 */
public class AdsRecordSaver implements Runnable {

    public final EventReportManager owner;
    public final EventRecord event;
    public final String userId;

    public AdsRecordSaver(EventReportManager owner, EventRecord event, String userId) {
        this.owner = owner;
        this.event = event;
        this.userId = userId;
    }

    @Override
    public final void run() {
        EventRecord event = this.event;
        String userId = this.userId;
        EventReportManager owner = this.owner;

        try {
            // The event is stamped with the user before insertion, and the caller's object is
            // changed as a result.
            event.sdkUid = userId;
            EventDao.insert(event);
            owner.pendingCount.set(owner.pendingCount.get() + 1);
            // The check is for at least 10. An upload is queued whenever the count is at 10 or
            // more, so one is queued again if the count was not reset.
            if (owner.pendingCount.get() >= 10) {
                EventUploadTask uploadTask = new EventUploadTask(owner);
                owner.executor.execute(uploadTask);
            }
        } catch (Exception e) {
            Log.e("youmiOffersWall", "Save app ads list data throw exception: " + userId + ", " + event, e);
        }
    }
}
