/*
 * Static wrappers around WindowInsetsController.setSystemBarsAppearance(appearance, mask), which
 * changes only the bits named in the mask and sets them to their values in appearance.
 */
package com.valmenex;

import android.view.WindowInsetsController;

public abstract class SystemBarsAppearanceHelper {
    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        // An appearance of 0 under mask 16 clears that one bit and leaves the other bits as they
        // were.
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Passing 8 as both value and mask sets that bit without touching any other appearance
        // bit.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void clearAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
