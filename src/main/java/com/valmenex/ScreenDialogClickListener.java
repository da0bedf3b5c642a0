/*
 * One click listener class for confirmation dialogs in three activities. Each click dismisses the
 * dialog and then, when a screen number is set, navigates there through
 * CommonMethodsUtils.handleNavigation. The mode picks the activity type and what data holds. The
 * gift constructor always sets mode 0 and stores a gift model. The other constructor takes a mode
 * and stores a second activity, which is used to check whether the host is finishing.
 */
package com.valmenex;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solvarex.reward.mgamer.activity.P_Pro_GiveawayGiftActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsSubListActivity;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity;
import com.solvarex.reward.mgamer.async.models.P_GiveawayGiftModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public final class ScreenDialogClickListener implements View.OnClickListener {
    /**
     * 0 means a giveaway gift activity, 1 means a redeem options sub-list activity, and any other
     * value means a scan-and-pay activity. onClick casts the activity to match the mode, so a
     * mismatched pair throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;
    public final Dialog dialog;
    /**
     * Either a P_GiveawayGiftModel in mode 0 or an Activity in the other modes. Each branch casts
     * it to the type it expects.
     */
    public final Object data;

    /**
     * Mode 0 must not come from this constructor: that branch would cast the stored activity to
     * P_GiveawayGiftModel and throw.
     */
    public ScreenDialogClickListener(AppCompatActivity mainActivity, AppCompatActivity arcadeHomeActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.data = arcadeHomeActivity;
        this.dialog = dialog;
    }

    public ScreenDialogClickListener(P_Pro_GiveawayGiftActivity p_GiftsActivity, Dialog dialog, P_GiveawayGiftModel p_giftModel) {
        this.mode = 0;
        this.activity = p_GiftsActivity;
        this.dialog = dialog;
        this.data = p_giftModel;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;

        Dialog dialog = this.dialog;
        Object data = this.data;

        AppCompatActivity activity = this.activity;

        switch (mode) {
            case 0:
                P_Pro_GiveawayGiftActivity p_GiftsActivity = (P_Pro_GiveawayGiftActivity) activity;
                P_GiveawayGiftModel p_giftModel = (P_GiveawayGiftModel) data;

                int giftValue = P_Pro_GiveawayGiftActivity.DEFAULT_INT;
                p_GiftsActivity.getClass();

                // Only this branch catches exceptions and checks the dialog for null, so a failed
                // dismiss or navigation is printed rather than propagated.
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // The remaining navigation arguments are empty strings, so only the screen
                    // number steers where it goes.
                    if (!CommonMethodsUtils.isEmpty(p_giftModel.getScreenNo())) {
                        CommonMethodsUtils.handleNavigation(p_GiftsActivity, p_giftModel.getScreenNo(), "", "", "", "", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                P_Pro_RedeemOptionsSubListActivity p_redeemOptionsSubListActivity = (P_Pro_RedeemOptionsSubListActivity) activity;
                Activity hostActivity = (Activity) data;

                int redeemValue = P_Pro_RedeemOptionsSubListActivity.DEFAULT_INT;
                p_redeemOptionsSubListActivity.getClass();

                // The dialog is dismissed only while the host activity is not finishing, and it
                // must be non-null here. Navigation still runs either way.
                if (!hostActivity.isFinishing()) {
                    dialog.dismiss();
                }

                // The target comes from the activity's responseModel, not from data, and it must
                // be loaded before the click.
                if (!CommonMethodsUtils.isEmpty(p_redeemOptionsSubListActivity.responseModel.getEarnMoreScreenNo())) {
                    CommonMethodsUtils.handleNavigation(p_redeemOptionsSubListActivity, p_redeemOptionsSubListActivity.responseModel.getEarnMoreScreenNo(), "", "", "", "", "");
                }
                return;
            default:
                P_Pro_ScanAndPayActivity p_scanAndPayActivity = (P_Pro_ScanAndPayActivity) activity;
                Activity payHostActivity = (Activity) data;

                int scanValue = P_Pro_ScanAndPayActivity.DEFAULT_INT;
                p_scanAndPayActivity.getClass();

                // Same rule as mode 1: the dismiss is skipped while the host is finishing, and
                // navigation uses responseModel's earn-more screen.
                if (!payHostActivity.isFinishing()) {
                    dialog.dismiss();
                }

                if (!CommonMethodsUtils.isEmpty(p_scanAndPayActivity.responseModel.getEarnMoreScreenNo())) {
                    CommonMethodsUtils.handleNavigation(p_scanAndPayActivity, p_scanAndPayActivity.responseModel.getEarnMoreScreenNo(), "", "", "", "", "");
                }
        }
    }
}
