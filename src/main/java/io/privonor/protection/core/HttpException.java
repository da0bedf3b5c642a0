package io.privonor.protection.core;

public final class HttpException extends Exception {
    public final int code;

    public HttpException(String message, int code) {
        super(message);
        this.code = code;
    }

    public HttpException(String message, Exception cause) {
        super(message, cause);
        // -998 is the code whenever none is given, here and in the message-only constructor.
        this.code = -998;
    }

    public HttpException(String message) {
        this(message, -998);
    }
}
