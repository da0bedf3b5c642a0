package com.valmenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;
import com.valmenex.activity.PlaytimeOfferWallActivity;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;
import com.valmenex.network.ApiInterface;

import org.json.JSONObject;

import java.util.UUID;

/** Entry point of the playtime offer-wall SDK: init, then openOfferWall. */
public final class ValmeNex {
    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(String message);
    }

    private static ValmeNex instance;
    /** Overrides R.string.valmenex_base_url when set (tests, stand-in server). */
    public static String baseUrl;
    public InitListener listener;
    public Context context;
    public CountDownTimer timer;
    /** Resources holding the SDK settings: base URL, key and IV. */
    public Resources settings;

    public static synchronized ValmeNex getInstance() {
        // Created on first use; synchronized so that all threads get the same instance.
        if (instance == null) {
            instance = new ValmeNex();
        }
        return instance;
    }

    public String getPName() {
        return "ValmeNexPrefs";
    }

    public String getKey() {
        return settings.getString(R.string.valmenex_key);
    }

    public String getMIV() {
        return settings.getString(R.string.valmenex_iv);
    }

    public String getBaseUrl() {
        return baseUrl != null ? baseUrl : settings.getString(R.string.valmenex_base_url);
    }

    public Context getContext() {
        return context;
    }

    public CountDownTimer getTimer() {
        return timer;
    }

    public void init(Context context, String appId, String userId, InitListener listener) {
        // The application context, so the singleton doesn't keep an activity alive.
        this.context = context.getApplicationContext();
        this.settings = context.getResources();
        this.listener = listener;
        PreferencesStore store = new PreferencesStore(context);
        store.writeString("APP_ID", appId);
        store.writeString("USER_ID", userId);
        // Generated only on the first init, so every later request carries the same UUID.
        if (store.readString("UUID").isEmpty()) {
            store.writeString("UUID", UUID.randomUUID().toString());
        }
        // The advertising-id call blocks and must not run on the main thread.
        new Thread(() -> {
            try {
                // On failure the previously stored GAID stays, and the init request still goes
                // out.
                store.writeString("GAID", AdvertisingIdClient.getAdvertisingIdInfo(this.context).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // GAID is written before this, so requestJson includes the new value.
                int random = OfferWallUtils.randomNumber();
                RetrofitClient.getClient().create(ApiInterface.class).initSdk(userId, String.valueOf(random), AesCipher.bytesToHex(new AesCipher().encrypt(requestJson(context, random).toString()))).enqueue(new ApiCallback(this));
            } catch (Exception e) {
                if (listener != null) {
                    // Posted so the listener runs on the main thread, like the Retrofit callbacks.
                    new Handler(Looper.getMainLooper()).post(() -> listener.onInitFailed(e.getMessage()));
                }
            }
        }).start();
    }

    public void onPostExecute(ApiResponse response) {
        try {
            // A failed decrypt or a null status ends in the catch below and reports onInitFailed.
            ResponseModel model = new Gson().fromJson(new String(new AesCipher().decrypt(response.getEncrypt())), ResponseModel.class);
            // Only status "1" counts as success.
            if (!model.getStatus().equals("1")) {
                if (listener != null) {
                    listener.onInitFailed(model.getMessage());
                }
                return;
            }
            PreferencesStore store = new PreferencesStore(context);
            store.writeString("OFFERWALL_URL", model.getOfferwall_url());
            store.writeString("CONSENT_TITLE", model.getConsent_title());
            store.writeString("CONSENT_MESSAGE", model.getConsent_message());
            // The timer's first tick syncs the ongoing offers, whatever the consent, so the consent
            // dialog knows their count.
            if (timer == null) {
                new TimerHolder(this);
            }
            if (listener != null) {
                listener.onInitSuccess();
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onInitFailed(e.getMessage());
            }
        }
    }

    public void openOfferWall(Context context) {
        Intent intent = new Intent(context, PlaytimeOfferWallActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context without NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The identity fields every request carries besides its own. */
    static JSONObject requestJson(Context context, int random) throws Exception {
        PreferencesStore store = new PreferencesStore(context);
        JSONObject json = new JSONObject();
        json.put("MNGREED", store.readString("APP_ID"));
        json.put("ASDFWER", store.readString("UUID"));
        json.put("CDSXFBG", store.readString("GAID"));
        json.put("ASWAED", store.readString("USER_ID"));
        json.put("12WSED", Build.MODEL);
        json.put("CVDFGHR", "1.0.4");
        json.put("BGNHJM", Settings.Secure.getString(context.getContentResolver(), "android_id"));
        // The same number the caller sends next to the ciphertext.
        json.put("RANDOM", random);
        return json;
    }
}
