/*
 * Click listener that calls handleNavigation with homeData's hot offers screen number, passing
 * empty strings, not null, for all five remaining arguments.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$4 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$4(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        CommonMethodsUtils.handleNavigation(activity, activity.homeData.getHotOffersScreenNo(), "", "", "", "", "");

    }
}
