/*
 * Handles the confirm tap in a redeem dialog. After a one-second debounce it checks the entered
 * detail, and on success it records the chosen position, closes the dialog and creates a
 * P_Pro_RedeemWalletPointsAsync with the item's id, the item's type and the trimmed input. Screens
 * whose intent extra type is "1" need a ten-character input that matches
 * CommonMethodsUtils.mobilePattern. Other screens match the input against the item's own regex.
 * Any other input shows an invalid message naming the item's hint.
 */
package com.valmenex;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsSubListActivity;
import com.solvarex.reward.mgamer.async.P_Pro_RedeemWalletPointsAsync;
import com.solvarex.reward.mgamer.async.models.P_WithdrawList;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class RedeemClickListener implements View.OnClickListener {
    public final P_Pro_RedeemOptionsSubListActivity activity;
    public final EditText editText;
    /**
     * Index into the activity's withdrawList; an out-of-range value throws and is only logged by
     * the catch.
     */
    public final int position;
    public final Dialog dialog;

    public RedeemClickListener(P_Pro_RedeemOptionsSubListActivity p_Pro_RedeemOptionsSubListActivity, EditText editText, int i, Dialog dialog) {
        this.activity = p_Pro_RedeemOptionsSubListActivity;
        this.editText = editText;
        this.position = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        P_Pro_RedeemOptionsSubListActivity activity = this.activity;
        boolean isMobileType;
        try {
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
                return;
            }
            activity.lastClickTime = SystemClock.elapsedRealtime();
            // A missing type extra throws NullPointerException here, and the click is dropped
            // after the timestamp has already been updated.
            isMobileType = activity.getIntent().getStringExtra("type").equals("1");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList withdrawList = activity.withdrawList;
        EditText editText = this.editText;
        int position = this.position;
        Dialog dialog = this.dialog;
        try {
            // Length is checked before the pattern, so an 11-digit entry fails here and falls
            // through to the error message.
            if (isMobileType && editText.getText().toString().trim().length() == 10) {
                String number = editText.getText().toString().trim();
                if (CommonMethodsUtils.mobilePattern.matcher(number).matches()) {
                    activity.selectedPosition = position;
                    dialog.dismiss();
                    String id = ((P_WithdrawList) withdrawList.get(position)).getId();
                    ((P_WithdrawList) withdrawList.get(position)).getTitle();
                    String type = ((P_WithdrawList) withdrawList.get(position)).getType();
                    String detail = editText.getText().toString().trim();
                    new P_Pro_RedeemWalletPointsAsync(activity, id, type, detail);
                    return;
                }
            }
            // The extra is read again instead of using isMobileType; for type "1" this condition
            // is false, so a failed mobile check goes straight to the error message.
            if (!activity.getIntent().getStringExtra("type").equals("1")
                    && Pattern.matches(((P_WithdrawList) withdrawList.get(position)).getRegxPatten(), editText.getText().toString().trim())) {
                activity.selectedPosition = position;
                dialog.dismiss();
                String id = ((P_WithdrawList) withdrawList.get(position)).getId();
                ((P_WithdrawList) withdrawList.get(position)).getTitle();
                String type = ((P_WithdrawList) withdrawList.get(position)).getType();
                String detail = editText.getText().toString().trim();
                new P_Pro_RedeemWalletPointsAsync(activity, id, type, detail);
                return;
            }
            // Reached when neither check passed, for example a 9-digit mobile number or input that
            // doesn't match the item's regex.
            CommonMethodsUtils.showMessageDialog(activity, activity.getString(com.solvarex.reward.mgamer.R.string.app_name),
                    ((P_WithdrawList) withdrawList.get(position)).getHintName() + " is Invalid!", false);
        } catch (Exception e) {
            // A null regex throws before dismiss, so the exception is only logged and the dialog
            // stays open.
            e.printStackTrace();
        }
    }
}
