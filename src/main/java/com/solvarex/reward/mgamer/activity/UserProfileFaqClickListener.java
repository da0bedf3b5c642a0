package com.solvarex.reward.mgamer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the help and FAQ screen from the profile page.
 */
class UserProfileFaqClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileFaqClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself is the context, so the help screen opens in the same task without
        // extra flags.
        Context context = this.activity;
        context.startActivity(new Intent(context, P_Pro_HelpQAActivity.class));
    }
}
