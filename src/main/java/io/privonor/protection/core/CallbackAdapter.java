package io.privonor.protection.core;

final class CallbackAdapter implements ProtectionCallback {
    private final HttpCallback callback;

    CallbackAdapter(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast throws ClassCastException unless value is an HttpResponse or null.
        callback.onResponse((HttpResponse) value);
    }

    @Override
    public void onFailure(Exception exception) {
        callback.onError(exception);
    }
}
