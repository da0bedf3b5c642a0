package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solvarex.reward.mgamer.activity.P_Pro_EarnedPointHistoryActivity;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.fragments.ReferPointHistoryFragment;
import com.solvarex.reward.mgamer.fragments.ReferUserHistoryFragment;
import com.solvarex.reward.mgamer.network.WebApisInterface;

/** Loads one page of a history type and hands it to the history screen or the referral tab of that type. */
public class P_Pro_GetEarnedPointHistoryAsync extends P_Pro_ApiAsync<P_EarnedPointHistoryModel> {
    /**
     * Kept so onSuccess can route the reply to the tab that matches the requested type.
     */
    public final String type;

    public P_Pro_GetEarnedPointHistoryAsync(Activity activity, String type, String page) {
        // The page number is sent as a string.
        super(activity, true, WebApisInterface::getPointHistory, P_EarnedPointHistoryModel.class, "type", type, "page", page);
        this.type = type;
    }

    @Override
    public void onSuccess(P_EarnedPointHistoryModel model) {
        // The history screen takes every type. Otherwise the reply goes to the host's fragments:
        // type "13" to ReferPointHistoryFragment and "16" to ReferUserHistoryFragment. Any other
        // type or host drops it.
        if (activity instanceof P_Pro_EarnedPointHistoryActivity) {
            ((P_Pro_EarnedPointHistoryActivity) activity).showHistory(model);
        } else if (activity instanceof FragmentActivity) {
            // Every attached fragment of the matching class receives the same page.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ReferPointHistoryFragment && type.equals("13"))
                    ((ReferPointHistoryFragment) fragment).setData(model);
                else if (fragment instanceof ReferUserHistoryFragment && type.equals("16"))
                    ((ReferUserHistoryFragment) fragment).setData(model);
            }
        }
    }
}
