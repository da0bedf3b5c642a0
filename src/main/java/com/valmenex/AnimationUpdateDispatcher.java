/*
 * Routes ValueAnimator update callbacks to one of two static handlers, picked by the integer type
 * given at construction, passing along the stored target and argument.
 */
package com.valmenex;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public AnimationUpdateDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        // Type 0 treats target as an AppBarLayout and argument as a MaterialShapeDrawable. Any
        // other type casts them to ExpandCollapseAnimationHelper and Rect, so a mismatched pair
        // throws ClassCastException on the first frame.
        switch (type) {
            case 0:
                AppBarLayout.b((AppBarLayout) target, (MaterialShapeDrawable) argument, valueAnimator);
                return;
            default:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) target, (Rect) argument, valueAnimator);
                return;
        }
    }
}
