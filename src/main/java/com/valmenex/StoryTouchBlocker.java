/*
 * Touch listener that consumes every touch event by returning true, so the view's own touch
 * handling and click listeners never receive it.
 */
package com.valmenex;

import android.view.MotionEvent;
import android.view.View;

import com.solvarex.reward.mgamer.customviews.storyview.StoryView;

public final class StoryTouchBlocker implements View.OnTouchListener {
    public StoryTouchBlocker() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = StoryView.A;
        return true;
    }
}
