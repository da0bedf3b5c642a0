/*
 * Click listener that dismisses its DialogExit on every click, whatever the mode.
 */
package com.valmenex;

import android.view.View;

import io.melrafen.offerwall.ui.dialog.DialogExit;

public final class DialogExitClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogExit dialog;

    public DialogExitClickListener(DialogExit dialogExit, int i) {
        this.mode = i;
        this.dialog = dialogExit;
    }

    public final void onClick(View view) {
        int i = this.mode;
        DialogExit dialogExit = this.dialog;
        int resultCode = DialogExit.NO_RESULT_CODE;
        // Dismissal comes first, so the dialog is gone before any finish; a null activity field
        // skips the finish without error.
        dialogExit.dismiss();
        // Mode 0 also closes the hosting activity
        if (i == 0 && dialogExit.activity != null) {
            dialogExit.activity.finish();
        }
    }
}
