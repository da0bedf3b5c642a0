package com.valmenex;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One no-op or forwarding implementation shared by three unrelated callback interfaces.
 */
public final class SdkLogBridge implements Deferred.DeferredHandler, TransportScheduleCallback, HttpLoggingInterceptor.Logger {
    public SdkLogBridge() {
    }

    // Scheduling errors are ignored.
    @Override
    public void a(Exception exc) {
    }

    /**
     * Deferred providers are accepted and ignored.
     */
    @Override
    public void handle(Provider provider) {
    }

    /**
     * Each HTTP logging line is passed to the offerwall logger unchanged.
     */
    @Override
    public void log(String str) {
        com.alvarel.sdkone.offerwall.b_2.a(str);
    }
}
