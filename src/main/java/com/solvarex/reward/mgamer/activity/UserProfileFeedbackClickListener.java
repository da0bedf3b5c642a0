package com.solvarex.reward.mgamer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the contact screen, passing the "Give Feedback" title as an extra.
 */
class UserProfileFeedbackClickListener implements View.OnClickListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileFeedbackClickListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // The "title" extra is the only value passed. Any difference from the plain contact screen
        // has to come from it.
        context.startActivity(new Intent(context, P_Pro_ContactUsActivity.class).putExtra("title", "Give Feedback"));
    }
}
