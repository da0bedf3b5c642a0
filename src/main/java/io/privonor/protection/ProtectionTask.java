package io.privonor.protection;

/**
 * Adds nothing to Runnable, so any ProtectionTask can go to an Executor.
 */
public interface ProtectionTask extends Runnable {
}
