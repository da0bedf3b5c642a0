/*
 * Bundles three deferred jobs behind Callable so they can run on a background executor. Kind 0
 * fetches a Lottie composition over the network and caches it, kind 1 delegates to
 * LottieCompositionFactory.b, and kind 2 hands a Processor, a list and an id to Processor.b. The
 * network fetcher and its cache are built only once and stored in static fields, so later tasks
 * reuse them. Because the two constructors put different types into source and payload, call must
 * cast them back according to kind.
 */
package com.valmenex;

import android.content.Context;

import androidx.work.impl.Processor;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher;
import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieFetchTask implements Callable {
    public final int kind;
    public final Object source;
    public final String url;
    public final Serializable payload;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.source;
                String url = this.url;
                String cacheKey = (String) this.payload;
                HashMap hashMap = LottieCompositionFactory.a;
                // Lazily create the shared network fetcher and its cache (double-checked locking)
                NetworkFetcher fetcher = L.b;
                if (fetcher == null) {
                    synchronized (NetworkFetcher.class) {
                        fetcher = L.b;
                        if (fetcher == null) {
                            // Only the application context, not the caller's, reaches the cache
                            // provider, which then lives on in a static field after this call.
                            Context applicationContext = context.getApplicationContext();
                            NetworkCache cache = L.c;
                            // The cache has its own null check and lock, separate from the
                            // fetcher's, so an existing L.c is reused rather than replaced.
                            if (cache == null) {
                                synchronized (NetworkCache.class) {
                                    cache = L.c;
                                    if (cache == null) {
                                        LottieCacheProvider provider = new LottieCacheProvider(applicationContext);
                                        cache = new NetworkCache(provider);
                                        L.c = cache;
                                    }
                                }
                            }
                            DefaultLottieNetworkFetcher networkFetcher = new DefaultLottieNetworkFetcher();
                            fetcher = new NetworkFetcher(cache, networkFetcher);
                            L.b = fetcher;
                        }
                    }
                }
                // The result is returned whether or not it holds a composition; callers must check
                // it themselves.
                LottieResult result = fetcher.a(context, url, cacheKey);
                // A null key skips the in-memory cache, and so does a result with no value.
                if (cacheKey != null) {
                    Object value = result.a;
                    if (value != null) {
                        // Stores the composition in the shared composition cache under cacheKey so
                        // later lookups by that key can find it.
                        LottieCompositionCache.b.a.put(cacheKey, (LottieComposition) value);
                    }
                }
                return result;
            }
            // Uses the same Context, url and cacheKey fields as kind 0 but passes them straight to
            // LottieCompositionFactory.b with no fetcher setup.
            case 1: {
                Context context = (Context) this.source;
                String cacheKey = (String) this.payload;
                return LottieCompositionFactory.b(context, this.url, cacheKey);
            }
            // Any kind other than 0 or 1 assumes the Processor constructor and casts source and
            // payload to match.
            default:
                return Processor.b((Processor) this.source, (ArrayList) this.payload, this.url);
        }
    }

    /**
     * Callers choose kind 0 or 1 here; a value of 2 or more would route call to the Processor
     * branch, where casting the Context throws ClassCastException.
     */
    public LottieFetchTask(Context context, int i, String url, String cacheKey) {
        this.kind = i;
        this.source = context;
        this.url = url;
        this.payload = cacheKey;
    }

    /**
     * Always sets kind 2; the id is stored in the url field and the list in payload.
     */
    public LottieFetchTask(Processor processor, ArrayList list, String id) {
        this.kind = 2;
        this.source = processor;
        this.payload = list;
        this.url = id;
    }
}
