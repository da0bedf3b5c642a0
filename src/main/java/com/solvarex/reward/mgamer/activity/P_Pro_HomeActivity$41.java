/*
 * Click listener with no activity reference that logs the exit event under Home_mGamerpro with a
 * null context, then reads the static exitState.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$41 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

        CommonMethodsUtils.logFeatureEvent(null, "Home_mGamerpro", "Show Interstitial Ad -> Exit");

        int state = P_Pro_HomeActivity.exitState;

        // Always fails with a NullPointerException
        throw null;

    }
}
