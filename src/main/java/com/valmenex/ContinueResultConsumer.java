/*
 * Consumes a ContinueResult passed in as an Object; any other type fails the cast with
 * ClassCastException, and the data is only read when isSuccess() is true.
 */
package com.valmenex;

import com.onesignal.ContinueResult;

import java.util.function.Consumer;

public final class ContinueResultConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ContinueResult continueResult = (ContinueResult) obj;
        if (continueResult.isSuccess()) {
            Boolean.TRUE.equals(continueResult.getData());
        }
    }
}
