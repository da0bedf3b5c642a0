/*
 * Routes a ValueAnimator's per-frame updates to one of four static handlers, chosen by the integer
 * given at construction, so one listener class serves several animated views. The view passed in
 * must match the cast for that integer, or the first frame throws ClassCastException.
 */
package com.valmenex;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;
import com.onesignal.inAppMessages.internal.display.impl.OneSignalAnimate;
import com.skydoves.progressview.ProgressView;

public final class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int animationType;
    public final View target;

    public AnimUpdateListener(int i, View view) {
        this.animationType = i;
        this.target = view;
    }

    /**
     * Type 0 expects a ClippableRoundedCornerLayout, 1 a DrawerLayout and 2 any View; every other
     * value, including negatives, falls to the default and expects a ProgressView.
     */
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.animationType;
        View view = this.target;
        switch (i) {
            case 0:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) view, valueAnimator);
                return;
            case 1:
                DrawerLayoutUtils.a((DrawerLayout) view, valueAnimator);
                return;
            case 2:
                OneSignalAnimate.a(valueAnimator, view);
                return;
            default:
                ProgressView.a((ProgressView) view, valueAnimator);
                return;
        }
    }
}
