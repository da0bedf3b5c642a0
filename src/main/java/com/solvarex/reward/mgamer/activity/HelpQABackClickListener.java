package com.solvarex.reward.mgamer.activity;

import android.view.View;

/**
 * The back icon behaves the same as the system back action.
 */
class HelpQABackClickListener implements View.OnClickListener {
    public final P_Pro_HelpQAActivity activity;

    public HelpQABackClickListener(P_Pro_HelpQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed so the activity's own back handling applies here too.
        this.activity.onBackPressed();
    }
}
