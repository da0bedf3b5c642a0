package com.solvarex.reward.mgamer.utils;

/**
 * Re-enables the view on the UI thread.
 */
class EnableViewOnUiThreadRunnable implements Runnable {
    public final ReEnableViewTimerTask timerTask;

    public EnableViewOnUiThreadRunnable(ReEnableViewTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() { 
        // Must run on the UI thread; the timer task posts it there with runOnUiThread.
        this.timerTask.view.setEnabled(true); 
    }
}
