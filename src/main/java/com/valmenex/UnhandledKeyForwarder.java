/*
 * Adapts a ViewCompat unhandled-key listener to the platform View listener by forwarding each call
 * unchanged and returning its result, where true marks the key event as handled.
 */
package com.valmenex;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyForwarder implements View.OnUnhandledKeyEventListener {
    public final ViewCompat.OnUnhandledKeyEventListenerCompat compatListener;

    public UnhandledKeyForwarder(ViewCompat.OnUnhandledKeyEventListenerCompat onUnhandledKeyEventListenerCompat) {
        this.compatListener = onUnhandledKeyEventListenerCompat;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return this.compatListener.onUnhandledKeyEvent(view, keyEvent);
    }
}
