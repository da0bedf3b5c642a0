package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.async.models.P_RedeemPoints;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

/** Credits a finished quick task. */
public class P_Pro_SaveQuickTaskAsync extends P_Pro_ApiAsync<P_RedeemPoints> {

    public P_Pro_SaveQuickTaskAsync(Activity activity, String points, String id) {
        // Pairs are sent as taskId, then points: the reverse of the constructor order.
        super(activity, false, WebApisInterface::saveQuickTask, P_RedeemPoints.class, "taskId", id, "points", points);
    }

    @Override
    public void onSuccess(P_RedeemPoints model) {
        // The balance is overwritten without an empty check.
        SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        CommonMethodsUtils.showToast(activity, model.getMessage());
        // Only the home screen refreshes. Other callers see just the toast and the updated pref.
        if (activity instanceof P_Pro_HomeActivity)
            ((P_Pro_HomeActivity) activity).refreshUserProfile();
    }
}
