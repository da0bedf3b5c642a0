package com.valmenex;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

/**
 * A {@link Runnable} that calls one of two methods in the {@link GaugeManager}, chosen by mode, and
 * passes in a {@link String} and an {@link ApplicationProcessState}.
 */
public final class GaugeRunnable implements Runnable {

    public final GaugeManager manager;
    public final String label;
    public final ApplicationProcessState processState;
    public final int mode;

    public GaugeRunnable(GaugeManager manager, String label, ApplicationProcessState applicationProcessState, int i) {
        this.mode = i;
        this.manager = manager;
        this.label = label;
        this.processState = applicationProcessState;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                GaugeManager.c(manager, label, processState);
                        break;
            default:
                GaugeManager.a(manager, label, processState);
        }
    }
}
