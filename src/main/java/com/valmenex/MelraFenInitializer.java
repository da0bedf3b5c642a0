/*
 * Runs offerwall setup in two passes that share state on the MelraFen object. The background pass
 * reads the advertising id into accountId and the secure android_id into sessionToken. It then
 * posts a second pass to mainHandler, which settles accountId, queues a TranslateSaveTask of mode
 * 17 on the executor and calls the listener's onInitialised. Every path calls onInitialised
 * exactly once, so a caller that needs to know whether a real id was found must check accountId.
 */
package com.valmenex;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.melrafen.offerwall.MelraFen;

import java.io.IOException;
import java.util.concurrent.Executor;

// mode 0 reads the advertising id and device id off the main thread, mode 1 finishes on the main thread.
public final class MelraFenInitializer implements Runnable {
    public final int mode;
    public final MelraFen jump;
    public final MelraFen.InitialisationListener listener;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = this.jump.context;
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    // A null Info leaves accountId null and isInitialised false, which mode 1
                    // later turns into the placeholder "null-0".
                    this.jump.accountId = advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
                    this.jump.isInitialised = advertisingIdInfo != null;
                    this.jump.sessionToken = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    this.jump.mainHandler.post(new MelraFenInitializer(jump, listener, 1));
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                    Log.i("melrafen offerwall", "melrafen initialized successfully with GAID: " + jump.accountId + " and deviceId: " + jump.sessionToken);
                    jump.accountId = "null-1";
                    jump.isInitialised = true;
                    jump.executor.execute(new TranslateSaveTask(jump, 17));
                    listener.onInitialised();
                }
                return;
            default:
                // isInitialised is true here only when an Info object came back, and then the
                // advertising id read in mode 0 is kept as accountId; otherwise it is replaced by
                // "null-0".
                boolean initialised = this.jump.isInitialised;
                Executor executor = this.jump.executor;
                if (initialised) {
                    Log.i("melrafen offerwall", "melrafen initialized successfully with GAID: " + jump.accountId + " and deviceId: " + jump.sessionToken);
                    executor.execute(new TranslateSaveTask(jump, 17));
                    listener.onInitialised();
                } else {
                    Log.i("melrafen offerwall", "melrafen initialized successfully with GAID: " + jump.accountId + " and deviceId: " + jump.sessionToken);
                    jump.accountId = "null-0";
                    executor.execute(new TranslateSaveTask(jump, 17));
                    listener.onInitialised();
                }
                return;
        }
    }

    public MelraFenInitializer(MelraFen jump, MelraFen.InitialisationListener listener, int mode) {
        this.mode = mode;
        this.jump = jump;
        this.listener = listener;
    }
}
