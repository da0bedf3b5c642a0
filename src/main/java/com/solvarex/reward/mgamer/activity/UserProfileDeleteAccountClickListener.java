package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/**
 * Delete-account row; shows the confirmation dialog and swallows any error.
 */
class UserProfileDeleteAccountClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileDeleteAccountClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception while building the dialog is printed and dropped. The tap then does
        // nothing instead of ending the profile screen.
        try {
            CommonMethodsUtils.showDeleteAccountDialog(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
