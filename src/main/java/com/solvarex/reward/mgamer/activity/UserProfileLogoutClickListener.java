package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/**
 * Logout row; shows the confirmation dialog with a null second argument.
 */
class UserProfileLogoutClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileLogoutClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Errors while showing the dialog are printed and dropped. A failed tap leaves the
            // profile screen unchanged.
            CommonMethodsUtils.showLogoutDialog(this.activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
