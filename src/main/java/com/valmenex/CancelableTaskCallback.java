/*
 * Holds three untyped values and serves three unrelated callback interfaces, each casting the
 * values to the types it needs, so the constructor and values used must match the interface the
 * object is handed to. As a SynchronizationGuard critical section it records an event through a
 * DefaultScheduler; as a task Continuation it forwards to FirebaseRemoteConfig.g; as a
 * cancellation listener it forwards to FragmentTransitionSupport.a.
 */
package com.valmenex;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CancelableTaskCallback implements CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public CancelableTaskCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        // The context and event go to the scheduler's d field before its a field is called with
        // the context and 1; the section returns null.
        defaultScheduler.d.W(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    public final Object then(Task task) {
        // The completed task arrives as the fourth argument, after the remote-config instance and
        // the two stored tasks.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
    }

    public final void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.first, (Transition) this.third, (Runnable) this.second);
    }

    /**
     * The second Runnable is stored in second and the Transition in third, the reverse of the
     * parameter order, so onCancel reads them back as first runnable, transition, second runnable.
     */
    public CancelableTaskCallback(Runnable runnable, Transition transition, Runnable otherRunnable) {
        this.first = runnable;
        this.third = transition;
        this.second = otherRunnable;
    }
}
