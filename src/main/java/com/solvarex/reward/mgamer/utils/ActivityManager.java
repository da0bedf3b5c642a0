package com.solvarex.reward.mgamer.utils;

/**
 * The task that sent the user out of the app to be tracked, handled when the user comes back.
 */
public class ActivityManager {
    /**
     * Read together with isPendingTask.
     */
    public static int pendingTaskPosition;
    public static boolean isPendingTask;
}
