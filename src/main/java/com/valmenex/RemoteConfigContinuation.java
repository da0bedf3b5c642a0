/*
 * Lets one object serve either kind of Task chaining for a FirebaseRemoteConfig, binding the
 * config so each callback reaches a static method on it.
 */
package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig config;

    public RemoteConfigContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    /**
     * SuccessContinuation form: runs only after success, takes the Void result, and returns the
     * next Task produced by f.
     */
    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.f(this.config, (Void) obj);
    }

    /**
     * Continuation form: takes the finished Task whether it succeeded or failed, and returns the
     * value computed by i.
     */
    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i(this.config, task);
    }
}
