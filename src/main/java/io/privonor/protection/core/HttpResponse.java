package io.privonor.protection.core;

public final class HttpResponse {
    public final int code;
    public final String body;
    /**
     * Nothing here makes error exclusive of code and body; all three can be set together.
     */
    public final HttpException error;

    public HttpResponse(int code, String body, HttpException error) {
        this.code = code;
        this.body = body;
        this.error = error;
    }
}
