package com.solvarex.reward.mgamer.async;

import android.app.Activity;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_RedeemPoints;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the scan-and-pay reply and hands the decrypted result to the scan-and-pay screen.
 */
class ScanAndPayResponseCallback implements Callback<P_ApisResponse> {
    /**
     * onResponse uses async.activity. This field serves only the failure dialog.
     */
    public final ScanAndPayAsync async;
    public final Activity activity;

    /**
     * Only the scan-and-pay screen is accepted here. onResponse casts async.activity to that same
     * type, and a mismatch ends in the catch without reaching the screen.
     */
    public ScanAndPayResponseCallback(ScanAndPayAsync async, P_Pro_ScanAndPayActivity activity) {
        this.async = async;
        this.activity = activity;
    }

    public final void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
        P_ApisResponse encResponse = response.body();
        try {
            // The encrypted field is decrypted with the request's cipher and parsed; a null body
            // or bad payload ends in the catch and is only logged.
            P_RedeemPoints response2 = new Gson().fromJson(new String(async.cipher.decrypt(encResponse.getEncrypt())),
                    P_RedeemPoints.class);
            new Gson().toJson(response2);
            // Status "5" resets app data and stops, skipping the token update and the screen
            // callback.
            if (response2.getStatus().equals("5")) {
                CommonMethodsUtils.resetAppData(async.activity);
                return;
            }
            String AdFailUrl = response2.getAdFailUrl();
            // The stored token is replaced only when the reply carries a non-empty one.
            if (!CommonMethodsUtils.isEmpty(response2.getUserToken())) {
                SharePreference.getInstance().setString("userToken", response2.getUserToken());
            }

            ((P_Pro_ScanAndPayActivity) async.activity).onScanAndPayResponse(response2);


            if (!CommonMethodsUtils.isEmpty(response2.getTigerInApp())) {
                // Fires only if the screen callback returns normally. An exception there skips the
                // event.
                FirebaseInAppMessaging.getInstance().triggerEvent(response2.getTigerInApp());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public final void onFailure(Call<P_ApisResponse> call, Throwable t) {
        // A cancelled call shows no dialog.
        if (!call.isCanceled()) {
            // A failure message appears only when the call was not cancelled.
            CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

}
