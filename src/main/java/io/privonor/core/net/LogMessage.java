package io.privonor.core.net;

/**
 * Holds the text put under "message" in a log event's JSON.
 */
public final class LogMessage {
    public final String message;

    public LogMessage(String message) {
        this.message = message;
    }
}
