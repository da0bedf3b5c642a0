/*
 * Fetches the details of one offer from the server and routes the result to the calling screen.
 * All of the work happens in the constructor: it shows a progress loader, builds a JSON body from
 * stored user values, device fields and the offer id, and enqueues a Retrofit call. The reply
 * carries an encrypted payload, which the instance's AESCipher decrypts and Gson parses into a
 * task-info model. The model's status string then picks the outcome. The loader is dismissed in
 * both callbacks and in the outer catch.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskInfoActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_TaskInfoResponseModel;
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

public class P_Pro_GetTaskInfoAsync {

    public final Activity activity;
    /**
     * Kept as a field so the asynchronous callback can decrypt the reply with the same cipher
     * instance the constructor created.
     */
    public final AESCipher cipher;

    /**
     * Building the object starts the request, so the caller needs no further call; the constructor
     * returns before any reply arrives.
     */
    public P_Pro_GetTaskInfoAsync(Activity activity, String offerid) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            CommonMethodsUtils.showProgressLoader(activity);

            JSONObject parameter = new JSONObject();
            // The keys are fixed field names the server reads and must stay as they are; the
            // values come from SharePreference.
            parameter.put("PL8H73BD", SharePreference.getInstance().getString("userId"));
            parameter.put("VBNHJUIK", SharePreference.getInstance().getString("userToken"));
            parameter.put("YXZSGQ7W", offerid);
            parameter.put("BGT6HIS8", SharePreference.getInstance().getString("AdID"));
            parameter.put("HTD6HSI8", Build.MODEL);
            parameter.put("SDAGTY", Build.VERSION.RELEASE);
            parameter.put("K7HD47G", SharePreference.getInstance().getString("AppVersion"));
            parameter.put("QQWGVT6J", SharePreference.getInstance().getInt("totalOpen"));
            parameter.put("P9D76BD", SharePreference.getInstance().getInt("todayOpen"));
            // The device id is read through the given activity's content resolver, so the activity
            // must be usable at construction time.
            parameter.put("ND53VI8", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // One guest id is generated per request and used twice: inside the body under "RANDOM"
            // and as a separate argument to getTaskDetails.
            int guestid = CommonMethodsUtils.generateGuestId();
            parameter.put("RANDOM", guestid);
            WebApisInterface apiServices = WebApisClient.getRetrofit().create(WebApisInterface.class);

            // The stored user token goes both inside the body and as its own argument.
            Call<P_ApisResponse> call = apiServices.getTaskDetails(SharePreference.getInstance().getString("userToken"), String.valueOf(guestid), parameter.toString());
            call.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    P_ApisResponse apisResponse = response.body();
                    try {
                        // The loader is dismissed before decrypting, so it closes even when
                        // decryption or parsing throws into the catch below.
                        CommonMethodsUtils.dismissProgressLoader();

                        // The encrypted field is decrypted to bytes, and the bytes are turned into
                        // a string with the platform default charset before Gson parses them.
                        String response1 = new String(cipher.decrypt(apisResponse.getEncrypt()));
                        P_TaskInfoResponseModel responseModel = new Gson().fromJson(response1, P_TaskInfoResponseModel.class);

                        // Status "5" resets the app data and returns early. This skips the token
                        // update, the screen update and the in-app trigger.
                        if (responseModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                            return;
                        }
                        responseModel.getAdFailUrl();
                        // The stored token is replaced only when the reply carries a non-empty
                        // one, so an empty token keeps the previous value.
                        if (!CommonMethodsUtils.isEmpty(responseModel.getUserToken()))
                            SharePreference.getInstance().setString("userToken", responseModel.getUserToken());


                        if (responseModel.getStatus().equals("1")) {
                            // Data is handed over only when the caller is a
                            // P_Pro_TaskInfoActivity; from any other activity a status "1" reply
                            // changes nothing on screen.
                            if (activity instanceof P_Pro_TaskInfoActivity) {
                                ((P_Pro_TaskInfoActivity) activity).setData(responseModel);
                            }
                        } else if (responseModel.getStatus().equals("0")) {
                            CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                        } else if (responseModel.getStatus().equals("2")) {
                            // Statuses "0" and "2" both show the server's message; any other
                            // status shows nothing.
                            CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                        }

                        // For every status except "5", the in-app messaging event named by the
                        // server is fired after the screen handling.
                        if (!CommonMethodsUtils.isEmpty(responseModel.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(responseModel.getTigerInApp());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    CommonMethodsUtils.dismissProgressLoader();
                    // A cancelled call closes the loader silently. Every other failure shows the
                    // same fixed connection message, whatever its cause.
                    if (!call.isCanceled())
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });

        } catch (Exception ex) {
            // This catch covers JSON building and call setup. It dismisses the loader shown above
            // so it does not stay on screen.
            CommonMethodsUtils.dismissProgressLoader();
            ex.printStackTrace();
        }
    }

}
