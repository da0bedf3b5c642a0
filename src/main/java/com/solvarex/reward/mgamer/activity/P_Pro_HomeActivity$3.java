/*
 * Opens a fixed destination through the shared navigation helper, with no item data involved.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$3 implements View.OnClickListener {
    public final P_Pro_HomeActivity activity;

    public P_Pro_HomeActivity$3(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The screen number "56" is hard-coded, and the other five navigation arguments are empty
        // strings.
        CommonMethodsUtils.handleNavigation(activity, "56", "", "", "", "", "");
    }
}
