/*
 * Deferred handler that passes one Provider to two handlers, always first and then second; if
 * first throws, second is not called.
 */
package com.valmenex;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CompositeDeferredHandler implements Deferred.DeferredHandler {
    public final Deferred.DeferredHandler first;
    public final Deferred.DeferredHandler second;

    public CompositeDeferredHandler(Deferred.DeferredHandler deferredHandler, Deferred.DeferredHandler deferredHandler2) {
        this.first = deferredHandler;
        this.second = deferredHandler2;
    }

    @Override
    public final void handle(Provider provider) {
        this.first.handle(provider);
        this.second.handle(provider);
    }
}
