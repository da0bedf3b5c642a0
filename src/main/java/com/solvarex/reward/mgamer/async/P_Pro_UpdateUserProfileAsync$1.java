/*
 * Retrofit callback for a P_ApisResponse call. On failure it dismisses the shared progress loader
 * before anything else, then branches on whether the call was cancelled.
 */
package com.solvarex.reward.mgamer.async;

import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class P_Pro_UpdateUserProfileAsync$1  implements Callback<P_ApisResponse> {
    P_Pro_UpdateUserProfileAsync$1() {
    }

    public final void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
        P_ApisResponse response1 = (P_ApisResponse) response.body();
        throw null;
    }


    public final void onFailure(Call<P_ApisResponse> call, Throwable t) {
        // Dismissed first so that the loader is cleared on every failure, whether or not the call
        // was cancelled.
        CommonMethodsUtils.dismissProgressLoader();

        if (!call.isCanceled()) {
            throw null;
        }
    }

}
