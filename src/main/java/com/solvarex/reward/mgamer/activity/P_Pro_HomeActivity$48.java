/*
 * Dismiss listener that clears exitPending whenever the dialog closes, so the key listener that
 * checks this flag stops exiting the app.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.DialogInterface;

class P_Pro_HomeActivity$48 implements DialogInterface.OnDismissListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$48(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onDismiss(DialogInterface dialogInterface) {

        activity.exitPending = false;

    }
}
