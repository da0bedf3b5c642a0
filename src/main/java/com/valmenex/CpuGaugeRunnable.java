/*
 * Wraps one of two static CpuGaugeCollector calls in a Runnable so it can be handed to an
 * executor; the kind fixed at construction picks the call, and run passes along the stored
 * collector and timer.
 */
package com.valmenex;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeRunnable implements Runnable {
    public final int kind;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeRunnable(CpuGaugeCollector cpuGaugeCollector, Timer timer, int i) {
        this.kind = i;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Timer timer = this.timer;
        CpuGaugeCollector cpuGaugeCollector = this.collector;
        // Only 0 selects b; any other value, including negatives, selects a.
        switch (i) {
            case 0:
                CpuGaugeCollector.b(cpuGaugeCollector, timer);
                return;
            default:
                CpuGaugeCollector.a(cpuGaugeCollector, timer);
                return;
        }
    }
}
