/*
 * When run, moves the splash activity on to its next screen. Mode 0 first removes every pending
 * callback and message from the activity's handler, so nothing already queued there runs
 * afterwards, and it only moves on when launchData is set. Any other mode moves on
 * unconditionally.
 */
package com.valmenex;

import android.os.Handler;

import com.solvarex.reward.mgamer.activity.P_Pro_MySplashActivity;

public final class SplashActivityRunnable implements Runnable {
    public final P_Pro_MySplashActivity activity;
    public final int mode;

    public SplashActivityRunnable(P_Pro_MySplashActivity p_Pro_MySplashActivity, int i) {
        this.mode = i;
        this.activity = p_Pro_MySplashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = P_Pro_MySplashActivity.splashState;
                this.activity.getClass();
                try {
                    Handler handler = this.activity.handler;
                    if (handler != null) {
                        // Passing null removes all callbacks and messages, not just one token's.
                        handler.removeCallbacksAndMessages(null);
                    }
                    // With launchData null, this path stops after clearing the handler and does
                    // not navigate.
                    if (this.activity.launchData != null) {
                        this.activity.moveToNextScreen();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i2 = P_Pro_MySplashActivity.splashState;
                this.activity.moveToNextScreen();
                return;
        }
    }
}
