/*
 * Defers a call on a DelayMetCommandHandler to whatever thread runs this Runnable, choosing
 * between two static handler methods by type.
 */
package com.valmenex;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunner implements Runnable {
    public final int type;
    public final DelayMetCommandHandler handler;

    public DelayMetRunner(DelayMetCommandHandler delayMetCommandHandler, int type) {
        this.type = type;
        handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        int type = this.type;
        DelayMetCommandHandler delayMetCommandHandler = handler;
        // Types 2 and 3 call a, while types 0, 1 and any other value call b, so only 2 and 3 lead
        // to a different path.
        switch (type) {
            case 0:
                DelayMetCommandHandler.b(delayMetCommandHandler);
                return;
            case 1:
                DelayMetCommandHandler.b(delayMetCommandHandler);
                return;
            case 2:
                DelayMetCommandHandler.a(delayMetCommandHandler);
                return;
            case 3:
                DelayMetCommandHandler.a(delayMetCommandHandler);
                return;
            default:
                DelayMetCommandHandler.b(delayMetCommandHandler);
                return;
        }
    }
}
