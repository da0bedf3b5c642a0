/*
 * Builds a JSON payload from stored preferences, the constructor's arguments and device
 * properties, encrypts it, and posts it through the Retrofit saveWebPlaytime endpoint as soon as
 * the object is constructed. The reply goes to OfferWallResponseCallback, which reads this
 * object's activity and encryptor, so both fields are set before the call is enqueued.
 */
package com.valmenex;

import android.os.Build;
import android.provider.Settings;

import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.network.ApiInterface;

import org.json.JSONObject;

public final class PlaytimeApiRequest {
    public final PlaytimeOfferWallActivity activity;
    public final AesCipher encryptor;

    public PlaytimeApiRequest(PlaytimeOfferWallActivity playtimeOfferWallActivity, String data, int type) {
        this.activity = playtimeOfferWallActivity;
        // The cipher must exist before the request is sent because it both encrypts the payload
        // here and decrypts the reply in the callback.
        this.encryptor = new AesCipher();
        try {
            JSONObject json = new JSONObject();
            // Each stored value is read through a new PreferencesStore on the activity rather than
            // one shared instance.
            json.put("MNGREED", new PreferencesStore(playtimeOfferWallActivity).readString("APP_ID"));
            json.put("ASDFWER", new PreferencesStore(playtimeOfferWallActivity).readString("UUID"));
            json.put("CDSXFBG", new PreferencesStore(playtimeOfferWallActivity).readString("GAID"));
            json.put("ASWAED", new PreferencesStore(playtimeOfferWallActivity).readString("USER_ID"));
            json.put("CDSVFDS", data);
            json.put("YUJU89Y", type);
            json.put("12WSED", Build.MODEL);
            json.put("56HTFGF", Build.BRAND);
            json.put("ASQWEDRF", Build.MANUFACTURER);
            json.put("VBFGHJY", Build.DEVICE);
            json.put("MKLIUYT", Build.VERSION.RELEASE);
            json.put("CVDFGHR", "1.0.4");
            json.put("ZXCVSD", new PreferencesStore(playtimeOfferWallActivity).readInt("todayOpen"));
            json.put("ZXASDF", new PreferencesStore(playtimeOfferWallActivity).readInt("totalOpen"));
            json.put("BGNHJM", Settings.Secure.getString(playtimeOfferWallActivity.getContentResolver(), "android_id"));
            json.put("AZQWUIO", OfferWallUtils.getDeviceState(playtimeOfferWallActivity));
            // The same random number is placed inside the encrypted JSON and also sent as a plain
            // call parameter.
            int randomValue = OfferWallUtils.randomNumber();
            json.put("RANDOM", randomValue);
            // The JSON text is encrypted, hex-encoded and sent with the user id and random value;
            // enqueue runs the call asynchronously, so the constructor returns before any reply
            // arrives.
            RetrofitClient.getClient().create(ApiInterface.class)
                    .saveWebPlaytime(new PreferencesStore(playtimeOfferWallActivity).readString("USER_ID"), String.valueOf(randomValue), AesCipher.bytesToHex(this.encryptor.encrypt(json.toString())))
                    .enqueue(new OfferWallResponseCallback(this));
        } catch (Exception e) {
            // A failure before enqueue means no request is sent, and the caller is not told.
            e.printStackTrace();
        }
    }
}
