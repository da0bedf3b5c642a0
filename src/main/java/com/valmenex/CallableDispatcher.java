/*
 * Callable that runs one of three tasks chosen by kind, with first and second as its two
 * arguments. Kind 0 calls Callables.a with the supplied name and the current thread, runs the
 * Callable, then calls Callables.a again with the thread's original name if the first call
 * returned true. Kind 1 forwards to FirebaseRemoteConfig.b, and any other kind forwards to
 * ConfigCacheClient.a.
 */
package com.valmenex;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;

public final class CallableDispatcher implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallableDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() throws Exception {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Supplier supplier = (Supplier) obj2;
                Callable callable = (Callable) obj;
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                // The original name is read before this call so the finally block can pass it
                // back. The finally block runs even if callable.call() throws, and it is skipped
                // when this first call returned false.
                boolean a = Callables.a((String) supplier.get(), currentThread);
                try {
                    return callable.call();
                } finally {
                    if (a) {
                        Callables.a(name, currentThread);
                    }
                }
            case 1:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) obj2, (FirebaseRemoteConfigSettings) obj);
            default:
                return ConfigCacheClient.a((ConfigCacheClient) obj2, (ConfigContainer) obj);
        }
    }
}
