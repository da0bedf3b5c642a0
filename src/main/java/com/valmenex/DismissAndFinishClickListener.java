package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/**
 * All three modes behave identically: close the dialog, then optionally finish the activity.
 */
public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    /**
     * When false, only the dialog closes and the activity stays on screen.
     */
    public final boolean finishOnClick;
    public final Activity activity;

    /**
     * The mode is the last constructor argument; finishOnClick decides whether the host activity
     * closes too.
     */
    public DismissAndFinishClickListener(Dialog dialog, boolean z, Activity activity, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.finishOnClick = z;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values other than 0 and 1, negatives included, take the default case with the same
        // steps.
        switch (this.mode) {
            case 0:
                boolean z = CommonMethodsUtils.youmiInitialized;
                // Dismiss first so the dialog window is gone before the activity finishes, which
                // avoids a leaked window.
                this.dialog.dismiss();
                Activity activity = this.activity;
                // Skip finish when the activity is already finishing, so finish is not called
                // twice.
                if (this.finishOnClick && !activity.isFinishing()) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                boolean z2 = CommonMethodsUtils.youmiInitialized;
                // Same order as mode 0: dismiss before finish.
                this.dialog.dismiss();
                Activity activity2 = this.activity;
                if (this.finishOnClick && !activity2.isFinishing()) {
                    activity2.finish();
                    return;
                }
                return;
            default:
                boolean z3 = CommonMethodsUtils.youmiInitialized;
                // Same order again; keep all three cases in step if one changes.
                this.dialog.dismiss();
                Activity activity3 = this.activity;
                if (this.finishOnClick && !activity3.isFinishing()) {
                    activity3.finish();
                    return;
                }
                return;
        }
    }
}
