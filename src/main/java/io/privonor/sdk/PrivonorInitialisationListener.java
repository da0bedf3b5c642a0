package io.privonor.sdk;

/**
 * Argument errors arrive inside initialize itself; server results arrive later, from the request
 * callback.
 */
public interface PrivonorInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
