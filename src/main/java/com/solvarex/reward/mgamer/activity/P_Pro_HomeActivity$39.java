/*
 * Dialog dismiss listener with no activity reference; on dismiss it reads the static
 * P_Pro_HomeActivity.exitState and goes no further than the throw below.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.DialogInterface;

class P_Pro_HomeActivity$39 implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        int state = P_Pro_HomeActivity.exitState;

        // Always fails with a NullPointerException
        throw null;

    }
}
