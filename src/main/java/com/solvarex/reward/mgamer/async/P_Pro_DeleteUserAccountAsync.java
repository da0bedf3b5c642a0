package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.async.models.P_BaseResponseModel;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

/** Deletes the user's account on the backend, then clears the app's data. */
public class P_Pro_DeleteUserAccountAsync extends P_Pro_ApiAsync<P_BaseResponseModel> {

    public P_Pro_DeleteUserAccountAsync(Activity activity) {
        // Sends no key/value pairs.
        super(activity, true, WebApisInterface::deleteAccount, P_BaseResponseModel.class);
    }

    @Override
    public void onSuccess(P_BaseResponseModel model) {
        CommonMethodsUtils.showToast(activity, model.getMessage());
        // The message is toasted first, using the activity before the local reset. The reset runs
        // only here, after a successful reply.
        CommonMethodsUtils.resetAppData(activity);
    }
}
