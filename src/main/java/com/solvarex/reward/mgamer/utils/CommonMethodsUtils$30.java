/*
 * Custom Animation whose willChangeBounds returns true, telling the framework that the animated
 * view's size or position changes so its parent is redrawn as well.
 */
package com.solvarex.reward.mgamer.utils;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class CommonMethodsUtils$30 extends Animation {
    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        if (f == 1.0f) {
            throw null;
        }
        throw null;
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
