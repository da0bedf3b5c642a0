/*
 * Sends a scan-and-pay request entirely from the constructor. The caller's payment arguments go
 * into a JSONObject together with stored session values and device details. The JSON text is then
 * AES-encrypted, hex-encoded and sent to the scanAndPay endpoint through Retrofit.
 * ScanAndPayResponseCallback handles the reply off this thread and receives this instance and the
 * activity. No progress loader is shown here, and any exception during setup is only printed.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.activity.P_Pro_ScanAndPayActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.network.WebApisClient;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.AESCipher;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.json.JSONObject;

import retrofit2.Call;

public class ScanAndPayAsync {
    /**
     * Set once in the constructor. The activity also supplies the content resolver used to read
     * the device id.
     */
    public final Activity activity;
    public final AESCipher cipher;

    public ScanAndPayAsync(P_Pro_ScanAndPayActivity activity, String encodeString, String user_id,
                           String amount, String spin_id, String Lt, String Lg)
    {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("GGVVSY7SE", encodeString);
            jsonRequest.put("DVTVDTVSKT", user_id);
            jsonRequest.put("DVTBD76BS", amount);
            jsonRequest.put("G6S7NSBS", spin_id);
            jsonRequest.put("VTVS6GS54F", Lt);
            jsonRequest.put("D4FS5GWA", Lg);
            jsonRequest.put("K8J7S5F5F", SharePreference.getInstance().getString("userId"));
            jsonRequest.put("SG5GUGFA4", SharePreference.getInstance().getString("userToken"));
            jsonRequest.put("V6BGS7H", SharePreference.getInstance().getString("AdID"));
            jsonRequest.put("SO87HS7FS", Build.MODEL);
            jsonRequest.put("WERET", Build.VERSION.RELEASE);
            jsonRequest.put("FNCMYO", SharePreference.getInstance().getString("AppVersion"));
            jsonRequest.put("ASAWADS", SharePreference.getInstance().getInt("totalOpen"));
            jsonRequest.put("EDGDF", SharePreference.getInstance().getInt("todayOpen"));
            jsonRequest.put("SXDCERGT", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Generated once so that the same value travels inside the encrypted body and as the
            // plain second argument of scanAndPay.
            int guestUserId = CommonMethodsUtils.generateGuestId();
            jsonRequest.put("RANDOM", guestUserId);


            WebApisInterface apiInterface=  WebApisClient.getRetrofit().create(WebApisInterface.class);
            // The order matters: the JSON is serialized, then encrypted, then turned into hex text
            // for sending.
            String newStringHex = AESCipher.toHex(cipher.encrypt(jsonRequest.toString()));
            Call<P_ApisResponse> login = apiInterface.scanAndPay(SharePreference.getInstance().getString("userToken"), String.valueOf(guestUserId), newStringHex);
            login.enqueue(new ScanAndPayResponseCallback(this, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
