/*
 * Holds one Task and plays two roles. As a MaybeOnSubscribe it passes that task and each
 * subscriber's emitter to InAppMessageStreamManager.E. As a Continuation it passes the held task
 * and the completed one to FirebaseRemoteConfig.h.
 */
package com.valmenex;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class TaskMaybeBridge implements MaybeOnSubscribe, Continuation {
    public final Task mTask;

    public TaskMaybeBridge(Task task) {
        this.mTask = task;
    }

    @Override
    public final void subscribe(MaybeEmitter emitter) {
        InAppMessageStreamManager.E(this.mTask, emitter);
    }

    @Override
    public final Object then(Task task) {
        return FirebaseRemoteConfig.h(this.mTask, task);
    }
}
