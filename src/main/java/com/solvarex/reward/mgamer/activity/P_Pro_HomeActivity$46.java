/*
 * Click listener with the same navigation as the neighbouring exit dialog listeners: screen
 * number, title, URL and image from homeData.getExitDialog(), with null for the two arguments
 * between URL and image.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$46 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$46(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        CommonMethodsUtils.handleNavigation(activity, activity.homeData.getExitDialog().getScreenNo(), activity.homeData.getExitDialog().getTitle(), activity.homeData.getExitDialog().getUrl(), null, null, activity.homeData.getExitDialog().getImage());

    }
}
