/*
 * Reacts to a dialog button according to its action. 0 dismisses the dialog and creates the
 * account deletion task, 1 dismisses it and opens the sign-in activity, 2 dismisses it and passes
 * the activity to CommonMethodsUtils.onDialogAction, and any other value only dismisses it.
 */
package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solvarex.reward.mgamer.activity.P_Pro_SigninActivity;
import com.solvarex.reward.mgamer.async.P_Pro_DeleteUserAccountAsync;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Activity activity;
    public final Dialog dialog;

    /**
     * Fixes action at 3, which falls into the default branch, so clicking only closes the dialog.
     */
    public DialogActionListener(Activity activity, Dialog dialog) {
        this.action = 3;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Reading the field makes sure CommonMethodsUtils is initialized
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                this.dialog.dismiss();
                // Only the constructor of the deletion task is called here, with the activity.
                new P_Pro_DeleteUserAccountAsync(this.activity);
                return;
            }
            case 1: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                this.dialog.dismiss();
                this.activity.startActivity(new Intent(this.activity, P_Pro_SigninActivity.class));
                return;
            }
            case 2: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                this.dialog.dismiss();
                CommonMethodsUtils.onDialogAction(this.activity);
                return;
            }
            default: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                // Only this branch checks isFinishing, and it skips dismiss while the activity is
                // finishing, whereas the other branches dismiss unconditionally.
                if (!this.activity.isFinishing()) {
                    this.dialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, but the caller chooses the action, with 0, 1 and 2
     * having their own branches.
     */
    public DialogActionListener(Dialog dialog, Activity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }
}
