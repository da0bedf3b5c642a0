package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.activity.P_Pro_HomeActivity;
import com.solvarex.reward.mgamer.async.models.Wallet;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.gson.Gson;

/** Refreshes the points and the wallet details (prefs EarnedPoints, walletDetails) in the background. */
public class P_Pro_GetWalletBalanceAsync extends P_Pro_ApiAsync<Wallet> {

    public P_Pro_GetWalletBalanceAsync(Activity activity) {
        // Passes false where the foreground requests pass true.
        super(activity, false, WebApisInterface::getWalletBalance, Wallet.class);
    }

    @Override
    public void onSuccess(Wallet model) {
        // The whole reply is cached as JSON, and EarnedPoints is overwritten without an empty
        // check.
        SharePreference.getInstance().setString("walletDetails", new Gson().toJson(model));
        SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        // Only the home screen refreshes its profile. Other callers just get the updated prefs.
        if (activity instanceof P_Pro_HomeActivity)
            ((P_Pro_HomeActivity) activity).refreshUserProfile();
    }
}
