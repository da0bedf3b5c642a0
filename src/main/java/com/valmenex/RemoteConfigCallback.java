/*
 * Receives both outcomes of a Play services Task and passes each to a RemoteConfigManager static
 * method, along with the bound manager instance. A null outcome therefore still reaches the
 * manager.
 */
package com.valmenex;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

// Forwards task success and failure results to RemoteConfigManager
public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The manager instance is passed along so the static b acts on this manager.
        com.google.firebase.perf.config.RemoteConfigManager.b(this.manager, exception);
    }

    @Override
    public final void onSuccess(Object object) {
        // The success result must be a Boolean; a Task with any other result type throws
        // ClassCastException here.
        com.google.firebase.perf.config.RemoteConfigManager.a(this.manager, (Boolean) object);
    }
}
