/*
 * Refreshes the playtime offer wall, then reposts itself on the activity's handler. This makes a
 * loop that runs until the task is removed from that handler's queue.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class RefreshOfferWallTask implements Runnable {
    public final PlaytimeOfferWallActivity activity;

    public RefreshOfferWallTask(PlaytimeOfferWallActivity PlaytimeOfferWallActivity) {
        this.activity = PlaytimeOfferWallActivity;
    }

    @Override
    public final void run() {
        PlaytimeOfferWallActivity internalOfferWallActivity = this.activity;
        // The refresh happens before the reschedule, so the first refresh comes as soon as the
        // task first runs.
        OfferWallHelper.refreshOfferWall(internalOfferWallActivity);

        // repeats every 15 seconds
        internalOfferWallActivity.handler.postDelayed(this, 15000L);
    }
    
}
