/*
 * Lifecycle observer that forwards every state change, with its owner and event, to a static
 * method on ComponentActivity: A when the mode given at construction is nonzero, d when it is 0.
 * The stored activity is the first argument in both cases.
 */
package com.valmenex;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentLifecycleObserver implements LifecycleEventObserver {
    public final int mode;
    public final ComponentActivity activity;

    public ComponentLifecycleObserver(ComponentActivity componentActivity, int i) {
        this.mode = i;
        this.activity = componentActivity;
    }

    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        int i = this.mode;
        ComponentActivity componentActivity = this.activity;
        if (i != 0) {
            ComponentActivity.A(componentActivity, lifecycleOwner, event);
            return;
        }
        ComponentActivity.d(componentActivity, lifecycleOwner, event);
    }
}
