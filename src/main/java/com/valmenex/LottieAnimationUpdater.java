/*
 * Animator update listener that acts on a LottieDrawable at each animator update. When the
 * drawable's AsyncUpdates value R (or L.a when R is null) is ENABLED, it only invalidates the
 * drawable. Otherwise it passes b.c() to the composition layer's s method, and only if a layer
 * exists.
 */
package com.valmenex;

import android.animation.ValueAnimator;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.CompositionLayer;

public final class LottieAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LottieDrawable drawable;

    public LottieAnimationUpdater(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        boolean z = LottieDrawable.X;
        LottieDrawable lottieDrawable = this.drawable;
        AsyncUpdates asyncUpdates = lottieDrawable.R;
        if (asyncUpdates == null) {
            asyncUpdates = L.a;
        }
        if (asyncUpdates == AsyncUpdates.ENABLED) {
            lottieDrawable.invalidateSelf();
            return;
        }
        CompositionLayer compositionLayer = lottieDrawable.w;
        if (compositionLayer != null) {
            compositionLayer.s(lottieDrawable.b.c());
        }
    }
}
