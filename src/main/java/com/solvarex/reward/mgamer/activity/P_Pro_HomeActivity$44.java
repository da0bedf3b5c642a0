/*
 * Runnable that clears the activity's exitPending flag, so the exit dialog's back-key handler no
 * longer exits the app.
 */
package com.solvarex.reward.mgamer.activity;

class P_Pro_HomeActivity$44 implements Runnable {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$44(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void run() {

        activity.exitPending = false;

    }
}
