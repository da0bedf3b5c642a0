/*
 * Runs one of two library callbacks with a stored int. Mode 0 casts target to
 * ResourcesCompat.FontCallback, and any other mode casts it to SideSheetBehavior; in both cases
 * value goes to that class's static helper.
 */
package com.valmenex;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class FontOrSideSheetRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final int value;

    /**
     * The argument order differs from the field order: the first int is the value, the second is
     * the mode, and the target comes last.
     */
    public FontOrSideSheetRunnable(int i, int i2, Object obj) {
        this.mode = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.value;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) obj, i);
                return;
            default:
                SideSheetBehavior.b((SideSheetBehavior) obj, i);
                return;
        }
    }
}
