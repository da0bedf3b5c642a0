/*
 * Sends a giveaway-gift save request when the object is constructed, so creating an instance is
 * the whole call. It builds a JSON payload from the gift type, stored session values and device
 * details, then encrypts it, Base64-encodes it and posts it through Retrofit while a progress
 * loader is shown. The asynchronous reply is decrypted into a gift model. Status "5" resets app
 * data; otherwise a returned token replaces the stored one and the activity is notified. On a
 * network failure the loader is hidden and a connection dialog is shown, unless the call was
 * cancelled.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_GiveawayGiftActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_GiveawayGiftModel;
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

public class P_Pro_SaveGiveawayGiftAsync {

    public final Activity activity;
    /**
     * The same cipher instance encrypts the request here and later decrypts the reply inside the
     * callback.
     */
    public final AESCipher cipher;

    public P_Pro_SaveGiveawayGiftAsync(final P_Pro_GiveawayGiftActivity activity, String type) {

        this.activity = activity;
        cipher = new AESCipher();

        JSONObject object;
        try {

            // The loader is dismissed on each exit path: the outer catch, the start of onResponse,
            // and onFailure.
            CommonMethodsUtils.showProgressLoader(activity);

            object = new JSONObject();
            object.put("IQSI7YH", type);
            // Stored strings and ints are placed into the payload exactly as SharePreference
            // returns them, with no empty check here.
            object.put("JSD7HNS", SharePreference.getInstance().getString("userId"));
            object.put("DCVBGHNMJ", SharePreference.getInstance().getString("userToken"));
            object.put("XCVXBZMKOLP", SharePreference.getInstance().getString("AdID"));
            object.put("ETER", Build.MODEL);
            object.put("56RETGDF", Build.VERSION.RELEASE);
            object.put("ZASEDRFT", SharePreference.getInstance().getString("AppVersion"));
            object.put("DFCRVTBY", SharePreference.getInstance().getInt("totalOpen"));
            object.put("DFDVTGYB", SharePreference.getInstance().getInt("todayOpen"));
            object.put("FGHFGHT", CommonMethodsUtils.isInstalledFromStore(activity));
            object.put("UD6HEWB", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The random number goes inside the encrypted payload and is also sent in clear text
            // as rand next to it in the request.
            int random = CommonMethodsUtils.generateGuestId();
            object.put("RANDOM", random);
            String rand = String.valueOf(random);

            // The payload is encrypted first, and then the ciphertext is Base64-encoded, so data
            // carries both layers.
            String jsonObjectTenthsCall = cipher.encrypt(object.toString());
            String data = AESCipher.toBase64(jsonObjectTenthsCall);

            WebApisInterface service = WebApisClient.getRetrofit().create(WebApisInterface.class);

            // The user token travels as its own argument as well as inside the encrypted body.
            Call<P_ApisResponse> call = service.saveGiveAway(SharePreference.getInstance().getString("userToken"), rand, data);
            call.enqueue(new Callback<P_ApisResponse>() {

                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {

                    P_ApisResponse output = response.body();
                    try {

                        CommonMethodsUtils.dismissProgressLoader();

                        // A null body or an undecryptable or unparsable reply throws here, after
                        // the loader is already hidden, and is only logged by the catch below.
                        String decrypt = new String(cipher.decrypt(output.getEncrypt()));
                        final P_GiveawayGiftModel obj = new Gson().fromJson(decrypt, P_GiveawayGiftModel.class);

                        // Status "5" wipes local data and skips token storage, the activity
                        // callback and the in-app event.
                        boolean ignoreCase = obj.getStatus().equals("5");
                        if (ignoreCase) {
                            CommonMethodsUtils.resetAppData(activity);
                        } else {

                            obj.getAdFailUrl();
                            // A returned token overwrites the stored one only when it is
                            // non-empty, so an empty token keeps the current session.
                            if (!CommonMethodsUtils.isEmpty(obj.getUserToken())) {
                                SharePreference.getInstance().setString("userToken", obj.getUserToken());
                            }

                            if (activity instanceof P_Pro_GiveawayGiftActivity) {
                                ((P_Pro_GiveawayGiftActivity) activity).onGiveawayGiftSaved(obj);
                            }

                            // A non-empty value is fired as a Firebase In-App Messaging trigger
                            // event name.
                            if (!CommonMethodsUtils.isEmpty(obj.getTigerInApp()))
                                FirebaseInAppMessaging.getInstance().triggerEvent(obj.getTigerInApp());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    CommonMethodsUtils.dismissProgressLoader();

                    // A cancelled call ends quietly, and only other failures show the connection
                    // message.
                    if (!call.isCanceled()) {
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.",
                                false);
                    }
                }
            });

        } catch (Exception e) {
            // Errors raised before the call is enqueued, such as JSON or encryption errors, end
            // here and only hide the loader.
            CommonMethodsUtils.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
