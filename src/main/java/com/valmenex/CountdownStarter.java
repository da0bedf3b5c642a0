/*
 * When run, starts an ExpiryCountdownTimer for the offer-wall activity and stores it in the
 * activity's countDownTimer field, replacing any reference held there.
 */
package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class CountdownStarter implements Runnable {
    public final PlaytimeOfferWallActivity activity;
    public final int delayMinutes;
    public final String text;
    public final int flags;

    public CountdownStarter(PlaytimeOfferWallActivity playtimeOfferWallActivity, int i, String str, int i2) {
        this.activity = playtimeOfferWallActivity;
        this.delayMinutes = i;
        this.text = str;
        this.flags = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The int product minutes*60 is widened by the 1000L factor, e.g. 5 minutes gives 300 and
        // then 300000 ms; this object is passed to the timer, so text and flags stay reachable
        // from it.
        this.activity.countDownTimer = new ExpiryCountdownTimer(this, this.delayMinutes * 60 * 1000L).start();
    }
}
