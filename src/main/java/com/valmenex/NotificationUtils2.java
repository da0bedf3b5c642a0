package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import java.nio.file.FileSystemException;

// Helper calls for notification channels, bitmap options and canvas clipping
public abstract class NotificationUtils2 {
    public static void noOp() {}

    public static FileSystemException newFileSystemException(String message) {
        return new FileSystemException(message);
    }

    /**
     * Low importance keeps the download channel from making sound or popping up.
     */
    public static NotificationChannel createApkDownloadChannel(CharSequence name) {
        return new NotificationChannel("APK_DOWNLOAD_CHANNEL", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The description is set to a fixed version string rather than text shown for the channel's
     * purpose.
     */
    public static void setDescriptionVersion(NotificationChannel channel) {
        channel.setDescription("1.0.1");
    }

    /**
     * Passing null for both sound and attributes makes the channel silent.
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

    /**
     * Returns null when the fallback channel has not been created yet, which callers use to decide
     * whether to create it.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * The id must match the one read in getFallbackChannel, or a lookup never finds the created
     * channel.
     */
    public static NotificationChannel createFallbackChannel(String channel) {
        return new NotificationChannel("fcm_fallback_notification_channel", channel, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * The id channel_01 must name a channel that already exists for the notification to show.
     */
    public static Notification.Builder applyChannelId(Notification.Builder builder) {
        return builder.setChannelId("channel_01");
    }

    /**
     * Clearing out fields lets options be reused without stale results from an earlier decode.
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

    /**
     * Removes the rectangle from the drawable area, the reverse of clipRect.
     */
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

}
