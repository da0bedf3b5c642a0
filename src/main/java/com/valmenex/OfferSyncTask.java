/*
 * Handles one offers-sync HTTP response on a background HandlerThread. It decrypts the body,
 * parses it as a JSONObject and through Gson, and rebuilds the offers list from the raw JSON. When
 * the status is "1" it clears the stored offers with deleteAll and inserts the new ones in a Room
 * transaction. It then saves the latest-offer string, calls PlaytimeSyncHelper.cancelSyncIfIdle
 * and quits the thread it ran on, so each thread serves one response.
 */
package com.valmenex;

import android.content.Context;
import android.os.HandlerThread;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.valmenex.database.PartnerApps;
import com.valmenex.models.ApiResponse;
import com.valmenex.models.ResponseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public final class OfferSyncTask implements Runnable {
    public final OfferSyncCallback task;
    public final Response response;
    public final HandlerThread thread;

    public OfferSyncTask(OfferSyncCallback task, Response response, HandlerThread thread) {
        this.task = task;
        this.response = response;
        this.thread = thread;
    }

    @Override
    public final void run() {
        OfferSyncCallback task = this.task;
        try {
            // A null body or a failed decrypt throws into the outer catch, which skips both the
            // database and preference writes but still reaches the cleanup at the end.
            byte[] decrypted = task.dataStore.decrypt(((ApiResponse) this.response.body()).getEncrypt());
            String json = new String(decrypted);
            JSONObject jsonObject = new JSONObject(json);
            ResponseModel responseModel = (ResponseModel) new Gson().fromJson(json, ResponseModel.class);
            JSONArray offersArray = jsonObject.getJSONArray("offers");
            // Offers parsed by Gson are replaced with PartnerApps built field by field from the
            // JSON; an empty array leaves Gson's list as it was.
            if (offersArray.length() > 0) {
                ArrayList<PartnerApps> partnerApps = new ArrayList<>();
                for (int i = 0; i < offersArray.length(); i++) {
                    // A missing key or a wrong type in any one offer throws and abandons the whole
                    // sync, not just that offer.
                    partnerApps.add(new PartnerApps(offersArray.getJSONObject(i).getInt("task_offer_id"), offersArray.getJSONObject(i).getString("task_offer_name"), offersArray.getJSONObject(i).getString("package_id"), offersArray.getJSONObject(i).getInt("is_installed"), offersArray.getJSONObject(i).getString("install_time"), offersArray.getJSONObject(i).getInt("conversion_id"), offersArray.getJSONObject(i).getString("last_completion_time"), offersArray.getJSONObject(i).getString("offer_type_id"), offersArray.getJSONObject(i).getInt("is_completed")));
                }
                responseModel.setOffers(partnerApps);
            }
            // Status is compared as the string "1"; a null status throws NullPointerException into
            // the outer catch.
            if (responseModel.getStatus().equals("1")) {
                // replace the stored offers with the ones just received
                try {
                    OngoingOfferQuery offerQuery = task.settings;
                    // Rows are cleared before the emptiness check, so a status-1 reply with no
                    // offers leaves the table empty.
                    offerQuery.deleteAll();
                    if (responseModel.getOffers() != null && !responseModel.getOffers().isEmpty()) {
                        ArrayList<PartnerApps> offers = responseModel.getOffers();
                        RoomDatabase roomDatabase = offerQuery.database;
                        // The transaction makes all offers commit together; without
                        // setTransactionSuccessful, endTransaction in the finally block rolls the
                        // insert back.
                        roomDatabase.assertNotSuspendingTransaction();
                        roomDatabase.beginTransaction();
                        try {
                            offerQuery.insertionAdapter.insert(offers);
                            roomDatabase.setTransactionSuccessful();
                        } finally {
                            roomDatabase.endTransaction();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Context context = task.context;
            // An empty string is written when the latest offer is null or empty, overwriting any
            // earlier value.
            new PreferencesStore(context).writeString("LATEST_ONGOING_OFFER", OfferWallUtils.isNullOrEmpty(responseModel.getLatest_offer()) ? "" : responseModel.getLatest_offer());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PlaytimeSyncHelper listener = task.listener;
        // getClass() only serves as a null check on listener, because the helper call below is
        // static.
        listener.getClass();
        // Reached whether or not parsing succeeded, so the sync is wound down and the
        // HandlerThread quit even after a failure.
        PlaytimeSyncHelper.cancelSyncIfIdle(task.context, task.settings);
        this.thread.quit();
    }
}
