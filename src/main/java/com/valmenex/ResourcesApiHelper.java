/*
 * Gathers static helpers that each wrap a single platform constructor or call: resource loaders
 * and providers, display cutouts, accessibility range and window info, and an anonymous in-memory
 * file.
 */
package com.valmenex;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.view.DisplayCutout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class ResourcesApiHelper {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void doNothing() {
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Loads a resources table from the descriptor with no assets provider; a table that fails
        // to load surfaces as IOException.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    /**
     * Passes the safe insets, the left, top, right and bottom bounding rects, and the waterfall
     * insets straight to the DisplayCutout constructor in that order.
     */
    public static DisplayCutout createDisplayCutout(Insets insets, Rect rect, Rect rect2, Rect rect3, Rect rect4, Insets insets2) {
        return new DisplayCutout(insets, rect, rect2, rect3, rect4, insets2);
    }

    /**
     * The int is the range type and the floats are min, max and current value, matching the
     * platform constructor's order.
     */
    public static AccessibilityNodeInfo.RangeInfo createRangeInfo(int i, float f, float f2, float f3) {
        return new AccessibilityNodeInfo.RangeInfo(i, f, f2, f3);
    }

    public static AccessibilityWindowInfo createAccessibilityWindowInfo() {
        return new AccessibilityWindowInfo();
    }

    public static FileDescriptor createMemfdDescriptor() throws ErrnoException {
        // Creates an anonymous memory-backed file named temp.arsc with no flags; a failing system
        // call raises ErrnoException.
        return Os.memfd_create("temp.arsc", 0);
    }
}
