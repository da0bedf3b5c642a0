package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/**
 * Logout row; shows the confirmation dialog with a null second argument.
 */
class P_Pro_UserProfileActivity$6 implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public P_Pro_UserProfileActivity$6(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            CommonMethodsUtils.showLogoutDialog(this.activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
