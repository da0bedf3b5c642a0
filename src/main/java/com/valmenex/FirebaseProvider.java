/*
 * Supplies one of two objects through the Provider interface, so the work is deferred until get is
 * called. The constructor used sets kind, and kind decides which static factory get calls.
 */
package com.valmenex;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class FirebaseProvider implements Provider {
    /**
     * Set to 1 by the Context and String constructor, which leads get to
     * DefaultHeartBeatController.a; set to 0 by the FirebaseApp constructor, which leads to
     * FirebaseApp.b.
     */
    public final int kind;
    public final Context context;
    /**
     * Holds a FirebaseApp or a String depending on kind, and get casts it back, so the two must
     * stay paired.
     */
    public final Object argument;

    public FirebaseProvider(Context context, String str) {
        this.kind = 1;
        this.context = context;
        this.argument = str;
    }

    public FirebaseProvider(FirebaseApp firebaseApp, Context context) {
        this.kind = 0;
        this.argument = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Context context = this.context;
        Object argument = this.argument;
        switch (i) {
            case 0:
                return FirebaseApp.b((FirebaseApp) argument, context);
            default:
                return DefaultHeartBeatController.a(context, (String) argument);
        }
    }
}
