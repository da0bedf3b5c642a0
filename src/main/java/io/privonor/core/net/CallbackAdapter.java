/*
 * Bridges the success and failure listener that background tasks report to into the
 * HttpResultCallback a caller passes to HttpClient.requestAsync: a finished task's HttpResult goes
 * to onResponse and its exception goes to onError.
 */
package io.privonor.core.net;

/**
 * Adapts a task result listener to HttpResultCallback; a null callback makes both events no-ops.
 */
final class CallbackAdapter implements ResultListener<HttpResult> {
    
    public final HttpResultCallback callback;
    
    @Override
    public final void onSuccess(HttpResult value) {
        HttpResultCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResponse(value);
        }
    }
    
    @Override
    public final void onFailure(Exception exception) {
        HttpResultCallback callback2 = this.callback;
        if (callback2 != null) {
            callback2.onError(exception);
        }
    }
    
    public CallbackAdapter(HttpResultCallback callback2) {
        this.callback = callback2;
    }
}
