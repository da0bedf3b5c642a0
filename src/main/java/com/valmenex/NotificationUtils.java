/*
 * Static wrappers that each make one call to a platform API for notification channels, job work
 * items, adaptive icons, bitmap decode options and canvas clipping. The wrappers only forward
 * their arguments, so callers handle ordering. A channel built here is a plain object until it is
 * passed to NotificationManager.createNotificationChannel, and its sound, lights and vibration are
 * fixed once it is registered. Every wrapped API, and java.nio.file.FileSystemException on
 * Android, needs API level 26 or higher, so callers must check the SDK level first.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import java.nio.file.FileSystemException;

public abstract class NotificationUtils {
    public static void noOpFirst() {}

    // notifications / media
    public static NotificationChannel createPlaybackChannel() { return new NotificationChannel("channel_01", "Playback Notification", NotificationManager.IMPORTANCE_HIGH); }
    /**
     * The same channel id as createPlaybackChannel, named by the caller (the notification's title).
     */
    public static NotificationChannel createPlaybackChannel(String name) { return new NotificationChannel("channel_01", name, NotificationManager.IMPORTANCE_HIGH); }
    /**
     * NotificationManager returns null when no channel with this id has been registered yet.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) { return manager.getNotificationChannel("com.google.android.gms.availability"); }
    public static NotificationChannel createAvailabilityChannel(String name) { return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH); }

    public static void noOpSecond() {}

    // JobScheduler APIs
    public static JobWorkItem createJobWorkItem(Intent intent) { return new JobWorkItem(intent); }
    /**
     * If a job with jobInfo's id already exists, the work item is added to that job's queue
     * instead of scheduling a separate job.
     */
    public static void enqueueJobWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) { scheduler.enqueue(jobInfo, jobWorkItem); }

    // adaptive icon APIs
    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable foreground, Drawable background) { return new AdaptiveIconDrawable(foreground, background); }

    // notification channels, bitmap options and canvas clipping
    public static void noOp() {}

    public static FileSystemException newFileSystemException(String message) {
        return new FileSystemException(message);
    }

    /**
     * IMPORTANCE_LOW shows notifications without sound, unlike the HIGH channels above.
     */
    public static NotificationChannel createApkDownloadChannel(CharSequence name) {
        return new NotificationChannel("APK_DOWNLOAD_CHANNEL", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The description is shown to the user in the system's settings for this channel.
     */
    public static void setDescriptionVersion(NotificationChannel channel) {
        channel.setDescription("1.0.1");
    }

    /**
     * A null sound and null attributes make the channel silent; like the other setters here, this
     * only takes effect if it is called before the channel is registered.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setPublicLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null until a channel with this id has been registered, for example from
        // createFallbackChannel's result.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String channel) {
        return new NotificationChannel("fcm_fallback_notification_channel", channel, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Sets "channel_01", the same id used by both createPlaybackChannel overloads; that channel
     * must be registered before the notification is posted, or the system does not show it.
     */
    public static Notification.Builder applyChannelId(Notification.Builder builder) {
        return builder.setChannelId("channel_01");
    }

    /**
     * outConfig and outColorSpace are written by a decode; clearing them ensures a reused Options
     * object carries no result from an earlier bitmap.
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * With null, the decoder chooses the color space itself instead of trying to use a preferred
     * one.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
