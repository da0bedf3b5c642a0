/*
 * Runnable doing the same work as the exit click listener: it logs the exit event with a null
 * context, then reads the static exitState.
 */
package com.solvarex.reward.mgamer.activity;

import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$42 implements Runnable {

    @Override
    public final void run() {

        CommonMethodsUtils.logFeatureEvent(null, "Home_mGamerpro", "Show Interstitial Ad -> Exit");

        int state = P_Pro_HomeActivity.exitState;

        // Always fails with a NullPointerException
        throw null;

    }
}
