/*
 * Runs a future task on the current thread and hands its result or exception to a listener.
 * Delivery happens directly when the current and target thread types are the same object, and
 * otherwise through the dispatcher's executor for the target type. Type 1 works with the core
 * TaskDispatcher types and every other type with the protection types; both branches take the same
 * steps. In run, the constructor's owner, key, operation, callback and request become, in that
 * order, dispatcher, future, current thread type, target thread type and listener.
 */
package com.valmenex;

import io.privonor.core.net.ResultListener;
import io.privonor.core.net.TaskDispatcher;
import io.privonor.core.net.TaskFuture;
import io.privonor.core.net.ThreadType;
import io.privonor.protection.core.InterruptSafeFutureTask;
import io.privonor.protection.core.ProtectionCallback;
import io.privonor.protection.core.ProtectionTaskDispatcher;
import io.privonor.protection.core.ProtectionThreadType;

import java.io.Serializable;

public final class BackgroundTaskRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object key;
    public final Object operation;
    public final Object callback;
    public final Object request;

    /**
     * Arguments are stored as plain Objects and are only cast in run, so their classes must match
     * the chosen type or run throws ClassCastException.
     */
    public BackgroundTaskRunnable(Object owner, Object key, Object operation, Serializable callback, Object request, int type) {
        this.type = type;
        this.owner = owner;
        this.key = key;
        this.operation = operation;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object request = this.request;
        Object processor = this.callback;
        Object finalCallback = this.operation;
        Object handler = this.key;
        Object operation = this.owner;
        switch (type) {
            case 1:
                TaskDispatcher dispatcher = (TaskDispatcher) operation;
                TaskFuture future = (TaskFuture) handler;
                ThreadType currentType = (ThreadType) finalCallback;
                ThreadType targetType = (ThreadType) processor;
                ResultListener listener = (ResultListener) request;
                // getClass only dereferences the dispatcher, so a null dispatcher fails with
                // NullPointerException before the task runs.
                dispatcher.getClass();
                try {
                    // The task runs in place, and get then returns its outcome. A failure thrown
                    // by run or get lands in the catch below, which passes that exception object
                    // on to onFailure.
                    future.run();
                    Object result = future.get();
                    if (listener != null) {
                        // Thread types are compared by reference. When they are equal the result
                        // is delivered here; otherwise a DelegatingRunnable with code 20 carries
                        // it to the target executor.
                        if (currentType == targetType) {
                            listener.onSuccess(result);
                            return;
                        }
                        dispatcher.executorFor(targetType).execute(new DelegatingRunnable(20, listener, result));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (listener != null) {
                        if (currentType == targetType) {
                            listener.onFailure(e);
                            return;
                        }
                        dispatcher.executorFor(targetType).execute(new DelegatingRunnable(21, listener, e));
                        return;
                    }
                    return;
                }
            // Any type other than 1 takes this branch, which uses codes 22 and 23 to forward a
            // result and a failure.
            default:
                ProtectionTaskDispatcher dispatcher2 = (ProtectionTaskDispatcher) operation;
                InterruptSafeFutureTask future2 = (InterruptSafeFutureTask) handler;
                ProtectionThreadType currentType2 = (ProtectionThreadType) finalCallback;
                ProtectionThreadType targetType2 = (ProtectionThreadType) processor;
                ProtectionCallback listener2 = (ProtectionCallback) request;
                dispatcher2.getClass();
                try {
                    future2.run();
                    Object result2 = future2.get();
                    if (listener2 != null) {
                        if (currentType2 == targetType2) {
                            listener2.onSuccess(result2);
                            return;
                        }
                        dispatcher2.executorFor(targetType2).execute(new DelegatingRunnable(22, listener2, result2));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (listener2 != null) {
                        if (currentType2 == targetType2) {
                            listener2.onFailure(e);
                            return;
                        }
                        dispatcher2.executorFor(targetType2).execute(new DelegatingRunnable(23, listener2, e));
                        return;
                    }
                    return;
                }
        }
    }
}
