package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.activity.P_Pro_ReferUsersActivity;
import com.solvarex.reward.mgamer.async.models.P_ReferResponseModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;

/** Loads the user's referral code, link, share texts and referral totals. */
public class P_Pro_GetReferAsync extends P_Pro_ApiAsync<P_ReferResponseModel> {

    public P_Pro_GetReferAsync(Activity activity) {
        super(activity, true, WebApisInterface::getReferData, P_ReferResponseModel.class);
    }

    @Override
    public void onSuccess(P_ReferResponseModel model) {
        // Only the referral screen uses the reply. Other activities get nothing.
        if (activity instanceof P_Pro_ReferUsersActivity)
            ((P_Pro_ReferUsersActivity) activity).bindReferData(model);
    }
}
