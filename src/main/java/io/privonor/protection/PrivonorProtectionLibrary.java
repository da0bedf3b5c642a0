package io.privonor.protection;

/**
 * Holds the listener that the protection library's finish and error runnables report to.
 */
public final class PrivonorProtectionLibrary {
    /**
     * Null until set; assigning a listener replaces any earlier one.
     */
    public static Listener h;

    public interface Listener {
        void onFinished();

        void onError(Exception exception);
    }
}
