/*
 * Requests the details of one transaction id. The id, stored session values and device details are
 * put into a JSONObject. That object is serialized and passed to paymentDetails through Retrofit,
 * along with the user token and a generated guest id. All work happens in the constructor while a
 * progress loader is on screen. PaymentDetailsResponseCallback receives this instance and the
 * activity to handle the reply.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.network.WebApisClient;
import com.solvarex.reward.mgamer.network.WebApisInterface;
import com.solvarex.reward.mgamer.utils.AESCipher;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;
import com.solvarex.reward.mgamer.utils.SharePreference;

import org.json.JSONObject;

import retrofit2.Call;

public class paymentDetailsAsync {
    public final Activity activity;
    public final AESCipher cipher;

    public paymentDetailsAsync(Activity activity, String transId)
    {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            // Shown before the request is built. In this code, only the catch below dismisses it.
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("BN6BSTVSW", transId);

            jsonRequest.put("JH67HS7BE", SharePreference.getInstance().getString("userId"));
            jsonRequest.put("SDFSDF", SharePreference.getInstance().getString("userToken"));
            jsonRequest.put("T7HS87HSGA", SharePreference.getInstance().getString("AdID"));
            jsonRequest.put("LS8HS6GAAF", Build.MODEL);
            jsonRequest.put("LJKSDF", Build.VERSION.RELEASE);
            jsonRequest.put("SBVYSBTAA", SharePreference.getInstance().getString("AppVersion"));
            jsonRequest.put("K8JS6GSFVA", SharePreference.getInstance().getInt("totalOpen"));
            jsonRequest.put("J87JS8SG", SharePreference.getInstance().getInt("todayOpen"));
            // Reads ANDROID_ID through the activity's content resolver, so a null activity throws
            // and lands in the catch.
            jsonRequest.put("EDRFTG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same value goes into the body and, as a string, into the second call argument.
            int guestUserId = CommonMethodsUtils.generateGuestId();
            jsonRequest.put("RANDOM", guestUserId);

            WebApisInterface apiInterface = WebApisClient.getRetrofit().create(WebApisInterface.class);

            // This request body is sent unencrypted
            Call<P_ApisResponse> login = apiInterface.paymentDetails(SharePreference.getInstance().getString("userToken"),
                    String.valueOf(guestUserId), jsonRequest.toString());

            login.enqueue(new PaymentDetailsResponseCallback(this, activity));
        }
        catch (Exception e)
        {
           // Dismissed before printing so that the loader is cleared even though no call was
           // enqueued.
           CommonMethodsUtils.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
