package io.privonor.core.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One executor per thread type: a pool for network work and the main looper for results.
 */
public final class TaskDispatcher {
    private static final TaskDispatcher INSTANCE = new TaskDispatcher();
    /**
     * Cached pool: threads are created on demand and reused, with no limit on concurrent tasks.
     */
    private final Executor network = Executors.newCachedThreadPool(new NamedThreadFactory("privonor-net"));
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TaskDispatcher getInstance() {
        return INSTANCE;
    }

    public Executor executorFor(ThreadType type) {
        // MAIN posts to the main looper's queue, so tasks run later on the UI thread, never
        // inline.
        return type == ThreadType.MAIN ? main::post : network;
    }
}
