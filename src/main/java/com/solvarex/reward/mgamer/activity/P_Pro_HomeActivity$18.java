/*
 * Counts down the quick-task delay and then marks the task result as received on the activity that
 * started it.
 */
package com.solvarex.reward.mgamer.activity;

import android.os.CountDownTimer;

class P_Pro_HomeActivity$18 extends CountDownTimer {

    public final P_Pro_HomeActivity activity;

    public P_Pro_HomeActivity$18(P_Pro_HomeActivity activity, long milli) {
        // The tick interval is one second, but ticks do nothing, so only the end of the countdown
        // matters.
        super(milli, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The activity's timer reference is cleared so the next quick-task tap does not cancel a
        // timer that has already finished.
        activity.quickTaskResultReceived = true;
        activity.countDownTimer.cancel();
        activity.countDownTimer = null;

    }
}
