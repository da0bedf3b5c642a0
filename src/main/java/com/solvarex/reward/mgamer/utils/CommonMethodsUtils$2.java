/*
 * Animation listener that hides its captured ImageView once the animation finishes; the start and
 * repeat callbacks do nothing.
 */
package com.solvarex.reward.mgamer.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class CommonMethodsUtils$2 implements Animation.AnimationListener {
    public final ImageView imageView;

    public CommonMethodsUtils$2(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space.
        imageView.setVisibility(View.GONE);
    }
}
