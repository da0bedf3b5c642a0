/*
 * Runs one of two deferred calls on a single stored target whose type depends on kind: 0 treats it
 * as an InputStream passed to Utils.b, any other value as a LottieTask whose a method is called.
 */
package com.valmenex;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class LottieCloseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LottieCloseRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                InputStream inputStream = (InputStream) target;
                // Reading this static field triggers LottieCompositionFactory's class
                // initialisation, if it has not yet happened, before the stream is handled.
                HashMap hashMap = LottieCompositionFactory.a;
                Utils.b(inputStream);
                return;
            default:
                LottieTask task = (LottieTask) target;
                ExecutorService executor = LottieTask.e;
                task.a();
                return;
        }
    }
}
