/*
 * Loads every stored event for the current session user into a caller-supplied list and logs how
 * many there are.
 */
package offers.wall.sdk.core.network.tracking;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import offerwall.sdk.core.internal.SdkSession;
import offers.wall.sdk.core.db.dao.EventDao;

public class EventLoader implements Runnable {
    public final List events;

    /**
     * The list is kept by reference, so rows added in run are visible to the caller that passed
     * it.
     */
    public EventLoader(ArrayList events) {
        this.events = events;
    }

    @Override
    public final void run() {
        Log.i("youmiOffersWall", "Get all event data.");
        this.events.addAll(EventDao.queryAll(SdkSession.getInstance().userId));
        Log.i("youmiOffersWall", "Event data size = " + this.events.size());
    }
}
