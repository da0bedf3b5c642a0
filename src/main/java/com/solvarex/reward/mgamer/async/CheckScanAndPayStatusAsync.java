/*
 * Sends a payment-status request for one ticket id and hands the decrypted reply to the
 * scan-and-pay screen. The constructor does all the work. It fills a JSON object with the id,
 * stored session values, device details and a fresh random number, encrypts it, Base64-encodes it
 * and enqueues the Retrofit call. The response callback decrypts the server payload, stores any
 * refreshed user token and passes the parsed model to the activity, unless the status calls for a
 * reset.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_RedeemPoints;
import com.solvarex.reward.mgamer.network.WebApisClient;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.AESCipher;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckScanAndPayStatusAsync {
    /**
     * Kept so the callbacks can show dialogs, reset data and reach the screen after the
     * constructor has returned.
     */
    public final Activity activity;
    /**
     * One cipher instance encrypts the request here and later decrypts the reply inside the
     * callback.
     */
    public final AESCipher cipher;

    public CheckScanAndPayStatusAsync(Activity activity, String ticketId) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SGF6BGS7H", ticketId);
            jsonObject.put("O8IGS4RCS", SharePreference.getInstance().getString("userId"));
            jsonObject.put("LKJTGYU", SharePreference.getInstance().getString("userToken"));
            jsonObject.put("ASDWE12S", SharePreference.getInstance().getString("AdID"));
            jsonObject.put("BNMBYHBT", android.os.Build.MODEL);
            jsonObject.put("WERET", Build.VERSION.RELEASE);
            jsonObject.put("FNCMYO", SharePreference.getInstance().getString("AppVersion"));
            jsonObject.put("ASAWADS", SharePreference.getInstance().getInt("totalOpen"));
            jsonObject.put("EDGDF", SharePreference.getInstance().getInt("todayOpen"));
            jsonObject.put("SXDCERGT", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // The same number goes into the encrypted payload and, as text, into the call's second
            // argument, so both carry one value per request.
            final int startLocalRandomNumber = CommonMethodsUtils.generateGuestId();


            jsonObject.put("RANDOM", startLocalRandomNumber);

            final WebApisInterface webApisInterfaceObj = WebApisClient.getRetrofit().create(WebApisInterface.class);

            // The first argument is the stored token, read again here. The payload is the JSON
            // text, encrypted and then converted to Base64.
            Call<P_ApisResponse> callRequest =
                    webApisInterfaceObj.getPaymentStatus(
                            SharePreference.getInstance().getString("userToken"), String.valueOf(startLocalRandomNumber),
                            AESCipher.toBase64(cipher.encrypt(jsonObject.toString()))
                    );


            // enqueue returns at once and the callbacks below run later, so no code that runs
            // during construction can see the result.
            callRequest.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {

                    // body() is null on a non-success HTTP response, so model.getEncrypt() throws
                    // and the catch below shows an error message to the user.
                    P_ApisResponse model = response.body();

                    try {
                        // The reply's encrypted field is decrypted with the same cipher and parsed
                        // by Gson. A null status, like a null body, throws into the catch.
                        P_RedeemPoints gameModel = new Gson().fromJson( new String(cipher.decrypt(model.getEncrypt())), P_RedeemPoints.class);
                        // status "5" resets the stored app data
                        if (gameModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                        } else {

                                // A non-empty token in the reply replaces the stored one, so later
                                // requests send it. An empty one keeps the old value.
                                if (!CommonMethodsUtils.isEmpty(gameModel.getUserToken()))
                                    SharePreference.getInstance().setString("userToken", gameModel.getUserToken());


                                ((P_Pro_ScanAndPayActivity)activity).showPaymentStatus(gameModel);

                                // The cast just above requires the activity to be a
                                // P_Pro_ScanAndPayActivity; any other activity throws
                                // ClassCastException and the error dialog appears. The in-app
                                // event fires only in this branch, never after a reset.
                                if (!CommonMethodsUtils.isEmpty(gameModel.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(gameModel.getTigerInApp());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from decryption, parsing, the cast or the activity call
                        // ends here, so the user always gets this same generic message.
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! Something went wrong. please try again.", false);
                    }

                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    // A cancelled call stays silent. Only other failures, such as timeouts or lost
                    // connectivity, show the dialog.
                    if (!call.isCanceled()) {
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            // Failures while building or encrypting the payload are only logged. No request is
            // sent and the user sees nothing.
            e.printStackTrace();
        }
    }

}
