package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_BaseResponseModel;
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

/**
 * One API request sent from the constructor, as the other async tasks do: the payload with the
 * key/value pairs, the device fields and RANDOM goes hex-encrypted; a reply with status "1" reaches onSuccess.
 */
public abstract class P_Pro_ApiAsync<T> {

    public interface ApiCall {
        Call<P_ApisResponse> call(WebApisInterface api, String userToken, String random, String details);
    }

    public final Activity activity;
    public final AESCipher cipher;

    /**
     * pairs are read as key, value, key, value. An odd count fails at the last key, and the
     * request is never sent; only a stack trace is printed.
     */
    public P_Pro_ApiAsync(Activity activity, boolean showLoader, ApiCall apiCall, final Class<T> type, String... pairs) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            if (showLoader)
                CommonMethodsUtils.showProgressLoader(activity);
            JSONObject parameter = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2)
                parameter.put(pairs[i], pairs[i + 1]);
            // The common fields are put after the caller's pairs. A pair with the same name, such
            // as userId, is overwritten.
            parameter.put("userId", SharePreference.getInstance().getString("userId"));
            parameter.put("userToken", SharePreference.getInstance().getString("userToken"));
            parameter.put("AdID", SharePreference.getInstance().getString("AdID"));
            parameter.put("deviceName", Build.MODEL);
            parameter.put("deviceVersion", Build.VERSION.RELEASE);
            parameter.put("AppVersion", SharePreference.getInstance().getString("AppVersion"));
            parameter.put("totalOpen", SharePreference.getInstance().getInt("totalOpen"));
            parameter.put("todayOpen", SharePreference.getInstance().getInt("todayOpen"));
            parameter.put("deviceId", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same random number goes into the encrypted body and is also passed as a separate
            // call argument.
            int random = CommonMethodsUtils.generateGuestId();
            parameter.put("RANDOM", random);
            WebApisInterface api = WebApisClient.getRetrofit().create(WebApisInterface.class);
            apiCall.call(api, SharePreference.getInstance().getString("userToken"), String.valueOf(random),
                    AESCipher.toHex(cipher.encrypt(parameter.toString()))).enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    P_ApisResponse apisResponse = response.body();
                    try {
                        if (showLoader)
                            CommonMethodsUtils.dismissProgressLoader();
                        // A null body, or any decrypt or parse error, lands in the catch below and
                        // shows the generic message.
                        String json = new String(cipher.decrypt(apisResponse.getEncrypt()));
                        P_BaseResponseModel model = new Gson().fromJson(json, P_BaseResponseModel.class);
                        // Status "5" resets the app data and stops. No dialog is shown and
                        // onSuccess is not called.
                        if (model.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                            return;
                        }
                        // A token in the reply replaces the stored one for later requests, on
                        // every status except "5".
                        if (!CommonMethodsUtils.isEmpty(model.getUserToken()))
                            SharePreference.getInstance().setString("userToken", model.getUserToken());
                        // The decrypted JSON is parsed twice: once as the base model for the
                        // status, then as the caller's type.
                        if (model.getStatus().equals("1")) {
                            onSuccess(new Gson().fromJson(json, type));
                        } else {
                            CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                        }
                        // The in-app event fires after both success and error replies.
                        if (!CommonMethodsUtils.isEmpty(model.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Something went wrong. Please try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    if (showLoader)
                        CommonMethodsUtils.dismissProgressLoader();
                    // A cancelled call closes the loader without a dialog.
                    if (!call.isCanceled())
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });
        } catch (Exception e) {
            // Errors while building or sending the request only close the loader and print. No
            // message and no callback follow.
            if (showLoader)
                CommonMethodsUtils.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(T model);
}
