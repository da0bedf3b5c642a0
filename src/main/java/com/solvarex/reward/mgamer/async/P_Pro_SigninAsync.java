package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import android.content.Intent;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.async.models.P_UserProfileModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.solvarex.reward.mgamer.value.ApiRequestModel;
import com.google.gson.Gson;

/** Signs the Google user up or in with the backend, keeps the session and opens the home. */
public class P_Pro_SigninAsync extends P_Pro_ApiAsync<P_UserProfileModel> {

    public P_Pro_SigninAsync(Activity activity, ApiRequestModel requestModel) {
        // The whole request model is sent as one JSON string under "profile".
        super(activity, true, WebApisInterface::userLogin, P_UserProfileModel.class, "profile", new Gson().toJson(requestModel));
    }

    @Override
    public void onSuccess(P_UserProfileModel model) {
        // The session prefs are written before home starts, so home finds isLogin, userId, the
        // cached user details and the balance already in place.
        SharePreference.getInstance().setBoolean("isLogin", true);
        SharePreference.getInstance().setString("userId", model.getUserDetails().getUserId());
        SharePreference.getInstance().setString("UserDetails", new Gson().toJson(model.getUserDetails()));
        SharePreference.getInstance().setString("EarnedPoints", model.getUserDetails().getEarningPoint());
        // The sign-in screen finishes, so going back from home does not return to it.
        activity.startActivity(new Intent(activity, P_Pro_HomeActivity.class).putExtra("isFromLogin", true));
        activity.finish();
    }
}
