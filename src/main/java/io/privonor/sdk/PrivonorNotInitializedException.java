package io.privonor.sdk;

/**
 * Thrown while offerwallUrl is null: before initialize succeeds, or after one fails.
 */
public class PrivonorNotInitializedException extends PrivonorException {
    public PrivonorNotInitializedException() {
        super("Privonor is not initialised");
    }
}
