/*
 * Waits out the given duration in one-minute ticks that do nothing. When it finishes, it clears
 * the activity's countDownTimer reference and creates a new PlaytimeApiRequest from the starter's
 * activity, text and flags, printing any exception.
 */
package com.valmenex;

import android.os.CountDownTimer;

public final class ExpiryCountdownTimer extends CountDownTimer {
    public final CountdownStarter starter;

    public ExpiryCountdownTimer(CountdownStarter starter, long duration) {
        super(duration, 60000L);
        this.starter = starter;
    }

    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {
        try {
            starter.activity.countDownTimer = null;
            new PlaytimeApiRequest(starter.activity, starter.text, starter.flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
