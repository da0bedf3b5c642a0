package com.valmenex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Thin static wrappers around platform calls that need newer API levels, so callers can stay
 * version-checked in one place.
 */
public abstract class NotificationUtils {
    public static void noOpFirst() {}

    // notifications / media
    public static NotificationChannel createPlaybackChannel() { return new NotificationChannel("channel_01", "Playback Notification", NotificationManager.IMPORTANCE_HIGH); }
    /**
     * The same channel id as createPlaybackChannel, named by the caller (the notification's title).
     */
    public static NotificationChannel createPlaybackChannel(String name) { return new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_HIGH); }
    /**
     * Returns null when no channel with this id exists yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) { return manager.getNotificationChannel("com.google.android.gms.availability"); }
    /**
     * Uses the same id as getAvailabilityChannel, so this creates the channel that lookup checks
     * for.
     */
    public static NotificationChannel createAvailabilityChannel(String name) { return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH); }

    public static void noOpSecond() {}

    // JobScheduler APIs
    public static JobWorkItem createJobWorkItem(Intent intent) { return new JobWorkItem(intent); }
    /**
     * Work items enqueued against the same JobInfo are delivered to one job.
     */
    public static void enqueueJobWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) { scheduler.enqueue(jobInfo, jobWorkItem); }

    // adaptive icon APIs
    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable foreground, Drawable background) { return new AdaptiveIconDrawable(foreground, background); }
}
