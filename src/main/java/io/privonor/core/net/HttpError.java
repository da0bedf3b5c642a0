package io.privonor.core.net;

public final class HttpError extends Exception {
    public final int code;
    public final String body;

    public HttpError(String message, String body, int code) {
        super(message);
        this.body = body;
        this.code = code;
    }

    /**
     * Used when the failure comes from an exception; no body is kept.
     */
    public HttpError(String message, Exception cause, int code) {
        super(message, cause);
        this.body = null;
        this.code = code;
    }

    /**
     * The cast picks the body constructor over the exception one, so body stays null.
     */
    public HttpError(String message, int code) {
        this(message, (String) null, code);
    }
}
