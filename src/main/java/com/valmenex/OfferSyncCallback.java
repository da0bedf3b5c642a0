package com.valmenex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands a sync response to OfferSyncTask off the calling thread.
 */
public final class OfferSyncCallback
implements Callback {


    public final OngoingOfferQuery settings;
    public final Context context;
    public final AesCipher dataStore;
    public final PlaytimeSyncHelper listener;


    @Override
    public final void onFailure(Call call, Throwable t) {
        (new PreferencesStore(this.context)).writeBoolean("IS_SYNC_IN_PROGRESS", false);
        call.isCanceled();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Read from the same per-package preferences file that ConsentChecker uses.
        SharedPreferences prefs = this.context.getSharedPreferences(ValmeNex.getInstance().getPName(), 0);
        String appId = prefs.getString((String)"APP_ID", "");
        // Suffixing the stored app id gives per-app thread names; an unset id yields plain
        // "MyDataT1".
        String threadName = "MyDataT1" + appId;
        // The response is processed on a dedicated background thread
        HandlerThread handlerThread = new HandlerThread(threadName);
        // start must come before getLooper, which waits for the thread's looper to exist.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        Handler handler = new Handler(looper);
        // The task gets this callback, so it can reach the listener, cipher and query fields.
        OfferSyncTask task = new OfferSyncTask(this, response, handlerThread);
        // The task receives the HandlerThread so it can quit it when done; nothing here stops the
        // thread, so each response would otherwise leave one running.
        handler.postDelayed(task, 0L);
    }

    public OfferSyncCallback(PlaytimeSyncHelper listener, Context context, AesCipher dataStore, OngoingOfferQuery settings) {
        this.listener = listener;
        this.context = context;
        this.dataStore = dataStore;
        this.settings = settings;
    }
}
