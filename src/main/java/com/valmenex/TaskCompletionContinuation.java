/*
 * Adapts a TaskCompletionSource to the Play services Continuation interface: when the watched task
 * finishes, then passes the source and the task to one of two static Crashlytics Utils methods and
 * returns that method's result.
 */
package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;

public final class TaskCompletionContinuation implements Continuation {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public TaskCompletionContinuation(int i, TaskCompletionSource taskCompletionSource) {
        this.kind = i;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final Object then(Task task) {
        int i = this.kind;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // Only 0 selects b; any other value selects a.
        switch (i) {
            case 0:
                return Utils.b(taskCompletionSource, task);
            default:
                return Utils.a(taskCompletionSource, task);
        }
    }
}
