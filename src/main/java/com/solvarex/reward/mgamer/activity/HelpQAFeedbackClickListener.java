package com.solvarex.reward.mgamer.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Opens the contact screen with the title extra set to "Give Feedback".
 */
class HelpQAFeedbackClickListener implements View.OnClickListener {
    public final P_Pro_HelpQAActivity activity;

    public HelpQAFeedbackClickListener(P_Pro_HelpQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        // Started from the activity's own context, so no new-task flag is needed.
        context.startActivity(new Intent(context, P_Pro_ContactUsActivity.class).putExtra("title", "Give Feedback"));
    }
}
