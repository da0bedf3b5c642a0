/*
 * Lottie listener that handles either a loaded composition (mode 0) or a failure (any other mode).
 * In both cases it removes cacheKey from the shared HashMap held in LottieCompositionFactory.a and
 * sets done to true. When that removal leaves the map empty, it calls
 * LottieCompositionFactory.i(true).
 */
package com.valmenex;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheRemovalListener implements LottieListener {
    public final int mode;
    public final String cacheKey;
    public final AtomicBoolean done;

    public CacheRemovalListener(String str, AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.cacheKey = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.done;
        String str = this.cacheKey;
        // Both branches do the same cleanup. Mode only decides whether obj is cast to a
        // LottieComposition or a Throwable, so a mode that does not match the result type throws
        // ClassCastException.
        switch (i) {
            case 0:
                LottieComposition lottieComposition = (LottieComposition) obj;
                HashMap hashMap = LottieCompositionFactory.a;
                hashMap.remove(str);
                atomicBoolean.set(true);
                if (hashMap.size() == 0) {
                    LottieCompositionFactory.i(true);
                    return;
                }
                return;
            default:
                Throwable th = (Throwable) obj;
                HashMap hashMap2 = LottieCompositionFactory.a;
                hashMap2.remove(str);
                atomicBoolean.set(true);
                if (hashMap2.size() == 0) {
                    LottieCompositionFactory.i(true);
                    return;
                }
                return;
        }
    }
}
