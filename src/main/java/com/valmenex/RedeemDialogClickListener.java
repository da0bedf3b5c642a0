/*
 * Handles a click on a dialog in the redeem options sublist screen. The dialog is dismissed unless
 * the activity is finishing. When finishOnClick is set, the screen's shared confirm handler also
 * runs.
 */
package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsSubListActivity;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public final class RedeemDialogClickListener implements View.OnClickListener {
    public final P_Pro_RedeemOptionsSubListActivity sublistActivity;
    public final boolean finishOnClick;
    public final Activity activity;
    public final Dialog dialog;

    /**
     * The screen is passed twice: once as the target of the confirm handler and once as the
     * Activity whose finishing state is checked.
     */
    public RedeemDialogClickListener(P_Pro_RedeemOptionsSubListActivity sublistActivity, boolean finishOnClick, P_Pro_RedeemOptionsSubListActivity activity, Dialog dialog) {
        this.sublistActivity = sublistActivity;
        this.finishOnClick = finishOnClick;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = P_Pro_RedeemOptionsSubListActivity.requestCode;
        P_Pro_RedeemOptionsSubListActivity sublistActivity = this.sublistActivity;
        sublistActivity.getClass();
        boolean finishOnClick = this.finishOnClick;
        Activity activity = this.activity;
        Dialog dialog = this.dialog;
        if (finishOnClick) {
            // Only the dismiss depends on the activity's finishing state; the confirm handler runs
            // whether or not the activity is finishing.
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
            CommonMethodsUtils.handleDialogConfirm(sublistActivity);
        } else if (!activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
