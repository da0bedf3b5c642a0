/*
 * Lets one object act both as an RxJava Function over RateLimitProto.RateLimit values and as a
 * Predicate over RateLimitProto.Counter values. Each call is forwarded to a static
 * RateLimiterClient method together with the held client and limit.
 */
package com.valmenex;

import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.RateLimit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class RateLimitDispatcher implements Function<Object, Object>, Predicate<Object> {
    public final int mode;
    public final RateLimiterClient client;
    public final RateLimit limit;

    public RateLimitDispatcher(RateLimiterClient client, RateLimit limit, int mode) {
        this.mode = mode;
        this.client = client;
        this.limit = limit;
    }

    @Override
    public Object apply(Object input) {
        // Mode 0 pairs e with b, and any other value pairs a with i; an input of the wrong type
        // throws ClassCastException.
        switch (mode) {
            case 0:
                return RateLimiterClient.e(client, limit, (RateLimitProto.RateLimit) input);
            default:
                return RateLimiterClient.a(client, limit, (RateLimitProto.RateLimit) input);
        }
    }

    @Override
    public boolean test(Object input) {
        switch (mode) {
            case 0:
                return RateLimiterClient.b(client, limit, (RateLimitProto.Counter) input);
            default:
                return RateLimiterClient.i(client, limit, (RateLimitProto.Counter) input);
        }
    }
}
