/*
 * Holds a protection-library exception and, when run, passes it to onError on the library's static
 * h field, so the report can be posted to a thread or handler.
 */
package com.valmenex;

import io.privonor.protection.PrivonorProtectionException;
import io.privonor.protection.PrivonorProtectionLibrary;

public final class ErrorNotifier implements Runnable {
    public final Exception exception;

    public ErrorNotifier(PrivonorProtectionException exception) {
        this.exception = exception;
    }

    @Override
    public final void run() {
        PrivonorProtectionLibrary.h.onError(exception);
    }
}
