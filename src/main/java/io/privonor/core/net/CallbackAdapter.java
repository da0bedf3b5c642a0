package io.privonor.core.net;

/**
 * Adapts a task result listener to Callback2; a null callback makes both events no-ops.
 */
final class CallbackAdapter implements ResultListener<HttpResult> {
    
    public final Callback2 callback;
    
    @Override
    public final void onSuccess(HttpResult value) {
        Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onResponse(value);
        }
    }
    
    @Override
    public final void onFailure(Exception exception) {
        Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.onError(exception);
        }
    }
    
    public CallbackAdapter(Callback2 callback2) {
        this.callback = callback2;
    }
}
