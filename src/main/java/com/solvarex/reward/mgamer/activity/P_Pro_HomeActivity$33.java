/*
 * Closes the navigation drawer if it is open, then opens the user profile screen.
 */
package com.solvarex.reward.mgamer.activity;

import android.content.Intent;
import android.view.View;

class P_Pro_HomeActivity$33 implements View.OnClickListener {
    public P_Pro_HomeActivity$33(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    public final P_Pro_HomeActivity activity;

    @Override
    public void onClick(View v) {
        activity.closeDrawerIfOpen();
        activity.startActivity(new Intent(activity, P_Pro_UserProfileActivity.class));
    }
}
