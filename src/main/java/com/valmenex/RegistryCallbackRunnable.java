/*
 * Packs an owner, an int and a payload into a Runnable so one call can run later; mode picks which
 * of three static methods receives them.
 */
package com.valmenex;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class RegistryCallbackRunnable implements Runnable {

    public final Object owner;
    public final int requestCode;
    public final Object payload;
    public final int mode;

    /**
     * The constructor takes the payload before the int, while every call in run passes the int
     * first.
     */
    public RegistryCallbackRunnable(Object owner, Object payload, int requestCode, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.requestCode = requestCode;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Mode 0 needs a SynchronousResult payload and mode 1 a SendIntentException; every other
        // mode passes the payload uncast to DeviceProfileWriter.
        switch (mode) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) owner, requestCode,
                        (ActivityResultContract.SynchronousResult) payload);
            break;
            case 1:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) owner, requestCode,
                        (IntentSender.SendIntentException) payload);
            break;
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) owner, requestCode, payload);
        }
    }
}
