/*
 * Serves as one callback object for five interfaces, with each method casting the stored owner and
 * argument to the types its target needs. execute and apply switch on kind, while a,
 * displayMessage and then ignore kind and always use one fixed target. Correct use therefore
 * depends on the creator matching kind, owner and argument to the interface the object is handed
 * to; a mismatch shows up only as a ClassCastException when the callback fires.
 */
package com.valmenex;

import android.app.Activity;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TaskDispatchCallback implements Function, SynchronizationGuard.CriticalSection, TransportScheduleCallback, FirebaseInAppMessagingDisplay, Continuation {
    /**
     * Read only by execute and apply, and it means different things in each, so 0 in execute and 0
     * in apply select unrelated work.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public void a(Exception exc) {
        // Scheduling callback: forwards the completion source in owner, the report in argument and
        // the exception to DataTransportCrashlyticsReportSender.b.
        DataTransportCrashlyticsReportSender.b((TaskCompletionSource) this.owner, (CrashlyticsReportWithSessionId) this.argument, exc);
    }

    @Override
    public Object execute() {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            // Hands the iterable to the d method of the uploader's c field; returns null because
            // this critical section yields no value.
            case 0:
                Uploader uploader = (Uploader) owner;
                Iterable iterable = (Iterable) argument;
                uploader.c.d(iterable);
                return null;
            // Any other kind expects a map from key strings to Integer counts and records one
            // dropped-event entry with reason INVALID_PAYLOD for each pair.
            default:
                Uploader uploader2 = (Uploader) owner;
                Map map = (Map) argument;
                // getClass throws NullPointerException here if the uploader is null, before the
                // loop starts.
                uploader2.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each Integer is unboxed and widened to long, so a null count throws during
                    // unboxing and ends the loop.
                    uploader2.i.l((long) ((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public Object apply(Object input) {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0:
                return ImpressionStorageClient.a((ImpressionStorageClient) owner, (CampaignImpression) argument, (CampaignImpressionList) input);
            case 1:
                // Kind 1 works like kind 0 but takes a HashSet as the bound argument instead of a
                // single impression.
                return ImpressionStorageClient.f((ImpressionStorageClient) owner, (HashSet) argument, (CampaignImpressionList) input);
            case 2:
                return InAppMessageStreamManager.n((InAppMessageStreamManager) owner, (Maybe) argument, (CampaignImpressionList) input);
            case 3:
                return InAppMessageStreamManager.s((InAppMessageStreamManager) owner, (CampaignImpressionList) argument, (InstallationIdResult) input);
            default:
                // Any kind above 3 takes the rate-limit path, where owner is a
                // RateLimitProto.RateLimit rather than a service object.
                return RateLimiterClient.c((RateLimitProto.RateLimit) owner, (RateLimit) argument, (RateLimitProto.Counter) input);
        }
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        // Displays through the display component held in owner, on the Activity held in argument,
        // with the message and its callbacks.
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a((com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.owner, (Activity) this.argument, inAppMessage, firebaseInAppMessagingDisplayCallbacks);
    }

    @Override
    public Object then(Task task) {
        // Passes the handler in owner, the Date in argument and the finished task to
        // ConfigFetchHandler.c and returns its result.
        return ConfigFetchHandler.c((ConfigFetchHandler) this.owner, (Date) this.argument, task);
    }

    /**
     * Takes kind first, then owner and argument; nothing checks them here, so their types are
     * tested only by the casts when a method runs.
     */
    public TaskDispatchCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.argument = obj2;
    }
}
