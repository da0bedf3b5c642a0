package io.privonor.protection;

/**
 * Checked exception carrying only a message, with no cause or code.
 */
public final class PrivonorProtectionException extends Exception {
    public PrivonorProtectionException(String message) {
        super(message);
    }
}
