package com.solvarex.reward.mgamer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the list of redeem options for withdrawing points.
 */
class UserProfileWithdrawClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileWithdrawClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // Opens the option list, so each withdrawal starts by picking a redeem option.
        context.startActivity(new Intent(context, P_Pro_RedeemOptionsListActivity.class));
    }
}
