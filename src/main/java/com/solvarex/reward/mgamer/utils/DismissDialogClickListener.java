package com.solvarex.reward.mgamer.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the usage-access dialog; it only closes the dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Shared with the settings button's listener, which dismisses the same dialog.
     */
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
