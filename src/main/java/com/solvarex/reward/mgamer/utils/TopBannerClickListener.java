package com.solvarex.reward.mgamer.utils;

import android.app.Activity;
import android.view.View;

import com.solvarex.reward.mgamer.async.models.P_TopAds;

/**
 * Click handler that forwards every field of a top-ad item to the shared navigation routine.
 */
class TopBannerClickListener implements View.OnClickListener {
    /**
     * Used as the navigation context; the clicked view itself is ignored.
     */
    public final Activity activity;
    /**
     * Every navigation argument except the activity comes from this item; null fields are
     * forwarded unchanged.
     */
    public final P_TopAds ads;

    public TopBannerClickListener(Activity activity, P_TopAds ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match handleNavigation's parameters; swapping title and url would
        // still compile.
        CommonMethodsUtils.handleNavigation(
            activity,
            ads.getScreenNo(),
            ads.getTitle(),
            ads.getUrl(),
            ads.getId(),
            ads.getTaskId(),
            ads.getImage()
        );
    }
}
