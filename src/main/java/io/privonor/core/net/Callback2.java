package io.privonor.core.net;

public interface Callback2 {
    void onResponse(HttpResult result);

    void onError(Exception exception);
}
