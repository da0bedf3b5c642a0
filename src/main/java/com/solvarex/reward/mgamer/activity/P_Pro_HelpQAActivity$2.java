package com.solvarex.reward.mgamer.activity;

import android.view.View;

/**
 * The back icon behaves the same as the system back action.
 */
class P_Pro_HelpQAActivity$2 implements View.OnClickListener {
    public final P_Pro_HelpQAActivity activity;

    public P_Pro_HelpQAActivity$2(P_Pro_HelpQAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
