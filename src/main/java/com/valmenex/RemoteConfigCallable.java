/*
 * Callable whose result depends on mode: mode 0 passes the held FirebaseRemoteConfig to its static
 * d method, and any other value returns config.getInfo(), so either can run on an executor.
 */
package com.valmenex;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable<Object> {
    public final int mode;
    public final FirebaseRemoteConfig config;

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return FirebaseRemoteConfig.d(config);
            default:
                return config.getInfo();
        }
    }

    public RemoteConfigCallable(FirebaseRemoteConfig config, int mode) {
        this.mode = mode;
        this.config = config;
    }
}
