package io.privonor.core.net;

public enum LogLevel {
    /**
     * Serialised in lowercase, so ERROR goes out as "error".
     */
    ERROR
}
