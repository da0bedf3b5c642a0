package com.valmenex;

import io.privonor.core.net.HttpClient;
import io.privonor.core.net.Request;
import io.privonor.protection.core.HttpRequest;
import io.privonor.protection.core.HttpRequestExecutor;

import java.util.concurrent.Callable;

/**
 * kind 6 runs a core.net Request, kind 7 a protection HttpRequest; both answer without throwing.
 */
public final class BackgroundCallable<T> implements Callable<T> {
    public final Object request;
    public final int kind;

    public BackgroundCallable(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final T call() {
        // Any kind other than 6 is treated as a protection HttpRequest, so the request's type must
        // match kind or the cast throws.
        if (kind == 6) {
            return (T) HttpClient.request((Request) request);
        }
        return (T) HttpRequestExecutor.executeRequest((HttpRequest) request);
    }
}
