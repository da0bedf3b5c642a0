/*
 * FutureTask that HttpClient.requestAsync uses to wrap a BackgroundCallable, or a Runnable whose
 * result is null. Both get overrides turn InterruptedException into a logged warning, so a null
 * return can mean either an interrupt or a null result. done does nothing, so completion is
 * observed only through get.
 */
package io.privonor.core.net;

import android.util.Log;

import com.valmenex.BackgroundCallable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskFuture<T> extends FutureTask<T> {

    private final AtomicBoolean subTaskCompleted = new AtomicBoolean(false);

    public TaskFuture(Runnable r) {
        super(r, null);
    }

    // An interrupted wait yields null and keeps the thread's interrupt flag.
    @Override
    public final T get() throws ExecutionException {
        try {
            return super.get();
        } catch (InterruptedException e) {
            Log.w("o", Strings.newBuilder("future.get() Interrupted on Thread ").append(Thread.currentThread().getName()).toString());
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public TaskFuture(BackgroundCallable<T> callable) {
        super(callable);
    }

    /**
     * A timeout still raises TimeoutException, and task failures still raise ExecutionException.
     * Only interrupts are converted.
     */
    @Override
    public final T get(long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        try {
            return super.get(timeout, unit);
        } catch (InterruptedException e) {
            Log.w("o", Strings.newBuilder("future.get() Interrupted on Thread ").append(Thread.currentThread().getName()).toString());
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    public final void done() {
    }
}
