package io.privonor.protection.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ProtectionTaskDispatcher {
    private static final ProtectionTaskDispatcher INSTANCE = new ProtectionTaskDispatcher();
    /**
     * Its own unbounded cached pool, separate from TaskDispatcher's, with threads named by
     * "protection-net".
     */
    private final Executor network = Executors.newCachedThreadPool(new NamedThreadFactory("protection-net"));
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ProtectionTaskDispatcher getInstance() {
        return INSTANCE;
    }

    public Executor executorFor(ProtectionThreadType type) {
        // MAIN posts to the main looper, so the task runs later on the UI thread, never inline.
        return type == ProtectionThreadType.MAIN ? main::post : network;
    }
}
