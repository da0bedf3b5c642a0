/*
 * Runnable that passes its TransportManager to the static method d when the mode given at
 * construction is nonzero, or to b when it is 0. Both fields are final, so each instance takes the
 * same branch on every run.
 */
package com.valmenex;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportManagerTask implements Runnable {
    public final int mode;
    public final TransportManager manager;

    public TransportManagerTask(TransportManager transportManager, int i) {
        this.mode = i;
        this.manager = transportManager;
    }

    public final void run() {
        int i = this.mode;
        TransportManager transportManager = this.manager;
        if (i != 0) {
            TransportManager.d(transportManager);
            return;
        }
        TransportManager.b(transportManager);
    }
}
