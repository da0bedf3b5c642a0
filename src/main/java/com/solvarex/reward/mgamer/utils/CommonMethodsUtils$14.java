package com.solvarex.reward.mgamer.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the usage-access dialog; it only closes the dialog.
 */
class CommonMethodsUtils$14 implements View.OnClickListener {
    public final Dialog dialog;

    public CommonMethodsUtils$14(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
