package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.async.models.P_MainResponseModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;

/** Loads the main data (pref HomeData) and lets the home screen bind it. */
public class P_Pro_MainDataAsync extends P_Pro_ApiAsync<P_MainResponseModel> {

    public P_Pro_MainDataAsync(Activity activity) {
        super(activity, true, WebApisInterface::getHomeData, P_MainResponseModel.class);
    }

    @Override
    public void onSuccess(P_MainResponseModel model) {
        // All prefs are written before bindViews runs. EarnedPoints and fakeEarningPoint are
        // stored as received, without an empty check.
        SharePreference.getInstance().setString("HomeData", new Gson().toJson(model));
        SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        SharePreference.getInstance().setString("fakeEarningPoint", model.getFakeEarningPoint());
        // homeData is assigned before bindViews is called.
        if (activity instanceof P_Pro_HomeActivity) {
            ((P_Pro_HomeActivity) activity).homeData = model;
            ((P_Pro_HomeActivity) activity).bindViews();
        }
    }
}
