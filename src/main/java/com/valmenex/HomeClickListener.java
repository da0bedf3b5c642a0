/*
 * One click listener serves three home-screen actions, chosen by the mode given at construction.
 * Mode 0 exits the app, mode 1 dismisses the activity's exit dialog, and any other mode navigates
 * to the target described by the home dialog data.
 */
package com.valmenex;

import android.view.View;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final P_Pro_HomeActivity activity;

    public HomeClickListener(P_Pro_HomeActivity activity, int mode) {
        this.kind = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.kind;
        P_Pro_HomeActivity activity = this.activity;
        
        switch (mode) {
            case 0:
                int defaultInt = P_Pro_HomeActivity.DEFAULT_INT;
                activity.exitApp();
                return;
            case 1:
                // exitDialog must already exist on the activity, or this throws
                // NullPointerException.
                activity.exitDialog.dismiss();
                return;
            default:
                // Each field is read from activity.homeData at click time, not when the listener
                // is built, so later changes to homeData take effect. homeData and its home dialog
                // must be non-null, and null is passed as the fifth argument.
                CommonMethodsUtils.handleNavigation(activity, activity.homeData.getHomeDialog().getScreenno(),
                        activity.homeData.getHomeDialog().getTitle(),
                        activity.homeData.getHomeDialog().getUrl(),
                        activity.homeData.getHomeDialog().getId(), null,
                        activity.homeData.getHomeDialog().getImage());
        }
    }

}
