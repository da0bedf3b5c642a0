package io.privonor.sdk;

/**
 * Non-final so PrivonorNotInitializedException can extend it; catching this also catches that.
 */
public class PrivonorException extends Exception {
    public PrivonorException(String message) {
        super(message);
    }
}
