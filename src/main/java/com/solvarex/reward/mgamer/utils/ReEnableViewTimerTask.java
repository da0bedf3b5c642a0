package com.solvarex.reward.mgamer.utils;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

/**
 * Timer task that re-enables a view after a delay.
 */
class ReEnableViewTimerTask extends TimerTask {
    /**
     * Needed only for runOnUiThread. The delay is set by whoever schedules this task on a Timer.
     */
    public final Activity activity;
    public final View view;

    public ReEnableViewTimerTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Timer tasks run on a background thread; views must be changed on the UI thread.
        activity.runOnUiThread(new EnableViewOnUiThreadRunnable(this));
    }
}
