/*
 * Sends a check of a scanned shop owner's UPI id. The id, stored session values and device details
 * go into a JSONObject. Its text is AES-encrypted, hex-encoded and passed to validateUpiId through
 * Retrofit. Everything runs in the constructor, and ValidateUpiResponseCallback receives this
 * instance and the activity to handle the reply.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.activity.P_Pro_ScanActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.network.WebApisClient;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.AESCipher;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.json.JSONObject;

import retrofit2.Call;

public class ValidateUpiAsync  {
    public final Activity activity;
    public final AESCipher cipher;

    public ValidateUpiAsync(P_Pro_ScanActivity activity, String ShopOwnerUPI)
    {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            // Shown before any request work begins. It is not dismissed here after enqueue, only
            // in the catch when setup fails.
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("SHGYNSHYS", ShopOwnerUPI);

            jsonRequest.put("H7SD8HS5", SharePreference.getInstance().getString("userId"));
            jsonRequest.put("ASDASD", SharePreference.getInstance().getString("userToken"));
            jsonRequest.put("ASDWE12S", SharePreference.getInstance().getString("AdID"));
            jsonRequest.put("BNMBYHBT", Build.MODEL);
            jsonRequest.put("WERET", Build.VERSION.RELEASE);
            jsonRequest.put("FNCMYO", SharePreference.getInstance().getString("AppVersion"));
            jsonRequest.put("ASAWADS", SharePreference.getInstance().getInt("totalOpen"));
            jsonRequest.put("EDGDF", SharePreference.getInstance().getInt("todayOpen"));
            jsonRequest.put("SXDCERGT", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // One generated value is reused in the body and as the plain second argument, so both
            // carry the same number.
            int guestUserId = CommonMethodsUtils.generateGuestId();
            jsonRequest.put("RANDOM", guestUserId);
        WebApisInterface apiInterface=  WebApisClient.getRetrofit().create(WebApisInterface.class);

            // The whole JSON string is encrypted, so its key names and values travel only inside
            // the ciphertext.
            String newStringHex = AESCipher.toHex(cipher.encrypt(jsonRequest.toString()));

        Call<P_ApisResponse> login=apiInterface.validateUpiId(SharePreference.getInstance().getString("userToken"),
                String.valueOf(guestUserId), newStringHex);
        login.enqueue(new ValidateUpiResponseCallback(this, activity));
    } catch (Exception e) {
        e.printStackTrace();
        // Clears the loader so that a failed setup does not leave it on screen with no call
        // pending.
        CommonMethodsUtils.dismissProgressLoader();
    }
    }
}
