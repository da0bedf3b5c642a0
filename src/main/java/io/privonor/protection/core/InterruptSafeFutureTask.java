/*
 * A FutureTask whose get methods absorb thread interruption. On interrupt they restore the
 * thread's interrupt flag and return null instead of throwing, so callers must treat null as
 * possibly interrupted. Execution failures and timeouts still propagate as usual, and done does
 * nothing.
 */
package io.privonor.protection.core;

import com.valmenex.BackgroundCallable;

import io.privonor.protection.ProtectionTask;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InterruptSafeFutureTask<T> extends FutureTask<T> {

    public InterruptSafeFutureTask(BackgroundCallable backgroundCallable) {
        super(backgroundCallable);
        new AtomicBoolean(false);
    }

    public InterruptSafeFutureTask(ProtectionTask task) {
        // Runnable form: a successful run yields null from get, the same as an interrupted wait.
        super(task, null);
        new AtomicBoolean(false);
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
    }

    @Override // java.util.concurrent.FutureTask, java.util.concurrent.Future
    public final T get(long timeout, TimeUnit unit) throws ExecutionException, TimeoutException {
        try {
            return (T) super.get(timeout, unit);
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            // Resetting the flag lets code further up the stack still see the interrupt after null
            // is returned.
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override // java.util.concurrent.FutureTask, java.util.concurrent.Future
    public final T get() throws ExecutionException {
        try {
            return (T) super.get();
        } catch (InterruptedException e) {
            Thread.currentThread().getName();
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
