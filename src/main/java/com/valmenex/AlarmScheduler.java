package com.valmenex;

import android.content.Context;
import android.content.Intent;

/**
 * Each call sends a fresh start intent, so repeated calls reach the running service again.
 */
public final class AlarmScheduler {
    /** Starts play-time tracking: UsageTrackingService arms the minute alarm. */
    public static void schedule(Context context) {
        context.startService(new Intent(context, UsageTrackingService.class).setAction("ACTION.START"));
    }
}
