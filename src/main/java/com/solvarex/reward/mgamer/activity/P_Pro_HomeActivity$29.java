/*
 * A click listener that asks the activity to open its tasks tab.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

class P_Pro_HomeActivity$29 implements View.OnClickListener {
    public P_Pro_HomeActivity$29(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    public final P_Pro_HomeActivity activity;

    @Override
    public void onClick(View v) {
        activity.openTasksTab();
    }
}
