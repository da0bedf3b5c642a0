package io.privonor.protection.core;

/**
 * Every value other than MAIN selects the network pool in executorFor.
 */
public enum ProtectionThreadType {
    NETWORK,
    MAIN
}
