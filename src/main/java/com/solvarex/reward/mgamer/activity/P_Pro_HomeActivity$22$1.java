/*
 * A delayed task that calls the activity's static onDialogDismissed hook.
 */
package com.solvarex.reward.mgamer.activity;

class P_Pro_HomeActivity$22$1 implements Runnable {
    public final P_Pro_HomeActivity$22 owner;

    public P_Pro_HomeActivity$22$1(P_Pro_HomeActivity$22 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        P_Pro_HomeActivity.onDialogDismissed();
    }
}
