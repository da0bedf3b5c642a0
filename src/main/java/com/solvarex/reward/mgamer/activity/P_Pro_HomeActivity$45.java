/*
 * Click listener that hands homeData's exit dialog entry to handleNavigation: its screen number,
 * title, URL and image, with null for the two arguments between URL and image. Each field is read
 * again when the click happens.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$45 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$45(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        CommonMethodsUtils.handleNavigation(activity, activity.homeData.getExitDialog().getScreenNo(), activity.homeData.getExitDialog().getTitle(), activity.homeData.getExitDialog().getUrl(), null, null, activity.homeData.getExitDialog().getImage());

    }
}
