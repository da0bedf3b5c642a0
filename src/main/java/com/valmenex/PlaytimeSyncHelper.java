package com.valmenex;

import android.content.Context;

import com.valmenex.database.PlaytimeDatabase;
import com.valmenex.network.ApiInterface;

/** Fetches the ongoing offers; SyncCallback2 and OfferSyncTask store them. */
public final class PlaytimeSyncHelper {

    public final void startSync(Context context) {
        ValmeNex.getInstance().settings = context.getResources();
        PreferencesStore store = new PreferencesStore(context);
        try {
            store.writeBoolean("IS_SYNC_IN_PROGRESS", true);
            AesCipher cipher = new AesCipher();
            int random = OfferWallUtils.randomNumber();
            String details = AesCipher.bytesToHex(cipher.encrypt(ValmeNex.requestJson(context, random).toString()));
            OngoingOfferQuery query = new OngoingOfferQuery(PlaytimeDatabase.getInstance(context));
            RetrofitClient.getClient().create(ApiInterface.class).syncOffers(store.readString("USER_ID"), String.valueOf(random), details).enqueue(new SyncCallback2(this, context, cipher, query));
        } catch (Exception e) {
            e.printStackTrace();
            store.writeBoolean("IS_SYNC_IN_PROGRESS", false);
        }
    }

    /** Ends a sync: stores the offer count and lets the alarm chain lapse when none is ongoing. */
    public static void cancelSyncIfIdle(Context context, OngoingOfferQuery query) {
        PreferencesStore store = new PreferencesStore(context);
        int count = query.count();
        store.writeInt(count, "ONGOING_OFFER_COUNT");
        store.writeInt(0, "TIMER_SYNC_ATTEMPT");
        store.writeBoolean("IS_SYNC_IN_PROGRESS", false);
        if (count == 0) {
            store.writeInt(0, "ALARM_MANAGER_COUNT");
        }
    }
}
