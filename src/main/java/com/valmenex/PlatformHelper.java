/*
 * Static wrappers around single platform calls from newer API levels: a notification builder and
 * channels, a changed-package query, a timestamp formatter and two View setters.
 */
package com.valmenex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;
import android.view.View;

import java.time.format.DateTimeFormatter;

public abstract class PlatformHelper {
    
    public static Notification.Builder createDefaultNotificationBuilder(Context context) {
        // Uses the same channel id as createDefaultChannel, so notifications built here go to that
        // channel once it is registered.
        return new Notification.Builder(context, "playtime_default");
    }

    
    public static android.app.NotificationChannel createSyncChannel() {
        // Low importance, unlike the high importance of the default channel.
        return new android.app.NotificationChannel("sync_channel_id", "Sync Data", NotificationManager.IMPORTANCE_LOW);
    }

    
    public static android.app.NotificationChannel createDefaultChannel(String name) {
        return new android.app.NotificationChannel("playtime_default", name, NotificationManager.IMPORTANCE_HIGH);
    }

    
    public static ChangedPackages queryChangedPackages(PackageManager pm) {
        // Sequence number 0 asks for all packages changed since boot.
        return pm.getChangedPackages(0);
    }

    
    public static DateTimeFormatter createTimestampFormatter() {
        // ZZZZZ prints the offset with a colon, for example +05:30, or Z for a zero offset.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
    }

    
    public static void setClusterForwardId(int viewId, View view) {
        view.setNextClusterForwardId(viewId);
    }

    
    public static void setAutofillImportance(int mode, View view) {
        view.setImportantForAutofill(mode);
    }
}
