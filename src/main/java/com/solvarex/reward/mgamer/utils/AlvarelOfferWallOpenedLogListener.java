package com.solvarex.reward.mgamer.utils;

import android.app.Activity;

import com.alvarel.sdkone.offerwall.models.OfferWallListener;
import com.alvarel.sdkone.offerwall.models.Reward;

/**
 * Offerwall listener that only logs an analytics event when the wall is shown.
 */
class AlvarelOfferWallOpenedLogListener implements OfferWallListener {
    /**
     * Only used for logging; logFeatureEvent does not use it.
     */
    public final Activity activity;

    public AlvarelOfferWallOpenedLogListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Init or launch failures are not shown to the user from here.
     */
    @Override
    public final void onFailed(String str) {
    }

    @Override
    public final void onOfferWallClosed() {
    }

    /**
     * Opening is the only reported event; failures, closing and rewards are ignored here.
     */
    @Override
    public final void onOfferWallShowed() {
        CommonMethodsUtils.logFeatureEvent(this.activity, "Alvarel", "Offerwall Opened");
    }

    /**
     * Nothing is credited in this callback.
     */
    @Override
    public final void onRewardClaimed(Reward reward) {
    }
}
