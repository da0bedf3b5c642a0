/*
 * Forwards every layout change of the view it is attached to, with the new and old bounds, to a
 * static method on CarouselLayoutManager along with the held manager.
 */
package com.valmenex;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final CarouselLayoutManager manager;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Mode 0 and every other mode make the identical call, so mode has no effect on behavior.
        // The listener runs only once it has been added with View.addOnLayoutChangeListener.
        switch (mode) {
            case 0:
                CarouselLayoutManager.l(manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                CarouselLayoutManager.l(manager, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }

    public CarouselLayoutListener(CarouselLayoutManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }
}
