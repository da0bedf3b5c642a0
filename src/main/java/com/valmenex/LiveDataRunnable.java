/*
 * Defers one of two static RoomTrackingLiveData steps to whatever executor runs it: kind 0 runs
 * one step, any other kind the other, both on the stored live-data instance.
 */
package com.valmenex;

import androidx.room.RoomTrackingLiveData;

public final class LiveDataRunnable implements Runnable {
    public final int kind;
    public final RoomTrackingLiveData liveData;

    public LiveDataRunnable(RoomTrackingLiveData roomTrackingLiveData, int kind) {
        this.kind = kind;
        this.liveData = roomTrackingLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RoomTrackingLiveData.a(this.liveData);
                return;
            default:
                RoomTrackingLiveData.b(this.liveData);
                return;
        }
    }
}
