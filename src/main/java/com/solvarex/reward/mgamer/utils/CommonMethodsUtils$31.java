package com.solvarex.reward.mgamer.utils;

import android.app.Activity;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;

/**
 * Opens the sdkone offer wall once its initialisation succeeds; a failure is shown as a toast.
 */
class CommonMethodsUtils$31 implements OfferWallInitListener {
    public final Activity activity;

    public CommonMethodsUtils$31(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitSuccess() {
        OfferWall.launch(activity, new CommonMethodsUtils$24(activity));
    }

    @Override
    public final void onInitFailed(InitError error) {
        CommonMethodsUtils.showToast(activity, error.getMessage());
    }
}
