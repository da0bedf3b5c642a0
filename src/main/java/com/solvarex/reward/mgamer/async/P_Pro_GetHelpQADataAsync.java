package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.activity.P_Pro_HelpQAActivity;
import com.solvarex.reward.mgamer.async.models.P_HelpQAModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;

/** Loads the FAQ. */
public class P_Pro_GetHelpQADataAsync extends P_Pro_ApiAsync<P_HelpQAModel> {

    public P_Pro_GetHelpQADataAsync(Activity activity) {
        super(activity, true, WebApisInterface::getFAQ, P_HelpQAModel.class);
    }

    @Override
    public void onSuccess(P_HelpQAModel model) {
        // A reply to a request started from any other activity is ignored.
        if (activity instanceof P_Pro_HelpQAActivity)
            ((P_Pro_HelpQAActivity) activity).populateFaqs(model);
    }
}
