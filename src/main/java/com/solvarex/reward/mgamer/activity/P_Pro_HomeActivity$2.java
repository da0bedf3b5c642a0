/*
 * A click listener that only dismisses the dialog it was given.
 */
package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.view.View;

class P_Pro_HomeActivity$2 implements View.OnClickListener {
    public final Dialog dialog;

    public P_Pro_HomeActivity$2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
