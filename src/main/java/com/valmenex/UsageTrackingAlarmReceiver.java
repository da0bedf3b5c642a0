/*
 * Handles the one-minute alarm set by UsageTrackingService. It starts a sync when none is flagged
 * as running and ValmeNex holds no context or no timer, and it clears a stale sync flag after
 * repeated checks. It then re-arms itself for another minute while "ALARM_MANAGER_COUNT" is
 * positive, or cancels the notification when that count is zero.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class UsageTrackingAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE);
            if(!preferences.getBoolean("IS_SYNC_IN_PROGRESS",false)){
                // A sync is started here only when ValmeNex has no context or no timer, so it does
                // not start one beside an active SyncCountDownTimer.
                if(ValmeNex.getInstance().getContext() == null || ValmeNex.getInstance().getTimer() == null){
                    new PlaytimeSyncHelper().startSync(context.getApplicationContext());
                }
            } else {
                // Same stale-flag rule as SyncCountDownTimer: the fourth alarm that finds the flag
                // set (counter 4 > 3) clears the flag and resets the counter.
                new PreferencesStore(context).writeInt(context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT",0) + 1,"TIMER_SYNC_ATTEMPT");
                if(context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT",0) > 3){
                    new PreferencesStore(context).writeBoolean("IS_SYNC_IN_PROGRESS",false);
                    new PreferencesStore(context).writeInt(0,"TIMER_SYNC_ATTEMPT");
                }
            }
            int count = context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("ALARM_MANAGER_COUNT",0);
            if(count > 0) {
                AlarmManager alarmManager = (AlarmManager) context.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                Intent intent2 = new Intent(context.getApplicationContext(), UsageTrackingAlarmReceiver.class);
                // Same target class, request code 0 and flags as the service uses, so this
                // replaces the pending alarm and the service's cancel on stop matches it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent2, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
                // set() fires once, so each run must schedule the next; ELAPSED_REALTIME_WAKEUP
                // counts from boot and wakes the device.
                alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, pendingIntent);
                OfferWallUtils.updateNotification(context);
            } else {
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                // Removes the notification with this id once the alarm chain stops.
                notificationManager.cancel(1122338855);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
