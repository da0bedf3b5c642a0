package io.privonor.core.net;

/**
 * Receives results of HttpClient.requestAsync; NetUtils.send passes null instead.
 */
public interface HttpResultCallback {
    void onResponse(HttpResult result);

    void onError(Exception exception);
}
