package io.privonor.protection.core;

/**
 * Target of CallbackAdapter: successes arrive as HttpResponse, failures as the exception.
 */
public interface HttpCallback {
    void onResponse(HttpResponse response);

    void onError(Exception exception);
}
