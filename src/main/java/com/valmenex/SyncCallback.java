/*
 * Retrofit callback for a sync request. A failure that was not caused by cancellation clears the
 * IS_SYNC_IN_PROGRESS flag. A response is handed to a SyncResponseTask on a newly started
 * HandlerThread, so it is processed off the thread that delivered it.
 */
package com.valmenex;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SyncCallback implements Callback {
    public final PlaytimeSyncHelper syncHolder;
    public final Context context;
    public final AesCipher callbackHolder;

    public SyncCallback(PlaytimeSyncHelper playtimeSyncHelper, Context context, AesCipher aesCipher) {
        this.syncHolder = playtimeSyncHelper;
        this.context = context;
        this.callbackHolder = aesCipher;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // A cancelled call returns early and leaves the in-progress flag as it was.
        if (call.isCanceled()) {
            return;
        }
        new PreferencesStore(this.context).writeBoolean("IS_SYNC_IN_PROGRESS", false);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        Context context = this.context;
        // The thread name is a fixed prefix plus the stored APP_ID, which is empty when unset;
        // each response starts a new thread.
        HandlerThread handlerThread = new HandlerThread("MyDataT" + context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0).getString("APP_ID", ""));
        handlerThread.start();
        // A delay of 0 still goes through the new looper, so the task runs on that thread; the
        // task also receives the thread itself.
        new Handler(handlerThread.getLooper()).postDelayed(new SyncResponseTask(this, response, handlerThread), 0L);
    }
}
