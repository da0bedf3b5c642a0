package com.valmenex;

/** Starts the in-process sync timer and keeps it on ValmeNex until it finishes. */
public final class TimerHolder {
    public final ValmeNex callback;

    public TimerHolder(ValmeNex callback) {
        this.callback = callback;
        // start() returns the timer itself, so the field holds the running timer.
        callback.timer = new SyncCountDownTimer(this).start();
    }
}
