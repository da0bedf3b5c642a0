/*
 * Opens the redeem-options screen for logged-in users. Otherwise it shows the login dialog.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.valmenex.r1;

class P_Pro_HomeActivity$24 implements View.OnClickListener {
    public P_Pro_HomeActivity$24(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    public final P_Pro_HomeActivity activity;

    @Override
    public void onClick(View v) {
        // Access depends only on what r1.z returns for "isLogin", with no other check.
        boolean login = r1.z("isLogin");
        if (login) {
            activity.startActivity(new Intent(activity, P_Pro_RedeemOptionsListActivity.class));
        } else {
            CommonMethodsUtils.showLoginDialog(activity);
        }
    }

}
