package com.solvarex.reward.mgamer.activity;

import android.view.View;

/**
 * Back arrow; behaves like the system back action.
 */
class UserProfileBackClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileBackClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed so the activity's own back handling applies to the arrow as
        // well.
        activity.onBackPressed();
    }
}
