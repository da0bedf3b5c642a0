/*
 * Dialog key listener that consumes every key event by returning true; only a released back key
 * (code 4, KeyEvent.KEYCODE_BACK) reaches the exitState read and the throw.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class P_Pro_HomeActivity$40 implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {

        // Checking ACTION_UP keeps one press from acting twice, since the down and the up event
        // each arrive here.
        if (i == 4 && event.getAction() == KeyEvent.ACTION_UP) {

            int state = P_Pro_HomeActivity.exitState;

            // Always fails with a NullPointerException
            throw null;

        }

        return true;

    }
}
