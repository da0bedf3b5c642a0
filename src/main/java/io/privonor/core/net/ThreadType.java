package io.privonor.core.net;

/**
 * Chooses the executor in TaskDispatcher.executorFor; every value other than MAIN uses the network
 * pool.
 */
public enum ThreadType {
    NETWORK,
    MAIN
}
