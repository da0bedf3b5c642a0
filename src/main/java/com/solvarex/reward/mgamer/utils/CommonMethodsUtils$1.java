/*
 * Dialog key listener that turns a second back press within two seconds into a full process exit,
 * and shows a toast on the first press.
 */
package com.solvarex.reward.mgamer.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Toast;

class CommonMethodsUtils$1 implements DialogInterface.OnKeyListener {
    /**
     * Single-element array, so the last press time persists across key events and can be shared
     * with the code that built the listener.
     */
    public final long[] backPressTimes;
    public final Context context;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP, so only the release of back
        // counts; returning true consumes it so the dialog does not handle it itself.
        if (i == 4 && keyEvent.getAction() == 1) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: presses at 10000 and 11500 ms differ by 1500, which is under 2000, so the
            // second one exits; a gap of 2500 only shows the toast again.
            if (currentTimeMillis - backPressTimes[0] < 2000L) {
                System.exit(0);
            } else {
                Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
            }
            // Stored on both branches, so each press restarts the two-second window.
            backPressTimes[0] = currentTimeMillis;
            return true;
        }
        return false;
    }

    public CommonMethodsUtils$1(long[] backPressTimes, Context context) {
        this.backPressTimes = backPressTimes;
        this.context = context;
    }
}
