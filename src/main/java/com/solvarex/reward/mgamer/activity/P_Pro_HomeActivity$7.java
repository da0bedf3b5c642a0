/*
 * Animator listener that links a counter text to an animation: when the animation starts it
 * animates textView towards text through animateCounter, and when it ends it hides the animation
 * view with GONE so the view no longer takes layout space.
 */
package com.solvarex.reward.mgamer.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.solvarex.reward.mgamer.utils.CommonMethodsUtils;

class P_Pro_HomeActivity$7 extends AnimatorListenerAdapter {

    final TextView textView;

    final String text;

    final LottieAnimationView animationView;

    P_Pro_HomeActivity$7(TextView textView, String text, LottieAnimationView animationView) {

        this.textView = textView;

        this.text = text;

        this.animationView = animationView;

    }

    public final void onAnimationEnd(Animator animator) {

        super.onAnimationEnd(animator);

        animationView.setVisibility(View.GONE);

    }

    /**
     * The counter starts from this two-argument callback, which receives the reverse flag; its
     * super call forwards to the one-argument overload below, and that overload only calls its own
     * super.
     */
    public final void onAnimationStart(Animator animator, boolean z) {

        super.onAnimationStart(animator, z);

        CommonMethodsUtils.animateCounter(textView, text);

    }

    public final void onAnimationStart(Animator animator) {

        super.onAnimationStart(animator);

    }
}
