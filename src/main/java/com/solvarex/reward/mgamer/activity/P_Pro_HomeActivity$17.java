package com.solvarex.reward.mgamer.activity;

import android.os.CountDownTimer;

// Placeholder timer whose callbacks are not meant to run.
class P_Pro_HomeActivity$17 extends CountDownTimer {
    protected P_Pro_HomeActivity$17() {
        super(0, 0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        throw null;
    }

    @Override
    public void onFinish() {
        throw null;
    }
}
