/*
 * Reacts to a dialog being dismissed by scheduling the activity's onDialogDismissed hook on the
 * main thread half a second later.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

class P_Pro_HomeActivity$22 implements DialogInterface.OnDismissListener {
    public final P_Pro_HomeActivity activity;

    public P_Pro_HomeActivity$22(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The 500 ms delay gives the dismissed dialog time to close before the follow-up code
        // runs.
        new Handler(Looper.getMainLooper()).postDelayed(new P_Pro_HomeActivity$22$1(this), 500);
    }
}
