package com.solvarex.reward.mgamer.activity;

import android.view.animation.Animation;

import com.valmenex.CommonUtils;

/**
 * Keeps the shine effect running forever by restarting the same animation each time it ends.
 */
class UserProfileShineAnimationListener implements Animation.AnimationListener {
    public final P_Pro_UserProfileActivity activity;

    public UserProfileShineAnimationListener(P_Pro_UserProfileActivity activity) {
        this.activity = activity;
    }

    // Restarts the shine effect on whichever view is visible for the current login state
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Login state is read again at each end, so the loop follows a login or logout made while
        // the screen stays open.
        boolean isLogin = CommonUtils.readBoolean("isLogin");
        P_Pro_UserProfileActivity activityVar = this.activity;
        // A logged-in user gets the shine on shineView and a guest on shineLoginView. Both share
        // slideAnimation, so only one of them runs it at a time.
        if (isLogin) {
            activityVar.shineView.startAnimation(activityVar.slideAnimation);
        } else {
            activityVar.shineLoginView.startAnimation(activityVar.slideAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
