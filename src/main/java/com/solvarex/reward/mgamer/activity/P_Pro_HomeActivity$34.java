/*
 * Click listener that opens the menu banner URL from the activity's homeData through
 * CommonMethodsUtils.openLink, reading the URL when the click happens rather than when the
 * listener is built.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$34 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$34(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        // The isEmpty guard means a banner with no URL does nothing when tapped.
        if (!CommonMethodsUtils.isEmpty(activity.homeData.getMenuBanner().getUrl())) {

            CommonMethodsUtils.openLink(activity, activity.homeData.getMenuBanner().getUrl());

        }

    }
}
