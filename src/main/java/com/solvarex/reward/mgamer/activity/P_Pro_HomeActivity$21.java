/*
 * Handles the home dialog's action button by closing the dialog and then opening the destination
 * described by the activity's home-dialog data.
 */
package com.solvarex.reward.mgamer.activity;

import android.app.Dialog;
import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$21 implements View.OnClickListener {
    public final P_Pro_HomeActivity activity;
    public final Dialog dialog;

    public P_Pro_HomeActivity$21(P_Pro_HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is already closing before the new screen opens.
        dialog.dismiss();
        // Unlike the list listeners, this passes null for the task id. The other values are read
        // from getHomeDialog() on each access.
        CommonMethodsUtils.handleNavigation(activity,
                activity.homeData.getHomeDialog().getScreenNo(),
                activity.homeData.getHomeDialog().getTitle(),
                activity.homeData.getHomeDialog().getUrl(),
                activity.homeData.getHomeDialog().getId(),
                null,
                activity.homeData.getHomeDialog().getImage());
    }
}
