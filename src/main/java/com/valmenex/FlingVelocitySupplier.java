/*
 * Supplies one of the held ViewConfiguration's scaled fling velocity limits, chosen once by mode,
 * as a boxed Integer.
 */
package com.valmenex;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int mode;
    public final ViewConfiguration configuration;

    @Override
    public final Object get() {
        // Mode 0 gives the minimum fling velocity and any other value the maximum; both are in
        // pixels per second, already scaled for screen density.
        switch (mode) {
            case 0:
                return configuration.getScaledMinimumFlingVelocity();
            default:
                return configuration.getScaledMaximumFlingVelocity();
        }
    }

    public FlingVelocitySupplier(ViewConfiguration configuration, int mode) {
        this.mode = mode;
        this.configuration = configuration;
    }
}
