/*
 * Runnable that makes the animation view passed to its constructor visible and then calls that
 * view's c method.
 */
package com.solvarex.reward.mgamer.activity;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

class P_Pro_HomeActivity$8 implements Runnable {

    final LottieAnimationView animationView;

    P_Pro_HomeActivity$8(LottieAnimationView animationView) {

        this.animationView = animationView;

    }

    public final void run() {

        animationView.setVisibility(View.VISIBLE);

        animationView.c();

    }
}
