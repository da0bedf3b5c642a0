/*
 * Collects one-line static forwarders to newer Android calls: notification bubble builders and
 * their height and suppression settings, the notification delegate, ICU number formatting,
 * historical process exit reasons, view inspector property mapping, and a content provider call.
 * Each one passes its arguments straight through and returns the platform result unchanged.
 */
package com.valmenex;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.graphics.drawable.Icon;
import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;
import android.os.Bundle;
import android.view.inspector.PropertyMapper;

import java.util.List;

/**
 * Thin wrappers around newer platform APIs; callers must check the API level before calling them,
 * as each requires the API level that introduced its call.
 */
public abstract class PlatformApiHelper {
    public static Notification.BubbleMetadata.Builder createBubbleBuilder(PendingIntent intent, Icon icon) {
        return new Notification.BubbleMetadata.Builder(intent, icon);
    }

    public static Notification.BubbleMetadata.Builder createShortcutBubbleBuilder(String shortcutId) {
        // This builder is keyed by a shortcut id, while createBubbleBuilder uses a PendingIntent
        // and an icon.
        return new Notification.BubbleMetadata.Builder(shortcutId);
    }

    public static FormattedNumber formatOne(LocalizedNumberFormatter formatter) {
        // Always formats the number 1, whatever the formatter's locale or settings.
        return formatter.format(1L);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for the exit records of the caller's own package,
        // across all of its processes, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        // Registers maxWidth with the inspector and returns the id that the caller later uses to
        // write the value.
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int i) {
        // Registers queryHint under the given attribute id and returns the inspector id for it.
        return propertyMapper.mapObject("queryHint", i);
    }

    public static void setBubbleDesiredHeightRes(Notification.BubbleMetadata.Builder builder, int i) {
        // Takes a dimension resource id, whereas setBubbleDesiredHeight takes the height in dp.
        builder.setDesiredHeightResId(i);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null clears any delegate that was set before, the reverse of
        // setGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }

    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }

    public static void setBubbleDesiredHeight(Notification.BubbleMetadata.Builder builder, int i) {
        builder.setDesiredHeight(i);
    }

    public static void setBubbleSuppressNotification(Notification.BubbleMetadata.Builder builder, boolean z) {
        builder.setSuppressNotification(z);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the app allowed to post notifications on this
        // app's behalf.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void releaseSemaphore(ContentResolver contentResolver, String str, Bundle bundle) {
        // Calls method release_sem on the provider with the given authority, with a null arg and
        // the bundle as extras.
        contentResolver.call(str, "release_sem", (String) null, bundle);
    }
}
