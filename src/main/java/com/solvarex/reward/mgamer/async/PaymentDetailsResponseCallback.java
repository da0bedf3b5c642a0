package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanDetailsActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_EarnedPointHistoryModel;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the payment details reply and passes a successful result to the scan details screen.
 */
class PaymentDetailsResponseCallback implements Callback<P_ApisResponse> {
    /**
     * async supplies the cipher and the activity used in onResponse. The activity field here is
     * used only by onFailure.
     */
    public final paymentDetailsAsync async;
    public final Activity activity;

    public PaymentDetailsResponseCallback(paymentDetailsAsync async, Activity activity) {
        this.async = async;
        this.activity = activity;
    }

    /**
     * The reply is decrypted although the request went as plain JSON; a null body or decrypt
     * failure is only logged.
     */
    public final void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
        P_ApisResponse encResponse = response.body();

        try {
            // Dismissed first so the loader closes on every outcome, including parse errors.
            CommonMethodsUtils.dismissProgressLoader();

            // A missing status makes the equals call below throw. The catch swallows that as well,
            // so nothing is shown.
            P_EarnedPointHistoryModel response2 = new Gson().fromJson(new String(async.cipher.decrypt(encResponse.getEncrypt())),
                    P_EarnedPointHistoryModel.class);


            // Status "5" resets app data; unlike the other callbacks it does not return, so the
            // in-app event below still fires.
            if (response2.getStatus().equals("5")) {
                CommonMethodsUtils.resetAppData(async.activity);

            } else {
                String AdFailUrl = response2.getAdFailUrl();
                // The stored token is replaced only by a non-empty one. An empty or missing token
                // keeps the old one.
                if (!CommonMethodsUtils.isEmpty(response2.getUserToken())) {
                    SharePreference.getInstance().setString("userToken", response2.getUserToken());
                }

                // Only status "1" counts as success; any other status shows the server's message
                // in a dialog.
                if (response2.getStatus().equals("1")) {
                    //On Success
                    if (async.activity instanceof P_Pro_ScanDetailsActivity) {
                        ((P_Pro_ScanDetailsActivity) async.activity).showPaymentDetails(response2);
                    }
                } else {
                    CommonMethodsUtils.showMessageDialog(async.activity, async.activity.getString(R.string.app_name), response2.getMessage(), false);
                }
            }
            // Runs for every status, after either branch.
            if (!CommonMethodsUtils.isEmpty(response2.getTigerInApp())) {
                // The event name comes from the server as is.
                FirebaseInAppMessaging.getInstance().triggerEvent(response2.getTigerInApp());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The loader is dismissed even for a cancelled call. Only other failures show the timeout
     * dialog.
     */
    public final void onFailure(Call<P_ApisResponse> call, Throwable t) {
        CommonMethodsUtils.dismissProgressLoader();
        if (!call.isCanceled()) {
            CommonMethodsUtils.showMessageDialog(this.activity, this.activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }
}
