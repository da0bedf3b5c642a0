/*
 * Loads the withdrawal options for the current user and hands them to the redeem options screen.
 * The constructor shows a progress loader and fills a JSON object with stored preferences, device
 * details and the store-install check. It enqueues that object through getWithdrawalType along
 * with the stored token and a generated guest id. The request goes out as plain JSON text, but the
 * reply carries an encrypted field that the callback decrypts and parses before acting on its
 * status string. Status "5" resets app data. Otherwise the token is refreshed, the options are
 * shown or a message dialog appears, and a server-named in-app messaging event may fire.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_RedeemOptionsListActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_RedeemOptionsResponseModel;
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

public class P_Pro_GetRedeemOptionsAsync {

    /**
     * The activity provides settings and dialog context, and receives populateOptions only when it
     * is a P_Pro_RedeemOptionsListActivity.
     */
    public final Activity activity;
    /**
     * The cipher is used here only to decrypt the response field, because the request body is not
     * passed through it.
     */
    public final AESCipher cipher;

    /**
     * Creating the object starts the request immediately, and results are delivered asynchronously
     * to the activity.
     */
    public P_Pro_GetRedeemOptionsAsync(Activity activity) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            // The loader is shown before anything that can throw, so the outer catch and each
            // callback path dismiss it.
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject input = new JSONObject();
            // This guest id reaches the server as the second argument of getWithdrawalType, in
            // string form.
            int guestId = CommonMethodsUtils.generateGuestId();
            input.put("RANDOM", guestId);
            /* Generating the retrofit request to calling post api*/
            WebApisInterface webApisInterface = WebApisClient.getRetrofit().create(WebApisInterface.class);
            /* Passing the data which includes user id to get the redeem options*/
            JSONObject data = new JSONObject();
            // Identity, device and usage-count fields come from stored preferences, system
            // settings and Build constants.
            data.put("SHGS6B", SharePreference.getInstance().getString("userId"));
            data.put("6GSQO2G", SharePreference.getInstance().getString("userToken"));
            data.put("6SG5AMXZ", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            data.put("IA8JQ4A", SharePreference.getInstance().getString("AdID"));
            data.put("0SA6AUXD", Build.MODEL);
            data.put("DGYYN", Build.VERSION.RELEASE);
            data.put("SQ6GSS", SharePreference.getInstance().getString("AppVersion"));
            data.put("VZY6A8N", SharePreference.getInstance().getInt("totalOpen"));
            data.put("AQ3Q6HS", SharePreference.getInstance().getInt("todayOpen"));
            // The payload includes the result of the store-install check for this activity.
            data.put("BBSTUT6G", CommonMethodsUtils.isInstalledFromStore(activity));
            data.put("6SG5AMXZ", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The data object is sent as its JSON string without encryption, while the token and
            // guest id travel as separate arguments.
            Call<P_ApisResponse> getRedeemOptions = webApisInterface.getWithdrawalType(SharePreference.getInstance().getString("userToken"), String.valueOf(guestId), data.toString());
            getRedeemOptions.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    // A null body, which Retrofit gives for non-success codes, makes getEncrypt
                    // throw into the catch below after the loader is gone.
                    P_ApisResponse apisResponse = response.body();
                    try {
                        CommonMethodsUtils.dismissProgressLoader();
                        // The response field is decrypted, converted to a String with the default
                        // charset and parsed by Gson into the options model.
                        P_RedeemOptionsResponseModel optionsResponseModel = new Gson().fromJson(new String(cipher.decrypt(apisResponse.getEncrypt())), P_RedeemOptionsResponseModel.class);

                        // Status "5" resets app data and skips the token update, the option
                        // display and the in-app event.
                        if (optionsResponseModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                        } else {
                            optionsResponseModel.getAdFailUrl();

                            /*
                             * If user token is not empty update in shareprefernce
                             * */
                            if (!CommonMethodsUtils.isEmpty(optionsResponseModel.getUserToken()))
                                SharePreference.getInstance().setString("userToken", optionsResponseModel.getUserToken());

                            /*
                             * Check if the response success status 1
                             * */
                            if (optionsResponseModel.getStatus().equals("1")) {
                            /*
                             * Populate the redeem options
                             * */
                                if (activity instanceof P_Pro_RedeemOptionsListActivity)
                                    ((P_Pro_RedeemOptionsListActivity) activity).populateOptions(optionsResponseModel);
                            } else if (optionsResponseModel.getStatus().equals("0")) {
                            /*
                             * Show user error message dialog
                             * */
                                CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name),
                                        optionsResponseModel.getMessage(), false);
                            } else if (optionsResponseModel.getStatus().equals("2")) {
                                // Status "2" shows the same server message as status "0", and any
                                // status other than these and "1" produces no dialog.
                                CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name),
                                        optionsResponseModel.getMessage(), false);
                            }

                            // A non-empty trigger name from the response fires that Firebase
                            // In-App Messaging event after any status branch except "5".
                            if (!CommonMethodsUtils.isEmpty(optionsResponseModel.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(optionsResponseModel.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // Errors while decrypting, parsing or populating are only logged, so the
                        // list screen stays unchanged with no message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    // The loader is dismissed first on every failure, and only calls that were not
                    // cancelled show the connection dialog.
                    CommonMethodsUtils.dismissProgressLoader();
                    if (!call.isCanceled())
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // This runs if building or enqueuing the request throws, in which case no callback
            // runs, so the loader is closed here.
            e.printStackTrace();
            CommonMethodsUtils.dismissProgressLoader();
        }
    }
}
