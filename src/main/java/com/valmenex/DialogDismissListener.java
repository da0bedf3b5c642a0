/*
 * Click listener that closes the held dialog; one class serves buttons on several activities, and
 * a mode fixed at construction picks the branch. Every branch ends by calling dismiss, so the
 * modes differ only in how they treat a null dialog or an exception thrown by dismiss.
 */
package com.valmenex;

import android.app.Dialog;
import android.view.View;

import com.solvarex.reward.mgamer.activity.P_Pro_EverydayCheckinActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_EverydayRewardActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_GiveawayGiftActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsSubListActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Values 0 through 13 have their own cases; any other value takes the default branch.
     */
    public final int mode;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int state = P_Pro_EverydayCheckinActivity.state;
                // In modes 0–4 and 6 a click with no dialog supplied simply returns, so these
                // modes accept a listener built with null.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                int state = P_Pro_EverydayCheckinActivity.state;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                int state = P_Pro_EverydayCheckinActivity.state;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                int state = P_Pro_EverydayRewardActivity.state;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                int state = P_Pro_GiveawayGiftActivity.state;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                int state = P_Pro_RedeemOptionsSubListActivity.state;
                // Modes 5, 8 and 10–13 and the default call dismiss without a null check, so they
                // need a non-null dialog or the click throws NullPointerException.
                dialog.dismiss();
                return;
            }
            case 6: {
                int state = P_Pro_RedeemOptionsSubListActivity.state;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 7: {
                int state = P_Pro_ScanActivity.state;
                if (dialog != null) {
                    // Modes 7 and 9 also catch anything dismiss throws, such as an
                    // IllegalArgumentException when the dialog's window is no longer attached, and
                    // print it so the click does not crash the app.
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 8: {
                int state = P_Pro_ScanAndPayActivity.state;
                dialog.dismiss();
                return;
            }
            case 9: {
                int state = P_Pro_ScanAndPayActivity.state;
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 10: {
                int state = P_Pro_ScanAndPayActivity.state;
                dialog.dismiss();
                return;
            }
            case 11: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                dialog.dismiss();
                return;
            }
            case 12: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                dialog.dismiss();
                return;
            }
            case 13: {
                boolean initialized = CommonMethodsUtils.youmiInitialized;
                dialog.dismiss();
                return;
            }
            default:
                // Negative values and anything above 13 land here and also dismiss without a null
                // check.
                dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog is kept by reference, so a click acts on the dialog in whatever state it is in at
     * that moment; nothing here prevents repeated clicks from calling dismiss again.
     */
    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
