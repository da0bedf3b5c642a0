/*
 * Fetches the details of one ticket id and shows them on the contact-us screen, with a progress
 * loader covering the wait. The constructor shows the loader, builds a JSON object from the id,
 * stored session values, device details and a random number, and enqueues the Retrofit call with
 * that JSON as plain text; only the reply is decrypted. The response callback, the failure
 * callback and the outer catch each dismiss the loader. Status "1" delivers the ticket, "5" takes
 * the reset path and any other status shows the server's message.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_ContactUsActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_HelpQAModel;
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

public class GetTicketDetailsAsync {
    /**
     * Used by the callbacks for dialogs, the reset and the screen update after the constructor
     * returns.
     */
    public final Activity activity;
    /**
     * Decrypts the reply; the request itself is not encrypted by it.
     */
    public final AESCipher cipher;

    public GetTicketDetailsAsync(Activity activity, String ticketId) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            // Shown before any other work, which is why the outer catch must dismiss it if
            // building the request throws.
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("J8H67GSA", ticketId);
            jsonObject.put("BYNUJS7S4TH", SharePreference.getInstance().getString("userId"));
            jsonObject.put("SDFSDF", SharePreference.getInstance().getString("userToken"));
            jsonObject.put("H7HAS7BTV", SharePreference.getInstance().getString("AdID"));
            jsonObject.put("XVFTV6GA6B", Build.MODEL);
            jsonObject.put("LJKSDF", Build.VERSION.RELEASE);
            jsonObject.put("SG6BHBS87", SharePreference.getInstance().getString("AppVersion"));
            jsonObject.put("AVT6VS6BNA", SharePreference.getInstance().getInt("totalOpen"));
            jsonObject.put("QWVCA6VA", SharePreference.getInstance().getInt("todayOpen"));
            jsonObject.put("EDRFTG", Settings.Secure.getString(activity.getContentResolver(), "android_id"));
            // Sent both inside the JSON and, as text, as the call's second argument.
            final int startLocalRandomNumber = CommonMethodsUtils.generateGuestId();
            jsonObject.put("RANDOM", startLocalRandomNumber);
            final WebApisInterface webApisInterfaceObj = WebApisClient.getRetrofit().create(WebApisInterface.class);
            // The request body here is the raw JSON string, while the reply still arrives
            // encrypted.
            Call<P_ApisResponse> callRequest =
                    webApisInterfaceObj.getTicketDetails(
                            SharePreference.getInstance().getString("userToken"), String.valueOf(startLocalRandomNumber),
                            jsonObject.toString()
                    );
            callRequest.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    P_ApisResponse model = response.body();
                    try {
                        // Dismissed first, so the loader goes away even when the decrypt below
                        // fails. With a null body the NullPointerException is only logged and no
                        // dialog appears.
                        CommonMethodsUtils.dismissProgressLoader();
                        P_HelpQAModel gameModel = new Gson().fromJson( new String(cipher.decrypt(model.getEncrypt())), P_HelpQAModel.class);
                        // status "5" resets the stored app data
                        if (gameModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                        } else {
                            if (!CommonMethodsUtils.isEmpty(gameModel.getUserToken()))
                                SharePreference.getInstance().setString("userToken", gameModel.getUserToken());


                            // Status "1" calls showTicket only when the activity is a
                            // P_Pro_ContactUsActivity. On any other activity the result is dropped
                            // without a message.
                            if (gameModel.getStatus().equals("1")) {
                                if (activity instanceof P_Pro_ContactUsActivity)
                                    ((P_Pro_ContactUsActivity) activity).showTicket(gameModel);
                            }
                            else {
                                // Any status other than "1" and "5" shows the server's own message
                                // text.
                                CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), gameModel.getMessage(), false);
                            }

                        }

                        // This check sits outside the status branches, so the in-app event fires
                        // even after a reset on status "5".
                        if (!CommonMethodsUtils.isEmpty(gameModel.getTigerInApp()))
                        FirebaseInAppMessaging.getInstance().triggerEvent(gameModel.getTigerInApp());
                    } catch (Exception e) {
                        // Errors here are only logged. Unlike the payment-status request, no
                        // dialog tells the user.
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    // The loader is dismissed even for a cancelled call; only the dialog is
                    // skipped on cancel.
                    CommonMethodsUtils.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            CommonMethodsUtils.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
