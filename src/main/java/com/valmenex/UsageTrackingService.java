/*
 * Starts or stops, by intent action, the alarm chain that drives UsageTrackingAlarmReceiver.
 * "ACTION.START" arms a first alarm one minute out when there are ongoing offers. "ACTION.STOP"
 * stops the service, zeroes "ALARM_MANAGER_COUNT" and cancels the pending alarm, so the receiver
 * no longer re-arms.
 */
package com.valmenex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class UsageTrackingService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Actions other than these two are ignored; exceptions from either branch are caught
            // and logged.
            if (intent.getAction().equals("ACTION.START")) {
                scheduleAlarm();
            } else if (intent.getAction().equals("ACTION.STOP")) {
                stopForeground(true);
                stopSelf(startId);
                try {
                    // With the count at zero, a receiver run already under way cancels the
                    // notification instead of rescheduling.
                    new PreferencesStore(UsageTrackingService.this).writeInt(0, "ALARM_MANAGER_COUNT");
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent2 = new Intent(UsageTrackingService.this, UsageTrackingAlarmReceiver.class);
                    // Same class, request code 0 and flags as in scheduleAlarm, so cancel()
                    // matches that alarm.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmManager.cancel(pendingIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }



    public final void scheduleAlarm() {
        // With no ongoing offers (count 0 or unset) nothing is scheduled and ALARM_MANAGER_COUNT
        // keeps its old value.
        int count = getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("ONGOING_OFFER_COUNT",0);
        if(count > 0) {
            // The receiver only tests this count for > 0, so any positive value keeps it
            // re-arming.
            new PreferencesStore((UsageTrackingService.this)).writeInt(10,"ALARM_MANAGER_COUNT");
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(UsageTrackingService.this, UsageTrackingAlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, pendingIntent);
        }
    }
}
