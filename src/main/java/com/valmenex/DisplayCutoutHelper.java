/*
 * Static one-call wrappers around display cutout, window layout and ImageDecoder platform APIs,
 * each building or changing the object passed in.
 */
package com.valmenex;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.util.List;

public abstract class DisplayCutoutHelper {
    public static DisplayCutout createCutout(Rect rect, List<Rect> list) {
        return new DisplayCutout(rect, list);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams params) {
        // 3 is the platform's always mode for the display cutout.
        params.layoutInDisplayCutoutMode = 3;
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams params) {
        // 1 is the short-edges cutout mode.
        params.layoutInDisplayCutoutMode = 1;
    }

    public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
        // 0 is ImageDecoder's low-RAM memory policy.
        decoder.setMemorySizePolicy(0);
    }

    public static void noOp() {
    }
}
