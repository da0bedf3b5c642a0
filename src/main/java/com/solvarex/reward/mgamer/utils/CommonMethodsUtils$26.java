/*
 * Animator listener that removes a temporary view from its RelativeLayout parent once the
 * animation ends, so finished animated views do not pile up in the layout.
 */
package com.solvarex.reward.mgamer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

class CommonMethodsUtils$26 extends AnimatorListenerAdapter {
    public final RelativeLayout layout;
    public final View view;

    public CommonMethodsUtils$26(RelativeLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Removal waits for the end callback, so the view stays on screen for the whole animation.
        this.layout.removeView(this.view);
    }
}
