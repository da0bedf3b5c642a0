/*
 * Buffers tracking events and uploads them in batches. On creation it queues a load of the stored
 * events on the executor and sets pendingCount to their number. saveAppAdRecord queues a save that
 * bumps the count and queues an EventUploadTask once the count reaches 10. That task calls
 * reportEvents to post the rows and then resets the count.
 */
package offers.wall.sdk.core.network.tracking;

import android.text.TextUtils;

import com.valmenex.ResponseConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import net.youmi.overseas.android.mvp.model.EventRecordEntity;

import offers.wall.sdk.core.db.entity.EventRecord;
import rallarel.rallarel.rallarel.rallarel.network.SdkUtils;

public class EventReportManager extends ErrorReporter {

    /**
     * Number of stored events not yet handed to an upload; it is read and written from executor
     * tasks.
     */
    public final AtomicInteger pendingCount;

    public static  EventReportManager instance;

    public EventReportManager() {
        this.pendingCount = new AtomicInteger();
        // The loader fills this list on the executor thread; its size is read there once it is done.
        ArrayList list = new ArrayList();
        this.executor.execute(new EventLoader(list)); // 取出所有的数据
        this.executor.execute(() -> this.pendingCount.set(list.size()));
    }

    /**
     * Copies each record field by field into the request type. sdkUid must hold a decimal number,
     * because Long.parseLong throws before any request is sent: "12345" becomes 12345, while ""
     * throws NumberFormatException.
     */
    public final void reportEvents(ArrayList<EventRecord> allEvents) {
        ArrayList<EventRecordEntity> eventList = new ArrayList<>();
        Iterator<EventRecord> iterator = allEvents.iterator();

        while (iterator.hasNext()) {
            EventRecord event = iterator.next();
            EventRecordEntity record = new EventRecordEntity();
            record.setAid(event.aid);
            record.setSdk_uid(Long.parseLong(event.sdkUid));
            record.setOid(event.oid);
            record.setFrom(event.from);
            record.setEvent(event.event);
            record.setPkg(event.pkg);
            record.setEvent_time(event.eventTime);
            eventList.add(record);
        }

        try {
            // The post runs on the io scheduler and both callbacks run on the main thread; the
            // same consumer class gets 0 for the success path and 1 for the error path.
            subscription = SdkUtils.getApiService().postEvents(eventList).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseConsumer(this, eventList, 0), new ResponseConsumer(this, eventList, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the one shared instance on first use; the second null check inside the lock stops two
     * threads that both saw null from creating two managers.
     */
    public static EventReportManager getInstance() {
        if (instance == null) {
            synchronized (EventReportManager.class) {
                if (instance == null) {
                    instance = new EventReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Events with an empty or null user id are dropped without being saved or counted.
     */
    public final void saveAppAdRecord(String userId, EventRecord event) {
        if (!TextUtils.isEmpty(userId)) {
            AdsRecordSaver saver = new AdsRecordSaver(this, event, userId);
            executor.execute(saver);
        }
    }
}
