/*
 * Runs a sync check once a minute for up to thirty minutes, starting a PlaytimeSyncHelper sync
 * when the network is up and no sync is flagged as running, and refreshing the notification on
 * every tick. It shares the "IS_SYNC_IN_PROGRESS" flag and "TIMER_SYNC_ATTEMPT" counter in shared
 * preferences with UsageTrackingAlarmReceiver, and both clear a stale flag by the same rule.
 */
package com.valmenex;

import android.content.Context;
import android.os.CountDownTimer;

public final class SyncCountDownTimer extends CountDownTimer {
    public final TimerHolder owner;

    public SyncCountDownTimer(final TimerHolder owner) {
        // A 30 minute run with a 60 second interval gives about thirty onTick calls.
        super(
                30 * 60 * 1000,
                60 * 1000);
        this.owner = owner;
    }


    @Override
    public final void onTick(long l) {

        try {

            if (OfferWallUtils.isNetworkAvailable(owner.callback.context)) {

                if (!owner.callback.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getBoolean("IS_SYNC_IN_PROGRESS", false)) {
                    new PlaytimeSyncHelper().startSync(owner.callback.context);
                } else {

                    // Each tick that finds the flag still set bumps the counter; on the fourth
                    // such tick the count reaches 4, passes the > 3 test, and the flag and counter
                    // are cleared so a later tick can start a sync.
                    new PreferencesStore(owner.callback.context).writeInt(owner.callback.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT", 0) + 1, "TIMER_SYNC_ATTEMPT");
                    if (owner.callback.context.getSharedPreferences(ValmeNex.getInstance().getPName(), Context.MODE_PRIVATE).getInt("TIMER_SYNC_ATTEMPT", 0) > 3) {
                        new PreferencesStore(owner.callback.context).writeBoolean("IS_SYNC_IN_PROGRESS", false);
                        new PreferencesStore(owner.callback.context).writeInt(0, "TIMER_SYNC_ATTEMPT");
                    }
                }
            }
            // Runs even when the network is down.
            OfferWallUtils.updateNotification(owner.callback.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFinish() {
        // Drops the holder's reference to this finished timer.
        owner.callback.timer = null;

    }
}
