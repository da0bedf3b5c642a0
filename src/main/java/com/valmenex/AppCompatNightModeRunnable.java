/*
 * Runnable that passes its stored Context to AppCompatDelegate.a when its mode is nonzero, or to
 * AppCompatDelegate.b when the mode is 0.
 */
package com.valmenex;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatNightModeRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public AppCompatNightModeRunnable(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    public final void run() {
        int i = this.mode;
        Context context = this.context;
        if (i != 0) {
            AppCompatDelegate.a(context);
        } else {
            AppCompatDelegate.b(context);
        }
    }
}
