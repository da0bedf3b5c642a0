/*
 * Requests one page of the offer list from the server and hands the result to the list screen. The
 * constructor shows a progress loader, builds a JSON body from stored user values, device fields,
 * the page and the latest flag, and enqueues a Retrofit call. When the reply arrives, its
 * encrypted payload is decrypted with the instance's AESCipher and parsed by Gson into a task-list
 * model. The earned points are stored, and the model's status string decides whether the list is
 * bound or a message is shown. The loader is dismissed in both callbacks and in the outer catch.
 */
package com.solvarex.reward.mgamer.async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import com.solvarex.reward.mgamer.R;
import com.solvarex.reward.mgamer.activity.P_Pro_TaskListActivity;
import com.solvarex.reward.mgamer.async.models.P_ApisResponse;
import com.solvarex.reward.mgamer.async.models.P_TaskListResponseModel;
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

public class P_Pro_GetTasksListAsync {

    public final Activity activity;
    /**
     * Held as a field so the callback decrypts with the cipher created in the constructor.
     */
    public final AESCipher cipher;

    /**
     * Constructing the object sends the request; latest and page are passed through to the body
     * unchanged as strings.
     */
    public P_Pro_GetTasksListAsync(Activity activity, String latest, final String page) {
        this.activity = activity;
        cipher = new AESCipher();
        try {
            CommonMethodsUtils.showProgressLoader(activity);
            JSONObject parameter = new JSONObject();
            // These key names differ from the task-info request and are the names the server
            // expects for this endpoint; they must not be renamed.
            parameter.put("KE7HN7Y", SharePreference.getInstance().getString("userId"));
            parameter.put("SDCVF", SharePreference.getInstance().getString("userToken"));
            parameter.put("G7NXBF", page);
            parameter.put("NE7BDJ2", latest);
            parameter.put("JS6BSIU", SharePreference.getInstance().getString("AdID"));
            parameter.put("HJS6UJW", Build.MODEL);
            parameter.put("VFBGNH", Build.VERSION.RELEASE);
            parameter.put("HSUHS8H", SharePreference.getInstance().getString("AppVersion"));
            parameter.put("POJHGF4", SharePreference.getInstance().getInt("totalOpen"));
            parameter.put("QWDFGHNM", SharePreference.getInstance().getInt("todayOpen"));
            // The device id comes from the calling activity's content resolver.
            parameter.put("JST4FVS", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The same guest id is placed in the body and passed separately to getTaskOfferList,
            // so both carry one value per request.
            int guestid = CommonMethodsUtils.generateGuestId();
            parameter.put("RANDOM", guestid);
            WebApisInterface apiServices = WebApisClient.getRetrofit().create(WebApisInterface.class);

            Call<P_ApisResponse> call = apiServices.getTaskOfferList(SharePreference.getInstance().getString("userToken"), String.valueOf(guestid), parameter.toString());
            call.enqueue(new Callback<P_ApisResponse>() {
                @Override
                public void onResponse(Call<P_ApisResponse> call, Response<P_ApisResponse> response) {
                    P_ApisResponse apisResponse = response.body();
                    try {
                        // Dismissing first means the loader closes even if decryption or parsing
                        // fails below.
                        CommonMethodsUtils.dismissProgressLoader();

                        // The decrypted bytes are converted with the platform default charset
                        // before Gson reads them.
                        String response1 = new String(cipher.decrypt(apisResponse.getEncrypt()));
                        P_TaskListResponseModel responseModel = new Gson().fromJson(response1, P_TaskListResponseModel.class);
                        // Status "5" resets the app data and stops here, so neither the token nor
                        // the earned points are written.
                        if (responseModel.getStatus().equals("5")) {
                            CommonMethodsUtils.resetAppData(activity);
                            return;
                        }
                        responseModel.getAdFailUrl();
                        // A new token is stored only when non-empty; otherwise the previous token
                        // stays in place.
                        if (!CommonMethodsUtils.isEmpty(responseModel.getUserToken()))
                            SharePreference.getInstance().setString("userToken", responseModel.getUserToken());
                        // Unlike the token, the earned points are overwritten for every status
                        // other than "5", with whatever value the reply holds.
                        SharePreference.getInstance().setString("EarnedPoints", responseModel.getEarningPoint());

                        if (responseModel.getStatus().equals("1")) {
                            // The list is bound only when the caller is a P_Pro_TaskListActivity.
                            if (activity instanceof P_Pro_TaskListActivity) {
                                ((P_Pro_TaskListActivity) activity).bindTaskList(responseModel);
                            }
                        } else if (responseModel.getStatus().equals("0")) {
                            // Only status "0" shows the server message as a dialog.
                            CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                        } else if (responseModel.getStatus().equals("2")) {
                            // Status "2" is also bound to the list, the same as "1". Statuses
                            // other than "0", "1" and "2" update nothing on screen.
                            if (activity instanceof P_Pro_TaskListActivity) {
                                ((P_Pro_TaskListActivity) activity).bindTaskList(responseModel);
                            }
                        }

                        // Runs for every status except "5", after the list or dialog handling.
                        if (!CommonMethodsUtils.isEmpty(responseModel.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(responseModel.getTigerInApp());

                    } catch (Exception ex) {
                        // A failure here is only printed. The user sees no dialog, but the loader
                        // has already been closed.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<P_ApisResponse> call, Throwable t) {
                    CommonMethodsUtils.dismissProgressLoader();
                    // Cancelled calls skip the dialog. All other failures show one fixed
                    // connection message.
                    if (!call.isCanceled())
                        CommonMethodsUtils.showMessageDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                }
            });

        } catch (Exception ex) {
            // This catch covers failures while building the body or creating the call, and closes
            // the loader that was opened at the start.
            CommonMethodsUtils.dismissProgressLoader();
            ex.printStackTrace();
        }
    }

}
