package com.valmenex;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;

/**
 * Listener that either restarts an {@link Animator} when an animation ends or forwards
 * touch-exploration changes to a {@link SearchBar}.
 */
public final class AnimationListenerAdapter implements AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener {

    public final Object target;

    public AnimationListenerAdapter(Object target) {
        this.target = target;
    }

    /**
     * Passes the new touch exploration state straight to SearchBar.a.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean b) {
        SearchBar.a((SearchBar) target, b);
    }

    /**
     * Restarting on end makes the animation run again every time it finishes, until stopped
     * elsewhere.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) target).start();
    }

}
