/*
 * Click listener that passes homeData's getYoutubeUrl value to CommonMethodsUtils.openLink, read
 * on each click; unlike the menu banner listener it does no emptiness check first.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$36 implements View.OnClickListener {

    final P_Pro_HomeActivity activity;

    P_Pro_HomeActivity$36(P_Pro_HomeActivity activity) {

        this.activity = activity;

    }

    public final void onClick(View view) {

        CommonMethodsUtils.openLink(activity, activity.homeData.getYoutubeUrl());

    }
}
