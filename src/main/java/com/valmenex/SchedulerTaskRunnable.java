/*
 * Runnable with two jobs chosen by kind: 0 passes a list, a WorkGenerationalId, a Configuration
 * and a WorkDatabase to Schedulers.b, and any other value schedules a transport event through a
 * DefaultScheduler. In that second path a backend is looked up for the context, the event is
 * converted by that backend, and recording it is wrapped in a CancelableTaskCallback handed to the
 * scheduler's e field. The TransportScheduleCallback gets null on success or the exception on
 * failure.
 */
package com.valmenex;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;
import java.util.logging.Logger;

public final class SchedulerTaskRunnable implements Runnable {
    public final Object first;
    public final Object fourth;
    public final int kind;
    public final Object second;
    public final Object third;

    public SchedulerTaskRunnable(Object first, Object second, Object third, Object fourth, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final void run() {
        int i = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        if (i != 0) {
            DefaultScheduler defaultScheduler = (DefaultScheduler) first;
            TransportContext transportContext = (TransportContext) second;
            TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) third;
            EventInternal eventInternal = (EventInternal) fourth;
            Logger logger = DefaultScheduler.f;
            defaultScheduler.getClass();
            Logger warningLogger = DefaultScheduler.f;
            try {
                // Field c is queried with transportContext.b(); a missing entry is reported to the
                // callback, not thrown.
                TransportBackend transportBackend = defaultScheduler.c.get(transportContext.b());
                if (transportBackend == null) {
                    String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.b()});
                    warningLogger.warning(format);
                    transportScheduleCallback.a(new IllegalArgumentException(format));
                    return;
                }
                // The conversion by transportBackend.b runs on this thread before the critical
                // section is queued, so a failure there ends in the catch below.
                defaultScheduler.e.e(new CancelableTaskCallback((Object) defaultScheduler, (Object) transportContext, (Object) transportBackend.b(eventInternal)));
                transportScheduleCallback.a((Throwable) null);
            } catch (Exception e) {
                warningLogger.warning("Error scheduling event " + e.getMessage());
                transportScheduleCallback.a(e);
            }
        } else {
            // The four fields must hold these types in this order when kind is 0, or
            // ClassCastException is thrown.
            Schedulers.b((List) first, (WorkGenerationalId) second, (Configuration) third, (WorkDatabase) fourth);
        }
    }
}
