/*
 * Static one-line wrappers over platform calls. Each method only forwards its arguments and
 * returns the platform result unchanged. The WindowInsets.Builder helpers work on a caller-owned
 * builder and change it in place.
 */
package com.valmenex;

import android.app.AppOpsManager;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

// Helper calls for window insets, app ops and view transition visibility
public abstract class WindowInsetsHelper {

    /**
     * The result is an AppOpsManager mode, such as MODE_ALLOWED, for the usage-stats op with the
     * given uid and package.
     */
    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    /**
     * Starts from a copy of every inset value in the given WindowInsets, so only the fields set
     * afterwards differ.
     */
    static public WindowInsets.Builder createInsetsBuilder(WindowInsets all) {
        return new WindowInsets.Builder(all);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    // WindowInsets and WindowInsetsAnimation calls; these platform classes need API 30, so callers
    // must check the version before use
    public static void setBuilderInsets(WindowInsets.Builder builder, int i, Insets insets) {
        // i is a WindowInsets.Type bit mask, and every type in it gets the same insets.
        builder.setInsets(i, insets);
    }

    /**
     * The first argument is the lower bound and the second the upper bound of the animation's
     * insets.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets insets, Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    /**
     * Arguments are the type mask, the interpolator and the duration in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }

    public static void emptyPlaceholder() {
    }

    public static void setBuilderInsetsIgnoringVisibility(WindowInsets.Builder builder, int i, Insets insets) {
        // Like setBuilderInsets, but sets the values reported when the types are ignored for
        // visibility. The platform rejects an ime type mask here.
        builder.setInsetsIgnoringVisibility(i, insets);
    }

    /**
     * Marks every type in mask i as visible when z is true, and as hidden when z is false.
     */
    public static void setBuilderVisible(WindowInsets.Builder builder, int i, boolean z) {
        builder.setVisible(i, z);
    }
}
