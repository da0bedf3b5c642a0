/*
 * Toggles the navigation drawer on the start edge, closing it when open and opening it when
 * closed.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.Gravity;
import android.view.View;

class P_Pro_HomeActivity$25 implements View.OnClickListener {
    public final P_Pro_HomeActivity activity;

    public P_Pro_HomeActivity$25(P_Pro_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                activity.drawerLayout.closeDrawer(Gravity.START);
            } else {
                activity.drawerLayout.openDrawer(Gravity.START);
            }
        } catch (Exception e) {
            // Failures such as a drawer layout without a start-gravity drawer are logged instead
            // of crashing the click.
            e.printStackTrace();
        }
    }
}
