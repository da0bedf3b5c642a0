package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_GiveawayGiftModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the UPI validation reply and passes the decrypted result to the scan screen.
 */
class ValidateUpiResponseCallback implements Callback<P_ApisResponse> {
    /**
     * onResponse uses async.activity. The activity field here serves only onFailure.
     */
    public final ValidateUpiAsync async;
    public final Activity activity;

    /**
     * Only the scan screen is accepted. onResponse casts async.activity to that same type, so a
     * mismatch ends in the catch.
     */
    public ValidateUpiResponseCallback(ValidateUpiAsync async, P_Pro_ScanActivity activity) {
        this.async = async;
        this.activity = activity;
    }

    /**
     * A null body or undecryptable payload throws inside the try and is only logged.
     */
    public final void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
        P_ApisResponse encResponse = response.body();

        try {
            // Dismissed before decrypting, so the loader closes even when parsing fails.
            CommonMethodsUtils.dismissProgressLoader();

            // A missing status makes the equals call below throw. The catch only logs it.
            P_GiveawayGiftModel response2 = new Gson().fromJson(new String(async.cipher.decrypt(encResponse.getEncrypt())),
                    P_GiveawayGiftModel.class);

            new Gson().toJson(response2);

            // Status "5" resets app data and returns before the token is saved or the screen is
            // called.
            if (response2.getStatus().equals("5")) {
                CommonMethodsUtils.resetAppData(async.activity);
                return;
            }
            String AdFailUrl = response2.getAdFailUrl();
            // The token is replaced only by a non-empty one.
            if (!CommonMethodsUtils.isEmpty(response2.getUserToken())) {
                SharePreference.getInstance().setString("userToken", response2.getUserToken());
            }

                ((P_Pro_ScanActivity) async.activity).onValidateUpiResponse(response2);


            if (!CommonMethodsUtils.isEmpty(response2.getTigerInApp())) {
                // Fires only when the screen callback returned normally.
                FirebaseInAppMessaging.getInstance().triggerEvent(response2.getTigerInApp());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public final void onFailure(Call<P_ApisResponse> call, Throwable t) {
        // Dismissed even for a cancelled call; only other failures show the timeout dialog.
        CommonMethodsUtils.dismissProgressLoader();
        if (!call.isCanceled()) {
            CommonMethodsUtils.showMessageDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

}
