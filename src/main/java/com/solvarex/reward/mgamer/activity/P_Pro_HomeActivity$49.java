/*
 * Dialog key listener that exits the app on a released back key (code 4) only while exitPending is
 * set, first logging which kind of exit dialog was shown.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$49 implements DialogInterface.OnKeyListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$49(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {

        if (i == 4 && event.getAction() == KeyEvent.ACTION_UP && activity.exitPending) {

            // showDefaultExit true logs the custom ad label; false logs the native ad label.
            CommonMethodsUtils.logFeatureEvent(activity, "Home_mGamerpro", activity.showDefaultExit ? "Exit Dialog With Custom Ad -> Exit" : "Exit Dialog With Native Ad -> Exit");

            activity.exitApp();

        }

        // Returning true for every key consumes it, so the dialog's own back handling never runs
        // and the dialog is not cancelled by back.
        return true;

    }
}
