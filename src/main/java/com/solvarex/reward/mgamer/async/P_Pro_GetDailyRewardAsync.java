package com.solvarex.reward.mgamer.async;

import com.solvarex.reward.mgamer.activity.P_Pro_EverydayRewardActivity;
import com.solvarex.reward.mgamer.async.models.P_EverydayRewardModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

/** Loads the daily rewards of a type ("13" check-in, "14" everyday reward); a completedId credits that one first. */
public class P_Pro_GetDailyRewardAsync extends P_Pro_ApiAsync<P_EverydayRewardModel> {

    public P_Pro_GetDailyRewardAsync(P_Pro_EverydayRewardActivity activity, String type, String completedId) {
        super(activity, true, WebApisInterface::getDailyReward, P_EverydayRewardModel.class, "type", type, "completedId", completedId);
    }

    @Override
    public void onSuccess(P_EverydayRewardModel model) {
        // An empty earningPoint leaves the stored EarnedPoints unchanged, so a reply without a
        // balance does not blank it.
        if (!CommonMethodsUtils.isEmpty(model.getEarningPoint()))
            SharePreference.getInstance().setString("EarnedPoints", model.getEarningPoint());
        // The toast is skipped when there is no message. The list is still passed on in every
        // case.
        if (!CommonMethodsUtils.isEmpty(model.getMessage()))
            CommonMethodsUtils.showToast(activity, model.getMessage());
        ((P_Pro_EverydayRewardActivity) activity).showItems(model.getData());
    }
}
