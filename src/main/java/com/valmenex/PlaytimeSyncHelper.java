package com.valmenex;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.database.Cursor;

import com.valmenex.database.PlaytimeDatabase;
import com.valmenex.network.ApiInterface;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Reports the play time of the ongoing offers' apps and fetches the ongoing offers; OfferSyncCallback
 * and OfferSyncTask store them.
 */
public final class PlaytimeSyncHelper {

    public final void startSync(Context context) {
        // getKey, getMIV and getBaseUrl read these resources, so they are set before any request
        // is built.
        ValmeNex.getInstance().settings = context.getResources();
        PreferencesStore store = new PreferencesStore(context);
        try {
            // Reset to false in the catch below when building or sending the request fails.
            store.writeBoolean("IS_SYNC_IN_PROGRESS", true);
            AesCipher cipher = new AesCipher();
            // The same number goes inside the encrypted body and as a plain parameter of the call.
            int random = OfferWallUtils.randomNumber();
            JSONObject json = ValmeNex.requestJson(context, random);
            // Without usage access the sync carries no play time.
            if (OfferWallUtils.hasUsageAccessPermission(context)) {
                json.put("PLYTMSD", playtime(context));
            }
            String details = AesCipher.bytesToHex(cipher.encrypt(json.toString()));
            OngoingOfferQuery query = new OngoingOfferQuery(PlaytimeDatabase.getInstance(context));
            RetrofitClient.getClient().create(ApiInterface.class).syncOffers(store.readString("USER_ID"), String.valueOf(random), details).enqueue(new OfferSyncCallback(this, context, cipher, query));
        } catch (Exception e) {
            e.printStackTrace();
            store.writeBoolean("IS_SYNC_IN_PROGRESS", false);
        }
    }

    /** Foreground milliseconds of each installed offer's app (package_id) since its install_time. */
    private static JSONObject playtime(Context context) throws Exception {
        JSONObject playtime = new JSONObject();
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Only rows with is_installed = 1 are counted.
        try (Cursor cursor = PlaytimeDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query("SELECT `package_id`, `install_time` FROM `PartnerApps` WHERE `is_installed` = ?", new Object[]{1})) {
            while (cursor.moveToNext()) {
                String app = cursor.getString(0);
                long now = System.currentTimeMillis(), time = 0, resumed = -1;
                // install_time must parse as "yyyy-MM-dd HH:mm:ss" in the device's time zone. A
                // null or malformed value throws out of this method, and startSync's catch then
                // ends the sync.
                UsageEvents events = usage.queryEvents(format.parse(cursor.getString(1)).getTime(), now);
                UsageEvents.Event event = new UsageEvents.Event();
                while (events.getNextEvent(event)) {
                    // The events cover every app, so those of other packages are skipped.
                    if (!event.getPackageName().equals(app)) {
                        continue;
                    }
                    if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                        resumed = event.getTimeStamp();
                    } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED && resumed >= 0) {
                        time += event.getTimeStamp() - resumed;
                        resumed = -1;
                    }
                }
                // An app still in the foreground counts until now.
                playtime.put(app, resumed >= 0 ? time + now - resumed : time);
            }
        }
        return playtime;
    }

    /** Ends a sync: stores the offer count and lets the alarm chain lapse when none is ongoing. */
    public static void cancelSyncIfIdle(Context context, OngoingOfferQuery query) {
        PreferencesStore store = new PreferencesStore(context);
        // The rows left in PartnerApps are the ongoing offers the notification counts.
        int count = query.count();
        store.writeInt(count, "ONGOING_OFFER_COUNT");
        store.writeInt(0, "TIMER_SYNC_ATTEMPT");
        store.writeBoolean("IS_SYNC_IN_PROGRESS", false);
        if (count == 0) {
            store.writeInt(0, "ALARM_MANAGER_COUNT");
        }
    }
}
