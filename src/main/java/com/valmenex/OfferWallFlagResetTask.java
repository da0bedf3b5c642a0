/*
 * Runnable that sets isBusy on its PlaytimeOfferWallActivity to false each time it runs; running
 * it again changes nothing further.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfferWallFlagResetTask implements Runnable {
    public final PlaytimeOfferWallActivity activity;

    public OfferWallFlagResetTask(PlaytimeOfferWallActivity playtimeOfferWallActivity) {
        this.activity = playtimeOfferWallActivity;
    }

    public final void run() {
        this.activity.isBusy = false;
    }
}
