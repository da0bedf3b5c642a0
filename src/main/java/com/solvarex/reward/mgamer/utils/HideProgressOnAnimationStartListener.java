package com.solvarex.reward.mgamer.utils;

import android.animation.Animator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Animator listener that hides the progress bar as soon as the animation begins.
 */
class HideProgressOnAnimationStartListener implements Animator.AnimatorListener {
    public final ProgressBar progressBar;

    public HideProgressOnAnimationStartListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Cancel, end and repeat need no action, because the bar is already gone once the animation
     * has started.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // A null bar is allowed; the listener then does nothing.
        View view = progressBar;
        if (view != null) {
            // GONE also frees the bar's layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }
}
