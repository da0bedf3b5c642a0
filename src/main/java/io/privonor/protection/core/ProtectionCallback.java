package io.privonor.protection.core;

public interface ProtectionCallback {
    /**
     * value is untyped; CallbackAdapter expects an HttpResponse.
     */
    void onSuccess(Object value);

    void onFailure(Exception exception);
}
