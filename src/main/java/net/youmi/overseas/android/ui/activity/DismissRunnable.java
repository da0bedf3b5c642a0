/*
 * Closes the given receive-point dialog when run, finishing it with the platform fade transition;
 * YoumiReceivePointDialog posts it five seconds after onCreate.
 */
package net.youmi.overseas.android.ui.activity;

import android.app.Activity;

public class DismissRunnable implements Runnable {
    public final YoumiReceivePointDialog activity;

    public DismissRunnable(YoumiReceivePointDialog activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
