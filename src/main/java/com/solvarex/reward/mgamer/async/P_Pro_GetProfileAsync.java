/*
 * Fetches the signed-in user's profile from the server when constructed and routes the result back
 * to the calling screen. The constructor shows a progress loader and builds a JSON payload from
 * stored preferences and device fields. It AES-encrypts and Base64-encodes the payload, then
 * enqueues it through Retrofit with the stored token and a freshly generated guest id as separate
 * arguments. The asynchronous callback dismisses the loader, decrypts and parses the reply, and
 * updates the stored token and user details. Depending on the status string, it then resets app
 * data, fills in the profile activity or shows a message dialog.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_UserProfileActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_UserProfileModel;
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

public class P_Pro_GetProfileAsync {

    /**
     * The activity supplies the content resolver and dialog context, and receives populateProfile
     * only when it is a P_Pro_UserProfileActivity.
     */
    public final Activity activity;
    /**
     * One cipher instance encrypts the request and is reused inside the callback to decrypt the
     * response.
     */
    public final AESCipher cipher;

    /**
     * Constructing the object starts the whole request, and the result arrives later through the
     * callback.
     */
    public P_Pro_GetProfileAsync(Activity activity) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            // The loader is shown before any step that can throw, which is why the outer catch and
            // both callback paths dismiss it.
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject input = new JSONObject();
            input.put("RIOEW6B", SharePreference.getInstance().getString("userId"));
            input.put("KISRVD7", SharePreference.getInstance().getString("userToken"));
            input.put("NIWSYJKP", SharePreference.getInstance().getInt("totalOpen"));
            input.put("PIM8JE7", SharePreference.getInstance().getInt("todayOpen"));
            input.put("U8DNA8", SharePreference.getInstance().getString("AdID"));
            input.put("ITU7N3J", SharePreference.getInstance().getString("AppVersion"));
            input.put("P9YE8N", Build.MODEL);
            input.put("KRJ8JDK", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            input.put("KRJ8JDK", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same guest id goes into the encrypted payload under RANDOM and, as a string,
            // into the getUserProfile arguments, so both copies match for one request.
            int guestId = CommonMethodsUtils.generateGuestId();
            input.put("RANDOM", guestId);
            WebApisInterface webApisInterface = WebApisClient.getRetrofit().create(WebApisInterface.class);
            // The payload is serialized, encrypted and Base64-encoded before sending, and the
            // stored user token is passed alongside it in plain form.
            Call<P_ApisResponse> responseCall = webApisInterface.getUserProfile(SharePreference.getInstance().getString("userToken"), String.valueOf(guestId), AESCipher.toBase64(cipher.encrypt(input.toString())));
            responseCall.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    // Retrofit gives a null body for non-success HTTP codes, so getEncrypt then
                    // throws into the catch below after the loader has been dismissed.
                    P_ApisResponse responseBody = response.body();
                    try {
                        CommonMethodsUtils.dismissProgressLoader();
                        // The encrypted field is decrypted to bytes, turned into a String with the
                        // platform default charset and parsed by Gson into the profile model.
                        P_UserProfileModel userProfileModel = new Gson().fromJson(new String(cipher.decrypt(responseBody.getEncrypt())), P_UserProfileModel.class);
                        // Status "5" calls resetAppData and skips every other step, including the
                        // token update and the in-app trigger.
                        if (userProfileModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                        } else {
                            userProfileModel.getAdFailUrl();

                            /*
                             * If user token is not empty update in shareprefernce
                             * */
                            if (!CommonMethodsUtils.isEmpty(userProfileModel.getUserToken()))
                                SharePreference.getInstance().setString("userToken", userProfileModel.getUserToken());

                            // Status "1" stores the details as JSON and the earning points
                            // separately before handing the model to the activity, while "0" and
                            // "2" only show the server message and any other status shows nothing.
                            if (userProfileModel.getStatus().equals("1")) {
                            /*
                             * On success store the user details
                             * */
                                SharePreference.getInstance().setString("UserDetails", new Gson().toJson(userProfileModel.getUserDetails()));

                            /*
                             * Store the User Earned Points as default earning points
                             * */
                                SharePreference.getInstance().setString("EarnedPoints", userProfileModel.getUserDetails().getEarningPoint());

                            /*
                             * Populate the user profile
                             * */
                                if (activity instanceof P_Pro_UserProfileActivity)
                                    ((P_Pro_UserProfileActivity) activity).populateProfile(userProfileModel);
                            } else if (userProfileModel.getStatus().equals("0")) {
                                CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), userProfileModel.getMessage(), false);
                            } else if (userProfileModel.getStatus().equals("2")) {
                            /*
                             * Show user error message dialog
                             * */
                                CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), userProfileModel.getMessage(), false);
                            }

                            // A non-empty trigger name fires the matching Firebase In-App
                            // Messaging event after whichever branch ran, except status "5".
                            if (!CommonMethodsUtils.isEmpty(userProfileModel.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(userProfileModel.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // Failures in decryption, parsing or handling are only printed, leaving
                        // the screen unchanged with no dialog.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    CommonMethodsUtils.dismissProgressLoader();
                    // A cancelled call ends silently, and any other failure shows the connection
                    // message.
                    if (!call.isCanceled())
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // If building or enqueuing the request throws, no callback will run, so the loader is
            // dismissed here.
            e.printStackTrace();
            CommonMethodsUtils.dismissProgressLoader();
        }
    }
}
