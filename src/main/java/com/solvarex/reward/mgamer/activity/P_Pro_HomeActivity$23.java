/*
 * Asks OneSignal for notification permission and logs any exception thrown while making the
 * request.
 */
package com.solvarex.reward.mgamer.activity;

import com.onesignal.Continue;
import com.onesignal.OneSignal;

class P_Pro_HomeActivity$23 implements Runnable {
    public P_Pro_HomeActivity$23() {
    }

    @Override
    public void run() {
        try {
            // The true argument lets OneSignal fall back to system settings, and the empty
            // continuation ignores the result.
            OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
