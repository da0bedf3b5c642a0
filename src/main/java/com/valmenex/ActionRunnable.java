package com.valmenex;

import net.youmi.overseas.android.mvp.model.TranslateEntity;

import offerwall.sdk.internal.core.util.async.TranslationStore;

/**
 * Stores fetched translations off the main thread.
 */
public final class ActionRunnable implements Runnable {
    public final TranslateEntity entity;
    public final int kind;

    public ActionRunnable(TranslateEntity entity, int kind) {
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every run writes to the one shared TranslationStore instance.
        TranslationStore.instance.save(entity);
    }
}
