/*
 * Callable that passes a context, rawResId and cacheKey to LottieCompositionFactory.e and returns
 * its result, preferring the weakly referenced context while it is still alive.
 */
package com.valmenex;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    public final String cacheKey;
    public final WeakReference contextRef;
    public final Context fallbackContext;
    public final int rawResId;

    public CompositionLoader(WeakReference weakReference, Context context, int i, String str) {
        this.contextRef = weakReference;
        this.fallbackContext = context;
        this.rawResId = i;
        this.cacheKey = str;
    }

    @Override
    public final Object call() {
        HashMap hashMap = LottieCompositionFactory.a;
        Context context = (Context) this.contextRef.get();
        // The weak reference may be cleared by the time the task runs, so fallbackContext is used
        // instead of passing null.
        if (context == null) {
            context = this.fallbackContext;
        }
        return LottieCompositionFactory.e(context, this.rawResId, this.cacheKey);
    }
}
