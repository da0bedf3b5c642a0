package com.solvarex.reward.mgamer.utils;

import com.airbnb.lottie.LottieListener;

/**
 * Lottie failure listener that deliberately swallows load errors.
 */
class IgnoreLottieFailureListener implements LottieListener<Throwable> {
    /**
     * Empty body: a load error is neither logged nor shown.
     */
    @Override
    public final void onResult(Throwable result) {
    }
}
