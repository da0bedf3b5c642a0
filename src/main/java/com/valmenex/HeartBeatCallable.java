/*
 * Wraps a DefaultHeartBeatController as a Callable. Mode 0 returns the result of one static helper
 * for the controller, and any other mode returns another helper's result.
 */
package com.valmenex;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final int mode;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController defaultHeartBeatController, int i) {
        this.mode = i;
        this.controller = defaultHeartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Whatever the chosen helper throws propagates out of call unchanged.
        switch (this.mode) {
            case 0:
                return DefaultHeartBeatController.c(this.controller);
            default:
                return DefaultHeartBeatController.e(this.controller);
        }
    }
}
