package com.valmenex;

import io.reactivex.functions.Consumer;

/**
 * Result handler of fire-and-forget requests: errors are printed, replies ignored; kind tells the caller.
 */
public final class ErrorConsumer implements Consumer<Object> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (obj instanceof Throwable) {
            ((Throwable) obj).printStackTrace();
        }
    }
}
