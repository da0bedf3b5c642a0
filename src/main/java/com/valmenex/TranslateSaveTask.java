package com.valmenex;

import android.content.Context;

import io.melrafen.offerwall.MelraFen;

/**
 * mode 17 stores the ids found at initialisation in the SDK's preferences (named by its app id).
 */
public final class TranslateSaveTask implements Runnable {
    public final MelraFen jump;
    public final int mode;

    public TranslateSaveTask(MelraFen jump, int mode) {
        this.jump = jump;
        this.mode = mode;
    }

    @Override
    public final void run() {
        jump.context.getSharedPreferences(jump.appId, Context.MODE_PRIVATE).edit()
                .putString("accountid", jump.accountId)
                .putString("deviceid", jump.sessionToken)
                .putString("userid", jump.userId)
                .apply();
    }
}
