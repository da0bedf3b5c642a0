package com.valmenex;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.icu.number.FormattedNumber;
import android.icu.number.LocalizedNumberFormatter;

import java.util.List;

/**
 * Thin wrappers around newer platform APIs; callers must check the API level before calling them.
 */
public abstract class PlatformApiHelper {
    public static Notification.BubbleMetadata.Builder createBubbleBuilder(PendingIntent intent, Icon icon) {
        return new Notification.BubbleMetadata.Builder(intent, icon);
    }

    public static Notification.BubbleMetadata.Builder createShortcutBubbleBuilder(String shortcutId) {
        return new Notification.BubbleMetadata.Builder(shortcutId);
    }

    public static FormattedNumber formatOne(LocalizedNumberFormatter formatter) {
        return formatter.format(1L);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package means the calling app's own package; 0 for pid and maxNum means all
        // processes and all records.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
