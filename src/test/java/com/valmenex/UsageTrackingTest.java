package com.valmenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents.Event;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;

import com.valmenex.database.PlaytimeDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackingTest extends PlaytimeTestBase {
    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void startArmsMinuteAlarmOnlyWithOngoingOffersAndStopCancelsIt() {
        ServiceController<UsageTrackingService> service = Robolectric.buildService(UsageTrackingService.class, new Intent("ACTION.START")).create().startCommand(0, 1);
        // With no ongoing offers, starting arms no alarm.
        assertNull(alarms().peekNextScheduledAlarm());
        prefs.edit().putInt("ONGOING_OFFER_COUNT", 2).apply();
        service.startCommand(0, 2);
        // With two ongoing offers the next tick is 60000 ms (one minute) ahead, and
        // ALARM_MANAGER_COUNT is set to 10.
        assertEquals(SystemClock.elapsedRealtime() + 60000, alarms().peekNextScheduledAlarm().triggerAtTime);
        assertEquals(10, prefs.getInt("ALARM_MANAGER_COUNT", 0));
        // STOP cancels the alarm and resets the count to 0.
        service.withIntent(new Intent("ACTION.STOP")).startCommand(0, 3);
        assertNull(alarms().peekNextScheduledAlarm());
        assertEquals(0, prefs.getInt("ALARM_MANAGER_COUNT", -1));
    }

    @Test
    public void eachTickSendsPlaytimeSyncsOffersAndUpdatesNotification() throws Exception {
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        long now = System.currentTimeMillis();
        // Resumed 15 min ago (900000 ms) and paused 3 min ago (180000 ms): 12 minutes of play,
        // past the 10 the offer asks for.
        usage.addEvent("com.example.puzzlequest", now - 900000, Event.ACTIVITY_RESUMED);
        usage.addEvent("com.example.puzzlequest", now - 180000, Event.ACTIVITY_PAUSED);
        prefs.edit().putInt("ALARM_MANAGER_COUNT", 10).apply();
        UsageTrackingAlarmReceiver receiver = new UsageTrackingAlarmReceiver();
        // The first tick syncs offers from the server, giving two ongoing.
        receiver.onReceive(app, new Intent());
        await(() -> prefs.getInt("ONGOING_OFFER_COUNT", 0) == 2 && !prefs.getBoolean("IS_SYNC_IN_PROGRESS", true));
        assertEquals("Puzzle Quest: play 10 minutes", prefs.getString("LATEST_ONGOING_OFFER", null));
        // The second tick reports playtime, updates the notification with the count and re-arms
        // the alarm.
        receiver.onReceive(app, new Intent());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(OfferWallUtils.NOTIFICATION_ID);
        assertEquals("2 ongoing playtime offer(s)", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(alarms().peekNextScheduledAlarm());
        await(() -> !prefs.getBoolean("IS_SYNC_IN_PROGRESS", true));
        // Offer 101 is now marked completed in the local table.
        Cursor done = PlaytimeDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT task_offer_id FROM PartnerApps WHERE is_completed = 1");
        assertTrue(done.moveToFirst());
        assertEquals(101, done.getInt(0));
        // After a further sync only one offer is still ongoing.
        receiver.onReceive(app, new Intent());
        await(() -> prefs.getInt("ONGOING_OFFER_COUNT", 0) == 1 && !prefs.getBoolean("IS_SYNC_IN_PROGRESS", true));
    }

    @Test
    public void tickClearsStuckSyncFlagAndEndsChainWithoutCount() {
        // A sync flag left set with 3 attempts is cleared and the attempts reset to 0. No
        // ALARM_MANAGER_COUNT is stored, so no alarm is armed and the chain ends.
        prefs.edit().putBoolean("IS_SYNC_IN_PROGRESS", true).putInt("TIMER_SYNC_ATTEMPT", 3).apply();
        new UsageTrackingAlarmReceiver().onReceive(app, new Intent());
        assertFalse(prefs.getBoolean("IS_SYNC_IN_PROGRESS", true));
        assertEquals(0, prefs.getInt("TIMER_SYNC_ATTEMPT", -1));
        assertNull(alarms().peekNextScheduledAlarm());
    }
}
