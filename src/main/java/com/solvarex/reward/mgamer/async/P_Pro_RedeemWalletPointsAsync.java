package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_RedeemPoints;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

/** Redeems points for a payout option; the backend refuses more than the balance. */
public class P_Pro_RedeemWalletPointsAsync extends P_Pro_ApiAsync<P_RedeemPoints> {

    public P_Pro_RedeemWalletPointsAsync(Activity activity, String id, String type, String detail) {
        // The id goes out under the key optionId.
        super(activity, true, WebApisInterface::redeemPoints, P_RedeemPoints.class, "optionId", id, "type", type, "detail", detail);
    }

    @Override
    public void onSuccess(P_RedeemPoints model) {
        // The balance from the reply replaces the stored one without an empty check. The message
        // then shows in a dialog titled with the app name.
        SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
    }
}
