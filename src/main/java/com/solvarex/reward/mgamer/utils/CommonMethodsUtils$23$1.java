package com.solvarex.reward.mgamer.utils;

/**
 * Re-enables the view on the UI thread.
 */
class CommonMethodsUtils$23$1 implements Runnable {
    public final CommonMethodsUtils$23 timerTask;

    public CommonMethodsUtils$23$1(CommonMethodsUtils$23 timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public final void run() { 
        this.timerTask.view.setEnabled(true); 
    }
}
