package com.solvarex.reward.mgamer.utils;

import android.app.Activity;

import com.alvarel.sdkone.offerwall.OfferWall;
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener;
import com.alvarel.sdkone.offerwall.models.errors.InitError;

/**
 * Opens the sdkone offer wall once its initialisation succeeds; a failure is shown as a toast.
 */
class LaunchAlvarelOfferWallInitListener implements OfferWallInitListener {
    public final Activity activity;

    public LaunchAlvarelOfferWallInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitSuccess() {
        // Launching waits for this callback; the opened-event listener is bound to the same
        // activity.
        OfferWall.launch(activity, new AlvarelOfferWallOpenedLogListener(activity));
    }

    @Override
    public final void onInitFailed(InitError error) {
        // The SDK's error message is shown as given, and no retry is attempted.
        CommonMethodsUtils.showToast(activity, error.getMessage());
    }
}
