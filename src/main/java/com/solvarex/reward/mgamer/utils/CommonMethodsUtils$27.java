/*
 * Animator update listener that writes the animator's current value into a TextView on every
 * frame, so the displayed number changes step by step.
 */
package com.solvarex.reward.mgamer.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

class CommonMethodsUtils$27 implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public CommonMethodsUtils$27(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // toString is used as-is, so an int animator shows whole numbers while a float animator
        // shows decimals such as 12.5.
        String valueOf = valueAnimator.getAnimatedValue().toString();
        this.textView.setText(valueOf);
    }
}
